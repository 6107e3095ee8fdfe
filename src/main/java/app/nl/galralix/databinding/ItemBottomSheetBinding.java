/*
 * Binds the item_bottom_sheet layout: a LinearLayout root, also exposed as llDealItem, that holds
 * a disclosure icon, a details LinearLayout and three multi-deal text views. inflate produces the
 * views and passes the root to bind. bind looks up each child in field order and returns a holder
 * only when all are present. The first child found missing ends the lookup with a
 * NullPointerException naming its resource, so later children are not checked.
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

public final class ItemBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDisclosure;

  @NonNull
  public final LinearLayout llDealItem;

  @NonNull
  public final LinearLayout llDealItemDetails;

  @NonNull
  public final TextView tvMultiDealDiscount;

  @NonNull
  public final TextView tvMultiDealName;

  @NonNull
  public final TextView tvMultiDealSold;

  private ItemBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDisclosure,
      @NonNull LinearLayout llDealItem, @NonNull LinearLayout llDealItemDetails,
      @NonNull TextView tvMultiDealDiscount, @NonNull TextView tvMultiDealName,
      @NonNull TextView tvMultiDealSold) {
    this.rootView = rootView;
    this.imgDisclosure = imgDisclosure;
    this.llDealItem = llDealItem;
    this.llDealItemDetails = llDealItemDetails;
    this.tvMultiDealDiscount = tvMultiDealDiscount;
    this.tvMultiDealName = tvMultiDealName;
    this.tvMultiDealSold = tvMultiDealSold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; the flag decides whether the view is added.
    View root = inflater.inflate(R.layout.item_bottom_sheet, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSheetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.img_disclosure;
      ImageView imgDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (imgDisclosure == null) {
        break missingId;
      }

      // llDealItem is the root cast rather than a looked-up child, so it is the same view getRoot
      // returns.
      LinearLayout llDealItem = (LinearLayout) rootView;

      // A view with this id that is not a LinearLayout fails with a ClassCastException here rather
      // than yielding null.
      id = R.id.ll_deal_item_details;
      LinearLayout llDealItemDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDealItemDetails == null) {
        break missingId;
      }

      id = R.id.tv_multi_deal_discount;
      TextView tvMultiDealDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiDealDiscount == null) {
        break missingId;
      }

      id = R.id.tv_multi_deal_name;
      TextView tvMultiDealName = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiDealName == null) {
        break missingId;
      }

      id = R.id.tv_multi_deal_sold;
      TextView tvMultiDealSold = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiDealSold == null) {
        break missingId;
      }

      return new ItemBottomSheetBinding((LinearLayout) rootView, imgDisclosure, llDealItem,
          llDealItemDetails, tvMultiDealDiscount, tvMultiDealName, tvMultiDealSold);
    }
    // id is whatever was set just before the failed lookup. For example, a layout lacking
    // tv_multi_deal_name fails with that name after the discount view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
