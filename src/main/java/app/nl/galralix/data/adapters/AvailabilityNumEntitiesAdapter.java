/*
 * Lists amount options in a RecyclerView, showing each option's title in a bottom-sheet row with
 * its details section hidden. A click listener attached when each holder is created forwards the
 * row's current position and item to a DrawerDealItemOnClickListener, if one was given. The
 * adapter is generic in T, but binding casts every item to AvailabilityAmountOptionResource, so
 * the list must hold that type.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;
import app.nl.galralix.listener.DrawerDealItemOnClickListener;
import app.nl.galralix.models.resources.AvailabilityAmountOptionResource;

import java.util.ArrayList;

public class AvailabilityNumEntitiesAdapter<T> extends RecyclerView.Adapter<AvailabilityNumEntitiesAdapter<T>.DealItemViewHolder> {

    public ArrayList<T> mDataList;
    private Context mContext;
    private DrawerDealItemOnClickListener mListener;
    private boolean mDealSoldOut = false;
    private Boolean mShowDisclouse;
    private Boolean mAfterPurchase = false;

    /**
     * Leaves the list and listener null, so there are no rows and clicks are ignored until
     * setContent.
     */
    public AvailabilityNumEntitiesAdapter(Context context){
        mContext = context;
        mShowDisclouse = false;
    }

    public AvailabilityNumEntitiesAdapter(Context context, ArrayList<T> data, DrawerDealItemOnClickListener listener){
        mContext = context;
        mDataList = data;
        mListener = listener;
    }

    public int getCount() {
        if(mDataList == null) return 0;
        return mDataList.size();
    }

    public T getItem(int position) {
        return mDataList.get(position);
    }

    @NonNull
    @Override
    public DealItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bottom_sheet, viewGroup, false);
        final DealItemViewHolder viewHolder = new DealItemViewHolder(view);

        // Attached once per holder rather than on every bind; getLayoutPosition is read at click
        // time, so a recycled holder reports the row it currently shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener == null) return;
                mListener.onItemClick(v, viewHolder.getLayoutPosition(), mDataList.get(viewHolder.getLayoutPosition()));
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull DealItemViewHolder holder, final int position) {

        // Throws ClassCastException if the list holds anything other than
        // AvailabilityAmountOptionResource items.
        final AvailabilityAmountOptionResource item = (AvailabilityAmountOptionResource) mDataList.get(position);

        holder.entity.setText(item.getTitle());
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public boolean isLastItem(int position) {
        // Also true when there is no list. With three items, only position 2 counts as last.
        return mDataList == null || position == mDataList.size()-1;
    }

    @Override
    public int getItemCount() {
        if(mDataList == null) return 0;
        return mDataList.size();
    }

    public void setContent(ArrayList<T> data) {
        // Keeps the caller's list by reference.
        mDataList = data;
        notifyDataSetChanged();
    }

    public class DealItemViewHolder extends RecyclerView.ViewHolder {

        public TextView entity;
        public ImageView disclosureIcon;

        public DealItemViewHolder(View itemView) {
            super(itemView);

            entity = itemView.findViewById(R.id.tv_multi_deal_name);
            disclosureIcon = itemView.findViewById(R.id.img_disclosure);

            View detailsContainer = itemView.findViewById(R.id.ll_deal_item_details);
            // Hidden in every holder, so rows show only the option title.
            detailsContainer.setVisibility(View.GONE);
        }
    }
}
