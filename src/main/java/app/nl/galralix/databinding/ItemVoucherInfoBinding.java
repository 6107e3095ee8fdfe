/*
 * Holds typed references to the six child views of the item_voucher_info layout: a divider, a
 * disclosure image and four text views. inflate builds the view tree and passes the root to bind,
 * and bind can also be called directly on an existing root. bind resolves each child by id in turn
 * and throws at the first one it cannot find, so an instance always carries a full set of final,
 * non-null references.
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

public final class ItemVoucherInfoBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so a layout with a different top element fails
   * there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgDisclosure;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDeal;

  @NonNull
  public final TextView txtPersonsAndTime;

  private ItemVoucherInfoBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView imgDisclosure, @NonNull TextView txtCompany, @NonNull TextView txtDate,
      @NonNull TextView txtDeal, @NonNull TextView txtPersonsAndTime) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgDisclosure = imgDisclosure;
    this.txtCompany = txtCompany;
    this.txtDate = txtDate;
    this.txtDeal = txtDeal;
    this.txtPersonsAndTime = txtPersonsAndTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflated root is detached and gets no layout params from a container.
   */
  @NonNull
  public static ItemVoucherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only to build layout params and is told not to attach. The root
   * is added here when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ItemVoucherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_voucher_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves divider, img_disclosure, txt_company, txt_date, txt_deal and txt_persons_and_time in
   * that order. Every id is stored before its lookup, so on a break the variable holds the id of
   * the view that was not found.
   */
  @NonNull
  public static ItemVoucherInfoBinding bind(@NonNull View rootView) {
    // On a missing child, break out and report the id that was looked up last.
    int id;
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

      id = R.id.txt_company;
      TextView txtCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_deal;
      TextView txtDeal = ViewBindings.findChildViewById(rootView, id);
      if (txtDeal == null) {
        break missingId;
      }

      id = R.id.txt_persons_and_time;
      TextView txtPersonsAndTime = ViewBindings.findChildViewById(rootView, id);
      if (txtPersonsAndTime == null) {
        break missingId;
      }

      // Reached only when all six children exist below rootView.
      return new ItemVoucherInfoBinding((LinearLayout) rootView, divider, imgDisclosure, txtCompany,
          txtDate, txtDeal, txtPersonsAndTime);
    }
    // Example: with txt_deal absent, the first four lookups succeed, id holds txt_deal's id, and
    // the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
