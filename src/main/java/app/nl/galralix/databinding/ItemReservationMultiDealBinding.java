/*
 * Binds the item_reservation_multi_deal layout, whose root is a LinearLayout, to a divider, a
 * disclosure image and two text views. The llDealItem field is the root itself. inflate builds the
 * views and defers to bind, which looks up four child ids in order and throws, naming the first
 * absent one. Once constructed, the binding's fields are final and all non-null.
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

public final class ItemReservationMultiDealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgDisclosure;

  /**
   * This is the same object as rootView; bind assigns it from the root instead of searching for
   * it.
   */
  @NonNull
  public final LinearLayout llDealItem;

  @NonNull
  public final TextView txtMultiDealDiscountSold;

  @NonNull
  public final TextView txtMultiDealName;

  private ItemReservationMultiDealBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView imgDisclosure, @NonNull LinearLayout llDealItem,
      @NonNull TextView txtMultiDealDiscountSold, @NonNull TextView txtMultiDealName) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgDisclosure = imgDisclosure;
    this.llDealItem = llDealItem;
    this.txtMultiDealDiscountSold = txtMultiDealDiscountSold;
    this.txtMultiDealName = txtMultiDealName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReservationMultiDealBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReservationMultiDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params here; adding to parent happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_reservation_multi_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReservationMultiDealBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Lookups follow the field order, and the first null breaks with id still set to that view's
    // id, so the message names exactly one missing view.
    missingId: {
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

      // findChildViewById searches only the root's descendants, so this field is taken from the
      // root by cast. It cannot be missing, but it throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout llDealItem = (LinearLayout) rootView;

      // Because the previous step did no lookup, id still holds R.id.img_disclosure until this
      // assignment; setting it here keeps a failure below from naming the wrong view.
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

      // llDealItem and rootView are the same reference, so changes made through either one affect
      // the same view.
      return new ItemReservationMultiDealBinding((LinearLayout) rootView, divider, imgDisclosure,
          llDealItem, txtMultiDealDiscountSold, txtMultiDealName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
