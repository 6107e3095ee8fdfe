/*
 * Renders DealItemResource entries as list rows, using either the donation or the deal row layout
 * as chosen at construction. setContent stores the list and notifies the list view, and getView
 * recycles rows through a holder kept in the tag. Each row gets name, prices, discount and sales
 * text, with alternating backgrounds. Flags held by the adapter change the output. The payment
 * flag widens the left padding. The after-purchase flag shows the title and hides the detail
 * block. The sold-out flag stops unpurchasable items from being struck through.
 */
package app.nl.galralix.features.details.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.nl.galralix.R;
import app.nl.galralix.base.adapters.SDCustomBaseAdapter;
import app.nl.galralix.models.resources.DealItemResource;

import java.util.ArrayList;

public class MultiDealItemsAdapter extends SDCustomBaseAdapter {

    private Context                   mContext;
    private ArrayList<DealItemResource> mDataList;
    /**
     * Left padding in pixels, computed once on the first payment-mode bind and reused for every
     * later row.
     */
    private Integer                   mPadding;
    private boolean                   mDealSoldOut   = false;
    private boolean                   mInPayment     = false;
    private Boolean                   mAfterPurchase = false;
    /**
     * Decides the row layout for every row. It is fixed in the constructor, so all recycled rows
     * come from a single layout.
     */
    private boolean                   mIsDonation    = false;
    private static String DONATION_KEY = "donation";

    private static class DealItemViewHolder {
        LinearLayout llDealItem;
        LinearLayout llDealItemDetails;
        TextView     multiDealName;
        TextView     multiDealDiscount;
        TextView     multiDealSold;
        TextView     multiDealOriginalPrice;
        TextView     multiDealPrice;
        ImageView    disclosureIcon;
        View divider;
    }

    public MultiDealItemsAdapter(Context context, boolean dealSoldOut, boolean isDonation) {
        mContext = context;
        mDealSoldOut = dealSoldOut;
        mIsDonation = isDonation;
    }

    @Override
    public int getCount() {
        // A null list counts as empty before setContent.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public DealItemResource getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DealItemViewHolder viewHolder;

        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The donation and deal layouts must both contain every id looked up below.
            convertView = vi.inflate(mIsDonation ? R.layout.item_multi_donation : R.layout.item_multi_deal, null);
            viewHolder = new DealItemViewHolder();
            viewHolder.multiDealName = convertView.findViewById(R.id.tv_multi_deal_name);
            viewHolder.multiDealDiscount = convertView.findViewById(R.id.tv_multi_deal_discount);
            viewHolder.multiDealSold = convertView.findViewById(R.id.tv_multi_deal_sold);
            viewHolder.multiDealPrice = convertView.findViewById(R.id.tv_current_price);
            viewHolder.multiDealOriginalPrice = convertView.findViewById(R.id.tv_original_price);
            // The strike-through on the original price is set once at creation and is never
            // cleared, so it persists on recycled rows.
            viewHolder.multiDealOriginalPrice.setPaintFlags(viewHolder.multiDealOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.llDealItem = convertView.findViewById(R.id.ll_deal_item);
            viewHolder.llDealItemDetails = convertView.findViewById(R.id.ll_deal_item_details);
            viewHolder.divider = convertView.findViewById(R.id.divider);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DealItemViewHolder)convertView.getTag();
        }

        if (mInPayment) {
            if (null == mPadding) {
                // Converts 16dp to pixels, rounding by adding 0.5 before the cast truncates. At
                // density 1.5, 16 × 1.5 + 0.5 = 24.5, which becomes 24. At density 2.625, 42 + 0.5
                // = 42.5, which becomes 42.
                mPadding = (int)((16 * mContext.getResources().getDisplayMetrics().density) + 0.5f);
            }

            // Only the left padding is replaced; top, right and bottom keep their current values.
            viewHolder.llDealItem.setPadding(mPadding,
                    viewHolder.llDealItem.getPaddingTop(),
                    viewHolder.llDealItem.getPaddingRight(),
                    viewHolder.llDealItem.getPaddingBottom());
        }

        DealItemResource item = mDataList.get(position);

        if (viewHolder.multiDealName != null) {
            // The line limit is reset to unlimited on every bind, so a limit set elsewhere on a
            // recycled row does not carry over.
            viewHolder.multiDealName.setMaxLines(Integer.MAX_VALUE);
        }

        if (!mAfterPurchase) {
            viewHolder.multiDealName.setText(item.getName());
            // The item writes its own prices into the two price views; the adapter does no
            // formatting.
            item.arrangementSetOriginalPrice(viewHolder.multiDealOriginalPrice);
            item.arrangementSetPrice(viewHolder.multiDealPrice);

            // An item that cannot be bought is struck through unless the whole deal is sold out.
            // For example, with isPurchasable false and mDealSoldOut false, the name is struck
            // through. With mDealSoldOut true, the flag is cleared instead.
            if (!item.isPurchasable() && !mDealSoldOut) {
                viewHolder.multiDealName.setPaintFlags(viewHolder.multiDealName.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                // Clears just the strike-through bit and keeps the other paint flags. The else
                // branch is needed because a recycled row may still carry the flag.
                viewHolder.multiDealName.setPaintFlags(viewHolder.multiDealName.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            }

            viewHolder.multiDealDiscount.setText(item.getDiscountText());
            viewHolder.multiDealSold.setText(item.getSalesText());
        } else {
            viewHolder.multiDealName.setText(item.getTitle());
            viewHolder.multiDealDiscount.setText(item.getDiscountText());
            viewHolder.multiDealSold.setText(item.getSalesText());
            // After purchase the detail block is hidden, and it is never shown again on this row.
            viewHolder.llDealItemDetails.setVisibility(View.GONE);
        }

        // Empty discount or sales text hides its view. Both getters must return non-null strings,
        // because isEmpty is called on them.
        viewHolder.multiDealDiscount.setVisibility(item.getDiscountText().isEmpty() ? View.GONE : View.VISIBLE);
        viewHolder.multiDealSold.setVisibility(item.getSalesText().isEmpty() ? View.GONE : View.VISIBLE);

        // Rows alternate in colour by position: 0, 2 and 4 get the light blue colour, and 1, 3 and
        // 5 get white. Both branches set the colour, so a recycled row never keeps its old
        // background.
        if (position % 2 == 0) {
            viewHolder.llDealItem.setBackgroundColor(mContext.getResources().getColor(R.color.blue_light_alternative));
        } else {
            viewHolder.llDealItem.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        return convertView;
    }

    public void setContent(ArrayList<DealItemResource> data) {
        mDataList = data;
        // Tells the list view to re-query getCount and rebuild the visible rows from the new list.
        notifyDataSetChanged();
    }
}
