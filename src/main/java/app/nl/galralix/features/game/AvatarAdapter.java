/*
 * Shows a list of avatar names as RecyclerView rows of GameImageView tiles and reports taps back
 * through an ItemClickListener. Each name is resolved to a drawable by GameImageView when its row
 * is bound, and setData swaps the whole list and redraws every row.
 */
package app.nl.galralix.features.game;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;
import app.nl.galralix.data.listeners.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class AvatarAdapter extends RecyclerView.Adapter<AvatarAdapter.AvatarViewHolder> {

    /**
     * The list is kept by reference, not copied, so outside changes appear on the next bind but
     * only refresh on screen after a notify call.
     */
    private List<String> mAvatars;
    private Context mContext;
    private ItemClickListener mListener;

    public static class AvatarViewHolder extends RecyclerView.ViewHolder {
        public GameImageView avatar;

        AvatarViewHolder(View v) {
            super(v);
            avatar = (GameImageView) v.findViewById(R.id.img_avatar);
            v.setTag(this);
        }
    }

    public AvatarAdapter(ArrayList<String> avatars, Context context, ItemClickListener listener) {
        mContext = context;
        mAvatars = avatars;
        mListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void setData(ArrayList<String> list) {
        mAvatars = list;
        // notifyDataSetChanged rebinds every visible row; no item-level diff is computed.
        notifyDataSetChanged();
    }

    @Override
    public AvatarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_avatar, parent, false);
        final AvatarViewHolder viewHolder = new AvatarViewHolder(v);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time so it stays right after rows move; while the
                // holder is being removed it can be NO_POSITION (-1), and that value is passed on
                // unchanged.
                mListener.onItemClick(view, viewHolder.getAdapterPosition());
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AvatarViewHolder holder, int position) {
        String avatar = mAvatars.get(position);
        // With a null color response, a name with no matching drawable gets no tint and shows only
        // the gray background with the icon hidden.
        holder.avatar.setAvatar(mContext, avatar, null);
    }

    @Override
    public int getItemCount() {
        return mAvatars.size();
    }
}
