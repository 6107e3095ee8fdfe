/*
 * Wraps one inflated multi-deal drawer row so callers reach its divider, disclosure icon, detail
 * container and four text views through typed fields instead of repeated id lookups. Either
 * inflate builds the view tree from the item_drawer_multi_deal layout and hands it to bind, or a
 * caller passes an existing view straight to bind. bind resolves each child by id in a fixed order
 * and either returns a fully populated instance or throws, naming the first absent id.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemDrawerMultiDealBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView imgDisclosure;

    /**
     * Refers to the same object as rootView, because bind casts the root into it instead of
     * searching for a child.
     */
    @NonNull
    public final LinearLayout llDealItem;

    @NonNull
    public final LinearLayout llDealItemDetails;

    @NonNull
    public final TextView txtMultiDealDiscountSold;

    @NonNull
    public final TextView txtMultiDealName;

    @NonNull
    public final TextView txtMultiDealOriginalPrice;

    @NonNull
    public final TextView txtMultiDealPrice;

    /**
     * Private so that only bind creates instances, and only after every lookup has returned a
     * non-null view.
     */
    private ItemDrawerMultiDealBinding(@NonNull LinearLayout rootView, @NonNull View divider,
            @NonNull ImageView imgDisclosure, @NonNull LinearLayout llDealItem,
            @NonNull LinearLayout llDealItemDetails, @NonNull TextView txtMultiDealDiscountSold,
            @NonNull TextView txtMultiDealName, @NonNull TextView txtMultiDealOriginalPrice,
            @NonNull TextView txtMultiDealPrice) {
        this.rootView = rootView;
        this.divider = divider;
        this.imgDisclosure = imgDisclosure;
        this.llDealItem = llDealItem;
        this.llDealItemDetails = llDealItemDetails;
        this.txtMultiDealDiscountSold = txtMultiDealDiscountSold;
        this.txtMultiDealName = txtMultiDealName;
        this.txtMultiDealOriginalPrice = txtMultiDealOriginalPrice;
        this.txtMultiDealPrice = txtMultiDealPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDrawerMultiDealBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no container supplies layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDrawerMultiDealBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the call returns the new row itself rather than
        // the parent, which bind needs as its root; the row is attached separately below.
        View root = inflater.inflate(R.layout.item_drawer_multi_deal, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDrawerMultiDealBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.divider;
            // ViewBindings.findChildViewById searches the descendants of rootView and yields null
            // when no view carries the id.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.img_disclosure;
            ImageView imgDisclosure = ViewBindings.findChildViewById(rootView, id);
            if (imgDisclosure == null) {
                break missingId;
            }

            // No lookup here: the root itself serves as this container, so it cannot be missing,
            // but the cast throws ClassCastException if the root is not a LinearLayout.
            LinearLayout llDealItem = (LinearLayout) rootView;

            id = R.id.ll_deal_item_details;
            LinearLayout llDealItemDetails = ViewBindings.findChildViewById(rootView, id);
            if (llDealItemDetails == null) {
                break missingId;
            }

            id = R.id.txt_multi_deal_discount_sold;
            TextView txtMultiDealDiscountSold = ViewBindings.findChildViewById(rootView, id);
            if (txtMultiDealDiscountSold == null) {
                break missingId;
            }

            id = R.id.txt_multi_deal_name;
            TextView txtMultiDealName = ViewBindings.findChildViewById(rootView, id);
            if (txtMultiDealName == null) {
                break missingId;
            }

            id = R.id.txt_multi_deal_original_price;
            TextView txtMultiDealOriginalPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtMultiDealOriginalPrice == null) {
                break missingId;
            }

            id = R.id.txt_multi_deal_price;
            TextView txtMultiDealPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtMultiDealPrice == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded.
            return new ItemDrawerMultiDealBinding((LinearLayout) rootView, divider, imgDisclosure,
                    llDealItem, llDealItemDetails, txtMultiDealDiscountSold, txtMultiDealName,
                    txtMultiDealOriginalPrice, txtMultiDealPrice);
        }
        // id still holds the last id tried, so if divider is found but img_disclosure is not, the
        // message ends with the resource name of img_disclosure in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
