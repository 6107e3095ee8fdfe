/*
 * Binds a ReservationModuleResource as a multi-deal row with a description, current and original
 * price, discount and sales lines, a striped background, and a title strike-through for items that
 * cannot be bought. Taps on unpurchasable items open an alert built from arrangementAlert(), and
 * other taps go to the listener. Each bind resets every view it uses, since the holder is reused.
 */
package app.nl.galralix.view.bottomsheet.viewholders;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.nl.galralix.R;
import app.nl.galralix.base.base_class.SDBase;
import app.nl.galralix.models.resources.ReservationModuleResource;
import app.nl.galralix.view.interfaces.OnItemClickListener;

public class ListItemMultiDealBottomSheetViewHolder extends BaseBottomSheetViewHolder<ReservationModuleResource, OnItemClickListener> {

    private LinearLayout llListItem;
    private LinearLayout llDealItemDetails;

    private ImageView disclosureIcon;

    private TextView itemTitle;
    private TextView multiDealDiscount;
    private TextView multiDealSold;
    private TextView multiDealPrice;
    private TextView multiDealOriginalPrice;

    public ListItemMultiDealBottomSheetViewHolder(View itemView) {
        super(itemView);

        llListItem = itemView.findViewById(R.id.ll_list_item);
        llDealItemDetails = itemView.findViewById(R.id.ll_item_details);

        disclosureIcon = itemView.findViewById(R.id.iv_list_item_disclosure);

        itemTitle = itemView.findViewById(R.id.tv_item_title);
        multiDealDiscount = itemView.findViewById(R.id.tv_first_line);
        multiDealSold = itemView.findViewById(R.id.tv_second_line);
        multiDealPrice = itemView.findViewById(R.id.tv_current_price);
        multiDealOriginalPrice = itemView.findViewById(R.id.tv_original_price);

        // The original price is struck through once here. bind never touches these flags, so it
        // stays struck through.
        multiDealOriginalPrice.setPaintFlags(multiDealOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public void bind(final Context context, final OnItemClickListener listener, final ReservationModuleResource reservationModuleResource, final int position) {
        llListItem.setOnClickListener(v -> {

            // On this path the alert is read four times and must not be null. When it has no
            // button title, the OK translation from SDBase labels the button, which only dismisses
            // the dialog.
            if (!reservationModuleResource.arrangementIsPurchasable()) {

                new AlertDialog.Builder(context, R.style.AppTheme_Dialog)
                        .setTitle(reservationModuleResource.arrangementAlert().getTitle())
                        .setMessage(reservationModuleResource.arrangementAlert().getMessage())
                        .setPositiveButton(reservationModuleResource.arrangementAlert().getPositiveButtonTitle() != null
                                ? reservationModuleResource.arrangementAlert().getPositiveButtonTitle()
                                : SDBase.getTranslation("3921.App_dialogButtonOK"), null)
                        .show();

            } else if (listener != null) {
                // Passes the tapped row layout as the view, along with the position and resource
                // captured when the row was bound.
                listener.onItemClick(v, position, reservationModuleResource);
            }
        });

        itemTitle.setText(reservationModuleResource.getMultiDealDescription());

        reservationModuleResource.getPrices().configureCurrentPrice(multiDealPrice);
        reservationModuleResource.getPrices().configureFromPrice(multiDealOriginalPrice);

        multiDealDiscount.setText(reservationModuleResource.getDiscountText());
        multiDealSold.setText(reservationModuleResource.getSalesText());

        // Even positions get blue_light_alternative and odd ones white, so rows 0, 1 and 2 are
        // blue, white and blue.
        llListItem.setBackgroundColor(
                context.getResources().getColor(position % 2 == 0 ? R.color.blue_light_alternative : R.color.white));

        // The flag is both set and cleared so that a reused row drops the strike-through when the
        // new item can be bought.
        if (!reservationModuleResource.isPurchasable()) {
            itemTitle.setPaintFlags(itemTitle.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            itemTitle.setPaintFlags(itemTitle.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // An empty discount or sales text collapses its line with GONE. getDiscountText() and
        // getSalesText() must not return null.
        multiDealDiscount.setVisibility(reservationModuleResource.getDiscountText().isEmpty() ? View.GONE : View.VISIBLE);
        multiDealSold.setVisibility(reservationModuleResource.getSalesText().isEmpty() ? View.GONE : View.VISIBLE);

        llDealItemDetails.setVisibility(View.VISIBLE);
    }

}
