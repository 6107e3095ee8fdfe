/*
 * Binds one deal arrangement row, exposing a divider, a disclosure image, a details container and
 * four text views for the deal's name, price, original price and discount/sold text. inflate loads
 * item_deal_arrangement, attaches it only on request and calls bind. bind resolves six children by
 * id and takes llDealItem straight from the root, so the row container and the root are the same
 * object. Every field is final and non-null once construction succeeds.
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

public final class ItemDealArrangementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgDisclosure;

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

  private ItemDealArrangementBinding(@NonNull LinearLayout rootView, @NonNull View divider,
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
  public static ItemDealArrangementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealArrangementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root its layout params, and false leaves attaching to the addView
    // below. That runs only when attachToParent is true, so the one-argument overload never
    // attaches.
    View root = inflater.inflate(R.layout.item_deal_arrangement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealArrangementBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in field order: divider, disclosure, details, discount/sold, name, original
      // price, price. The first null decides which id the error names.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_disclosure;
      ImageView imgDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (imgDisclosure == null) {
        break missingId;
      }

      // llDealItem is the root itself, taken by cast rather than by lookup, so it has no null
      // check. It always refers to the same view as rootView. A root that is not a LinearLayout
      // throws ClassCastException here, before the remaining lookups.
      LinearLayout llDealItem = (LinearLayout) rootView;

      id = R.id.ll_deal_item_details;
      // The details container is typed LinearLayout, so a view of another class under
      // ll_deal_item_details throws ClassCastException at this assignment.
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

      // This is the last lookup. Once it passes, all non-root fields are known to be non-null.
      id = R.id.txt_multi_deal_price;
      TextView txtMultiDealPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtMultiDealPrice == null) {
        break missingId;
      }

      // rootView is passed both as the root and as llDealItem. getRoot() and llDealItem therefore
      // return the same LinearLayout.
      return new ItemDealArrangementBinding((LinearLayout) rootView, divider, imgDisclosure,
          llDealItem, llDealItemDetails, txtMultiDealDiscountSold, txtMultiDealName,
          txtMultiDealOriginalPrice, txtMultiDealPrice);
    }
    // If, say, txt_multi_deal_price is missing, the five lookups before it pass and the message
    // ends in id/txt_multi_deal_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
