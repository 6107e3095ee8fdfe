/*
 * Feeds a drawer menu list in which each row shows an HTML-rendered title, an optional tinted icon
 * and an optional badge count. Taps go from the holder to an AdapterView.OnItemClickListener, so
 * callers written for AdapterView callbacks can handle these RecyclerView rows. They receive a
 * null parent and the row's layout position.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;
import app.nl.galralix.base.adapters.SDCustomRecyclerViewAdapter;
import app.nl.galralix.models.resources.Drawer;

import java.util.ArrayList;

public class SDDrawerAdapter extends SDCustomRecyclerViewAdapter<SDDrawerAdapter.DrawerViewHolder> {

    private ArrayList<Drawer> mDataList;

    private Context mContext;
    private AdapterView.OnItemClickListener mListener;

    public SDDrawerAdapter(Context context, AdapterView.OnItemClickListener listener) {
        mContext = context;
        mListener = listener;
    }

    public class DrawerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public LinearLayout itemLink;
        public TextView linkTitle;
        public TextView linkSubtitle;
        public ImageView icon;
        public ImageView disclosure;
        public FrameLayout countWrapper;
        public TextView count;

        public DrawerViewHolder(View view) {
            super(view);
            itemLink = (LinearLayout)view.findViewById(R.id.item_link_wrapper);
            linkTitle = (TextView)view.findViewById(R.id.txt_title);
            linkSubtitle = (TextView)view.findViewById(R.id.txt_subtitle);
            // The subtitle and disclosure are hidden once here and never touched in binding, so
            // every drawer row keeps them hidden.
            linkSubtitle.setVisibility(View.GONE);
            icon = (ImageView)view.findViewById(R.id.iv_link_item_icon);
            disclosure = (ImageView)view.findViewById(R.id.img_disclosure);
            disclosure.setVisibility(View.GONE);
            countWrapper = (FrameLayout) view.findViewById(R.id.fl_wrapper_count);
            count = (TextView)view.findViewById(R.id.txt_count);
            // The holder itself is the row's click listener, with one per created view.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // The parent is passed as null and the id as 0, so the listener must identify the
                // row from the position alone.
                mListener.onItemClick(null, view, getLayoutPosition(), 0);
            }
        }
    }

    @Override
    public DrawerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_link, parent, false);
        return new DrawerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DrawerViewHolder holder, int position) {

        final Drawer item = mDataList.get(position);

        // Html.fromHtml renders tags in the title, such as bold markup, rather than showing them
        // as literal text.
        holder.linkTitle.setText(Html.fromHtml(item.getTitle()));


        // Both branches set a colour, so a recycled row never keeps the previous row's colour:
        // active titles are black and all others grey.
        if(item.isActive()){
            holder.linkTitle.setTextColor(mContext.getResources().getColor(R.color.black));
        }else{
            holder.linkTitle.setTextColor(mContext.getResources().getColor(R.color.grey));
        }

        // An icon of 0 means no icon, because 0 is never a valid resource id. Any other value is
        // loaded as a drawable and tinted grey.
        if (item.getIcon() != 0) {
            holder.icon.setImageDrawable(ContextCompat.getDrawable(mContext, item.getIcon()));
            holder.icon.setVisibility(View.VISIBLE);
            ImageViewCompat.setImageTintList(holder.icon, ColorStateList.valueOf(mContext.getResources().getColor(R.color.grey)));
        } else {
            holder.icon.setVisibility(View.GONE);
        }

        // Badge counts above zero are shown, so a badge of 3 shows "3". Zero or a negative count
        // hides the whole wrapper.
        if (item.getBadge() > 0) {
            holder.countWrapper.setVisibility(View.VISIBLE);
            holder.count.setText(String.valueOf(item.getBadge()));
        } else {
            holder.countWrapper.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        if (mDataList == null) {
            return 0;
        }
        return mDataList.size();
    }

    public Drawer getItem(int index) {
        return (mDataList.get(index));
    }

    public void setContent(ArrayList<Drawer> list) {
        mDataList = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the same list that was passed to setContent, not a copy, so edits made to it are not
     * redrawn until notifyDataSetChanged is called.
     */
    public ArrayList<Drawer> getContent() {
        return mDataList;
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0, so rows are not given stable ids here.
        return 0;
    }
}
