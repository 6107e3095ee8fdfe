/*
 * Binds the item_multi_donation layout to the same field names and view IDs that the multi-deal
 * item binding uses, so this layout must also declare img_disclosure, ll_deal_item_details and the
 * three tv_multi_deal text views. The inflate overloads create the layout and pass its root to
 * bind, which checks each child in order. bind throws a NullPointerException naming the first
 * missing ID, so a returned binding has no null fields.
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

public final class ItemMultiDonationBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as llDealItem.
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
   * Private; bind calls it only after all lookups have succeeded.
   */
  private ItemMultiDonationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDisclosure, @NonNull LinearLayout llDealItem,
      @NonNull LinearLayout llDealItemDetails, @NonNull TextView tvMultiDealDiscount,
      @NonNull TextView tvMultiDealName, @NonNull TextView tvMultiDealSold) {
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
  public static ItemMultiDonationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the view to parent only when attachToParent is true; in that case
   * parent must not be null.
   */
  @NonNull
  public static ItemMultiDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_multi_donation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiDonationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before every lookup, so breaking out of this block leaves it set to the
    // missing view's ID.
    missingId: {
      id = R.id.img_disclosure;
      ImageView imgDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (imgDisclosure == null) {
        break missingId;
      }

      // The root itself is the deal item layout, so it is cast rather than searched for. A root
      // that is not a LinearLayout throws ClassCastException.
      LinearLayout llDealItem = (LinearLayout) rootView;

      id = R.id.ll_deal_item_details;
      LinearLayout llDealItemDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDealItemDetails == null) {
        break missingId;
      }

      // Typed lookup: a view with this ID but of a class other than TextView throws
      // ClassCastException instead of reaching the break.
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

      // Reached only after all five child lookups return non-null views.
      return new ItemMultiDonationBinding((LinearLayout) rootView, imgDisclosure, llDealItem,
          llDealItemDetails, tvMultiDealDiscount, tvMultiDealName, tvMultiDealSold);
    }
    // For example, if tv_multi_deal_sold is the only view absent, the four earlier lookups pass
    // and the message names tv_multi_deal_sold.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
