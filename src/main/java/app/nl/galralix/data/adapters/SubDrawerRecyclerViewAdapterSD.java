/*
 * Shows a drawer's sub-items as rows with an optional label, city, address, a value or website
 * text, an optional icon and a divider, and reports each tap to DrawerItemOnClickListener by row
 * position. The list passed to the constructor is kept by reference, and getContent returns that
 * same list. The count methods treat a null list as empty, and isLastItem treats it as every
 * position being last.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;
import app.nl.galralix.base.adapters.SDCustomRecyclerViewAdapter;
import app.nl.galralix.fragment.VoucherListFragment;
import app.nl.galralix.listener.DrawerItemOnClickListener;
import app.nl.galralix.models.resources.Drawer;

import java.util.ArrayList;

public class SubDrawerRecyclerViewAdapterSD extends SDCustomRecyclerViewAdapter<SubDrawerRecyclerViewAdapterSD.SubDrawerViewHolder> {

    private static int TYPE_ITEM = 0;
    private static int TYPE_SUBITEM = 1;
    /**
     * Kept by reference, so changes the caller makes to this list show after the next notify.
     */
    public ArrayList<Drawer.DrawerSubItem> mDataList;
    public Context mContext;
    public int mItemsHeight;
    public DrawerItemOnClickListener mListener;
    public VoucherListFragment.OnFinishedLoading mFinished;

    public SubDrawerRecyclerViewAdapterSD(Context context, ArrayList<Drawer.DrawerSubItem> links, DrawerItemOnClickListener listener) {
        mContext = context;
        mDataList = links;
        mListener = listener;
    }

    @Override
    public SubDrawerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_link, parent, false);
        final SubDrawerViewHolder holder = new SubDrawerViewHolder(view);
        // One listener per created holder; it reads the layout position at tap time, so a recycled
        // holder reports the row it currently shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onItemClick(holder.getLayoutPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(SubDrawerViewHolder holder, int position) {
        Drawer.DrawerSubItem item = mDataList.get(position);
        holder.label.setText(item.getLabel());
        // Rows without a label hide the view so it takes no space.
        holder.label.setVisibility(item.hasLabel() ? View.VISIBLE : View.GONE);
        holder.city.setText(item.getCity());
        holder.address.setText(item.getAddress());
        // Website items show translated link text instead of their value, and direction items hide
        // the value view.
        holder.value.setText(item.isAWebsite() ? getTranslation("7180.App_goToWebsite") : item.getValue());
        holder.value.setVisibility(item.isDirection() ? View.GONE : View.VISIBLE);

        // An icon of 0 means no icon; any other value is used as a drawable resource id.
        if (item.getIcon() != 0) {
            Drawable drawable = ContextCompat.getDrawable(mContext, item.getIcon());
            holder.icon.setImageDrawable(drawable);
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.GONE);
        }

        // No divider below the last item
        if (isLastItem(position)) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        if (mDataList == null) return 0;
        else return mDataList.size();
    }

    /**
     * Same count as getItemCount, offered for callers that expect a list-style adapter.
     */
    public int getCount() {
        if (mDataList == null) return 0;
        else return mDataList.size();
    }

    public Drawer.DrawerSubItem getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    /**
     * With a null list every position counts as last, so the divider is hidden.
     */
    public boolean isLastItem(int position) {
        return mDataList == null || position == mDataList.size() - 1;
    }

    public ArrayList<Drawer.DrawerSubItem> getContent() {
        return mDataList;
    }

    /**
     * Looks up each row's views once when the holder is created.
     */
    public static class SubDrawerViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout itemWrapper;
        public TextView label;
        public TextView city;
        public TextView address;
        public TextView value;
        public ImageView icon;
        public View divider;

        public SubDrawerViewHolder(View view) {
            super(view);
            itemWrapper = view.findViewById(R.id.item_wrapper);
            label = view.findViewById(R.id.txt_label);
            city = view.findViewById(R.id.txt_city);
            address = view.findViewById(R.id.txt_address);
            value = view.findViewById(R.id.txt_value);
            icon = view.findViewById(R.id.iv_link_item_icon);
            divider = view.findViewById(R.id.divider);
        }
    }
}
