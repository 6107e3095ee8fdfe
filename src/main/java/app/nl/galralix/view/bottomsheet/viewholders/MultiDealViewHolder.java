/*
 * Fills one deal row from a DealItemResource: name, current and original price, discount and sales
 * lines, an alternating background, and a tap that forwards the row to an OnItemClickListener. The
 * original price gets its strike-through once in the constructor, while bind resets every other
 * visual property each time because rows are recycled.
 */
package app.nl.galralix.view.bottomsheet.viewholders;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.nl.galralix.R;
import app.nl.galralix.models.resources.DealItemResource;
import app.nl.galralix.view.interfaces.OnItemClickListener;

public class MultiDealViewHolder extends BaseBottomSheetViewHolder<DealItemResource, OnItemClickListener> {
    private LinearLayout llDealItemDetails;
    private ImageView ivDisclosureIcon;
    private LinearLayout llListItem;
    private TextView tvItemTitle;
    private TextView tvDiscount;
    private TextView tvSold;
    private TextView tvPrice;
    private TextView tvOriginalPrice;

    public MultiDealViewHolder(View view) {
        super(view);
        llListItem = view.findViewById(R.id.ll_list_item);
        llDealItemDetails = view.findViewById(R.id.ll_item_details);
        ivDisclosureIcon = view.findViewById(R.id.iv_list_item_disclosure);
        tvItemTitle = view.findViewById(R.id.tv_item_title);
        tvDiscount = view.findViewById(R.id.tv_first_line);
        tvSold = view.findViewById(R.id.tv_second_line);
        tvPrice = view.findViewById(R.id.tv_current_price);
        tvOriginalPrice = view.findViewById(R.id.tv_original_price);
        tvOriginalPrice.setPaintFlags(this.tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public void bind(Context context, final OnItemClickListener listener, final DealItemResource item, final int position) {
        tvItemTitle.setText(item.getName());
        item.arrangementSetPrice(tvPrice);
        item.arrangementSetOriginalPrice(tvOriginalPrice);
        tvDiscount.setText(item.getDiscountText());
        tvSold.setText(item.getSalesText());
        // Even positions get blue_light_alternative and odd ones white, so position 0 is blue and
        // 1 is white.
        llListItem.setBackgroundColor(context.getResources().getColor(position % 2 == 0 ? R.color.blue_light_alternative : R.color.white));

        // The flag is cleared as well as set so a recycled row from an unpurchasable deal does not
        // keep its strike-through.
        if (!item.isPurchasable())
            tvItemTitle.setPaintFlags(this.tvItemTitle.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        else
            tvItemTitle.setPaintFlags(this.tvItemTitle.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

        // INVISIBLE keeps the original price's space when nothing was saved, while empty discount
        // or sales text collapses its line; both texts must be non-null.
        tvOriginalPrice.setVisibility(item.getSaved().floatValue() > 0.0F ? View.VISIBLE : View.INVISIBLE);
        tvDiscount.setVisibility(item.getDiscountText().isEmpty() ? View.GONE : View.VISIBLE);
        tvSold.setVisibility(item.getSalesText().isEmpty() ? View.GONE : View.VISIBLE);
        llDealItemDetails.setVisibility(View.VISIBLE);
        // Listener and position are captured at bind time; with a null listener the tap does
        // nothing.
        llListItem.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(getItemView(), position, item);
        });
    }
}
