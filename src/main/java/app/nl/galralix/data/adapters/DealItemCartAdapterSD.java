/*
 * Builds one row per item in a cart list using the same item_multi_deal layout, with reused rows
 * kept in a tag-held holder. Each row shows the item's title with or without a strike-through,
 * prices that the item writes itself, discount and sales text, and a 16dp left padding. Rows
 * alternate between light blue and white, and the row container is enabled only when the item has
 * an indicator.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.nl.galralix.R;
import app.nl.galralix.base.adapters.SDCustomBaseAdapter;
import app.nl.galralix.models.resources.DealItemResource;

import java.util.ArrayList;

public class DealItemCartAdapterSD extends SDCustomBaseAdapter {
    private ArrayList<DealItemResource> mDataList;
    private Context mContext;
    private Integer mPadding;

    public DealItemCartAdapterSD(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        if (mDataList == null) return 0;
        return mDataList.size();
    }

    @Override
    public DealItemResource getItem(int i) {
        return mDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        DealItemViewHolder holder;
        // Inflates and looks up the views only for a new row; recycled rows reuse the holder from
        // the tag.
        if (view == null) {
            LayoutInflater viewInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = viewInflater.inflate(R.layout.item_multi_deal, null);
            holder = new DealItemViewHolder();
            holder.multiDealName = view.findViewById(R.id.tv_multi_deal_name);
            holder.multiDealDiscount = view.findViewById(R.id.tv_multi_deal_discount);
            holder.multiDealSold = view.findViewById(R.id.tv_multi_deal_sold);
            holder.multiDealPrice = view.findViewById(R.id.tv_current_price);
            holder.multiDealOriginalPrice = view.findViewById(R.id.tv_original_price);
            // The original price keeps a strike-through for the life of the view, so the flag is
            // set once here.
            holder.multiDealOriginalPrice.setPaintFlags(holder.multiDealOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.llDealItem = view.findViewById(R.id.ll_deal_item);
            holder.llDealItemDetails = view.findViewById(R.id.ll_deal_item_details);
            view.setTag(holder);
        } else {
            holder = (DealItemViewHolder) view.getTag();
        }
        DealItemResource item = mDataList.get(position);

        // Lifts any line limit on the name so that long titles wrap in full.
        if (holder.multiDealName != null) holder.multiDealName.setMaxLines(Integer.MAX_VALUE);

        // Caches 16dp in pixels on first use. A density of 3.0 gives (int)(48 + 0.5), which is 48.
        if (mPadding == null) {
            final float scale = mContext.getResources().getDisplayMetrics().density;
            mPadding = (int) (16 * scale + 0.5f);
        }

        // Only the left padding is changed; the other three sides keep their current values.
        holder.llDealItem.setPadding(mPadding, holder.llDealItem.getPaddingTop(), holder.llDealItem.getPaddingRight(), holder.llDealItem.getPaddingBottom());

        // Items without an indicator leave the row container disabled, which changes the row's
        // enabled drawable state.
        holder.llDealItem.setEnabled(item.hasIndicator());

        if (position % 2 == 0) {
            holder.llDealItem.setBackgroundColor(mContext.getResources().getColor(R.color.blue_light_alternative));
        } else {
            holder.llDealItem.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        holder.multiDealName.setText(item.getTitle());

        // The strike-through flag is both set and cleared, because a recycled row keeps the paint
        // flags of the item it showed last.
        if (item.hasStrikeThrough()) {
            holder.multiDealName.setPaintFlags(holder.multiDealName.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.multiDealName.setPaintFlags(holder.multiDealName.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        }
        // The item fills in both price text views itself, so their content and format are decided
        // in DealItemResource.
        item.arrangementSetOriginalPrice(holder.multiDealOriginalPrice);
        item.arrangementSetPrice(holder.multiDealPrice);
        holder.multiDealDiscount.setText(item.getDiscountText());
        holder.multiDealSold.setText(item.getSalesText());

        return view;
    }

    /**
     * Replaces the list reference and redraws the rows; getCount() returns 0 before this is
     * called.
     */
    public void setContent(ArrayList<DealItemResource> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    private static class DealItemViewHolder {
        TextView multiDealName, multiDealDiscount, multiDealSold, multiDealOriginalPrice, multiDealPrice;
        LinearLayout llDealItem;
        LinearLayout llDealItemDetails;
    }
}
