/*
 * Binds the views of the item_multi_deal_old layout, which has a divider and two price text views,
 * to typed fields. inflate creates the layout from a LayoutInflater and passes its root to bind,
 * and bind can also wrap a view inflated elsewhere. bind checks each required child in a fixed
 * sequence and throws a NullPointerException naming the first missing ID. Because of that, every
 * public field of a returned binding is non-null, and llDealItem is the root itself.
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

public final class ItemMultiDealOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so a view of any class with the divider ID satisfies the lookup.
   */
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

  /**
   * Private; bind is the only caller, and it calls only once all seven child views and the root
   * cast have succeeded.
   */
  private ItemMultiDealOldBinding(@NonNull LinearLayout rootView, @NonNull View divider,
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
  public static ItemMultiDealOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is never attached during inflation; it is added to parent afterwards only when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ItemMultiDealOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_multi_deal_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiDealOldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block early means a view was missing, and id still holds the ID whose lookup
    // returned null.
    missingId: {
      // Lookups stop at the first null, so if several views are missing, only the earliest in this
      // sequence is reported.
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

      // llDealItem is the root view, reused through a cast rather than found among its children.
      // This also requires the layout's root to be a LinearLayout.
      LinearLayout llDealItem = (LinearLayout) rootView;

      id = R.id.ll_deal_item_details;
      LinearLayout llDealItemDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDealItemDetails == null) {
        break missingId;
      }

      id = R.id.txt_multi_deal_discount_sold;
      // The result is cast to TextView. If a view with this ID exists but has another class, a
      // ClassCastException is thrown here rather than the missing-view error.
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

      // Reached only after all seven child lookups return non-null views.
      return new ItemMultiDealOldBinding((LinearLayout) rootView, divider, imgDisclosure, llDealItem,
          llDealItemDetails, txtMultiDealDiscountSold, txtMultiDealName, txtMultiDealOriginalPrice,
          txtMultiDealPrice);
    }
    // For example, a layout lacking txt_multi_deal_price passes the first six lookups and fails on
    // the last one, so the message names txt_multi_deal_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
