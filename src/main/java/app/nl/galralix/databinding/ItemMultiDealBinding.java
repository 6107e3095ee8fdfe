/*
 * Binds the views of the item_multi_deal layout to typed fields, so callers read them without
 * repeated lookups. A caller either inflates the layout through one of the inflate overloads,
 * which pass the new root to bind, or calls bind directly on a view inflated elsewhere. bind looks
 * up each required child by ID in a fixed order. It fails with a NullPointerException naming the
 * first ID it cannot find, so a returned binding never holds a null view.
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

public final class ItemMultiDealBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object as llDealItem.
   */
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

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded.
   */
  private ItemMultiDealBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDisclosure,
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
  public static ItemMultiDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent's layout parameters still apply, then adds the view
   * only when asked. With attachToParent true, parent must be non-null or addView throws.
   */
  @NonNull
  public static ItemMultiDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_multi_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiDealBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before its lookup, so breaking out of this block leaves id
    // naming the missing view.
    missingId: {
      id = R.id.img_disclosure;
      ImageView imgDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (imgDisclosure == null) {
        break missingId;
      }

      // The root itself carries this view, so it is taken by a cast and not by a child lookup. A
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llDealItem = (LinearLayout) rootView;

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

      return new ItemMultiDealBinding((LinearLayout) rootView, imgDisclosure, llDealItem,
          llDealItemDetails, tvMultiDealDiscount, tvMultiDealName, tvMultiDealSold);
    }
    // For example, if only tv_multi_deal_name is absent, the first three lookups pass and id holds
    // that ID here, so the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
