/*
 * Builds one row per deal item for a list view, reusing inflated rows through a tag-held view
 * holder. The constructor chosen sets a fixed mode. Before purchase, a row shows the name and
 * prices, a strike-through when the item can't be bought, and the original price only when there
 * is a saving. After purchase, a row shows the title and hides the details block. Payment mode
 * adds a left padding to every row, and rows alternate between two background colours by position.
 */
package app.nl.galralix.data.adapters;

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
import app.nl.galralix.models.resources.planning.Prices;

import java.util.ArrayList;

public class DealItemAdapterSD extends SDCustomBaseAdapter {
    private ArrayList<DealItemResource> mDataList;
    /**
     * When the whole deal is sold out, item names are not struck through, even when an item is not
     * purchasable.
     */
    private boolean mDealSoldOut = false;
    /**
     * In payment mode every row gets a 16dp left padding.
     */
    private boolean mInPayment = false;
    /**
     * Switches getView between the pre-purchase and the post-purchase layouts.
     */
    private Boolean mAfterPurchase = false;
    private Context mContext;
    private Integer mPadding;



    /**
     * This constructor leaves mInPayment and mAfterPurchase false, which gives the pre-purchase
     * layout with no extra padding.
     */
    public DealItemAdapterSD(Context context,boolean dealSoldOut) {
        mContext = context;
        mDealSoldOut = dealSoldOut;
    }

    /**
     * This constructor leaves mDealSoldOut false, so in pre-purchase mode the name is struck
     * through whenever an item is not purchasable.
     */
    public DealItemAdapterSD(Context context, boolean afterPurchase, boolean inPayment) {
        mContext = context;
        mAfterPurchase = afterPurchase;
        mInPayment = inPayment;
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

        // Inflates and looks up the child views only for a new row, storing the holder in the
        // view's tag so a recycled row skips this work.
        if (view == null) {
            LayoutInflater viewInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = viewInflater.inflate(R.layout.item_multi_deal, null);
            holder = new DealItemViewHolder();
            holder.multiDealNameTextView = view.findViewById(R.id.tv_multi_deal_name);
            holder.multiDealDiscountTextView = view.findViewById(R.id.tv_multi_deal_discount);
            holder.multiDealSoldTextView = view.findViewById(R.id.tv_multi_deal_sold);

            holder.multiDealPriceTextView = view.findViewById(R.id.tv_current_price);
            holder.multiDealOriginalPrice = view.findViewById(R.id.tv_original_price);
            // The original price is struck through once at inflation, because that never changes
            // for the view.
            holder.multiDealOriginalPrice.setPaintFlags(holder.multiDealOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            holder.dealItemLinearLayout = view.findViewById(R.id.ll_deal_item);
            holder.dealItemDetailsLinearLayout = view.findViewById(R.id.ll_deal_item_details);
            holder.divider = view.findViewById(R.id.divider);
            view.setTag(holder);
        } else {
            holder = (DealItemViewHolder) view.getTag();
        }
        if (mInPayment) {
            // The padding is computed once and cached. 16dp is rounded to pixels, so a density of
            // 2.625 gives 42.5, which truncates to 42.
            if (mPadding == null) {
                final float scale = mContext.getResources().getDisplayMetrics().density;
                mPadding = (int) (16 * scale + 0.5f);
            }
            // Only the left padding is replaced; the top, right and bottom paddings are kept as
            // they are.
            holder.dealItemLinearLayout.setPadding(mPadding, holder.dealItemLinearLayout.getPaddingTop(), holder.dealItemLinearLayout.getPaddingRight(), holder.dealItemLinearLayout.getPaddingBottom());
        }
        DealItemResource item = mDataList.get(position);
        if (!mAfterPurchase) {
            holder.multiDealNameTextView.setText(item.getName());

            Prices prices = item.getPrices();
            prices.configureFromPrice(holder.multiDealOriginalPrice);
            prices.configureCurrentPrice(holder.multiDealPriceTextView);

            // The flag is both added and removed, because a recycled row may still carry the
            // previous item's strike-through.
            if (!item.isPurchasable() && !mDealSoldOut) {
                holder.multiDealNameTextView.setPaintFlags(holder.multiDealNameTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.multiDealNameTextView.setPaintFlags(holder.multiDealNameTextView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            }
            holder.multiDealDiscountTextView.setText(item.getDiscountText());
            holder.multiDealSoldTextView.setText(item.getSalesText());

            // INVISIBLE rather than GONE keeps the original price's space, so the current price
            // stays in the same place whether or not there is a saving.
            if (item.getSaved() > 0) {
                holder.multiDealOriginalPrice.setVisibility(View.VISIBLE);
            } else {
                holder.multiDealOriginalPrice.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.multiDealNameTextView.setText(item.getTitle());
            holder.multiDealDiscountTextView.setText(item.getDiscountText());
            holder.multiDealSoldTextView.setText(item.getSalesText());
            // The details block is hidden only here. Because the mode is fixed for each adapter,
            // no row of this adapter needs to show it again.
            holder.dealItemDetailsLinearLayout.setVisibility(View.GONE);
        }

        // Empty discount and sales texts collapse their views. Both getters must return non-null
        // strings here.
        holder.multiDealDiscountTextView.setVisibility(item.getDiscountText().isEmpty() ? View.GONE : View.VISIBLE);
        holder.multiDealSoldTextView.setVisibility(item.getSalesText().isEmpty() ? View.GONE : View.VISIBLE);

        // Even positions get the light blue background and odd positions get white, which stripes
        // the list.
        if (position % 2 == 0) {
            holder.dealItemLinearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.blue_light_alternative));
        } else {
            holder.dealItemLinearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        return view;
    }


    /**
     * Replaces the list reference and redraws all rows; getCount() returns 0 until this is called.
     */
    public void setContent(ArrayList<DealItemResource> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Holds the row's looked-up views for the tag-based reuse in getView.
     */
    private static class DealItemViewHolder {
        TextView multiDealNameTextView;
        TextView multiDealDiscountTextView;
        TextView multiDealSoldTextView;
        TextView multiDealPriceTextView;
        TextView multiDealOriginalPrice;
        LinearLayout dealItemLinearLayout;
        LinearLayout dealItemDetailsLinearLayout;
        View divider;
        ImageView disclosureIcon;
    }
}
