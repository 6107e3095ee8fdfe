/*
 * Gives typed access to the six child views of the item_voucher_company layout: a divider, a
 * status image and four text views. A caller obtains an instance through inflate, which inflates
 * the layout and delegates to bind, or by calling bind on an existing root. bind resolves the
 * children in a fixed order and throws at the first id it cannot resolve, so a returned binding
 * always has every reference filled. The references are final and never reassigned afterwards.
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

public final class ItemVoucherCompanyBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so this type must match the layout's top element.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgVoucherStatus;

  @NonNull
  public final TextView txtVoucherName;

  @NonNull
  public final TextView txtVoucherShare;

  @NonNull
  public final TextView txtVoucherStatus;

  @NonNull
  public final TextView txtVoucherValidity;

  /**
   * Only bind calls this, and only after all six lookups have found their views.
   */
  private ItemVoucherCompanyBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView imgVoucherStatus, @NonNull TextView txtVoucherName,
      @NonNull TextView txtVoucherShare, @NonNull TextView txtVoucherStatus,
      @NonNull TextView txtVoucherValidity) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgVoucherStatus = imgVoucherStatus;
    this.txtVoucherName = txtVoucherName;
    this.txtVoucherShare = txtVoucherShare;
    this.txtVoucherStatus = txtVoucherStatus;
    this.txtVoucherValidity = txtVoucherValidity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without container layout params.
   */
  @NonNull
  public static ItemVoucherCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Hands the parent to the inflater only to get matching layout params, never to attach, then
   * adds the root itself when attachToParent is true. A true flag needs a non-null parent.
   */
  @NonNull
  public static ItemVoucherCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_voucher_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of lookup is divider, img_voucher_status, txt_voucher_name, txt_voucher_share,
   * txt_voucher_status, txt_voucher_validity. The first lookup that returns null leaves the
   * labelled block, and later ids are never checked.
   */
  @NonNull
  public static ItemVoucherCompanyBinding bind(@NonNull View rootView) {
    // On a missing child, break out and report the id that was looked up last.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_voucher_status;
      ImageView imgVoucherStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgVoucherStatus == null) {
        break missingId;
      }

      id = R.id.txt_voucher_name;
      TextView txtVoucherName = ViewBindings.findChildViewById(rootView, id);
      if (txtVoucherName == null) {
        break missingId;
      }

      id = R.id.txt_voucher_share;
      TextView txtVoucherShare = ViewBindings.findChildViewById(rootView, id);
      if (txtVoucherShare == null) {
        break missingId;
      }

      id = R.id.txt_voucher_status;
      TextView txtVoucherStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtVoucherStatus == null) {
        break missingId;
      }

      id = R.id.txt_voucher_validity;
      TextView txtVoucherValidity = ViewBindings.findChildViewById(rootView, id);
      if (txtVoucherValidity == null) {
        break missingId;
      }

      // All six children were found. The LinearLayout cast is the last point where bind can fail,
      // with ClassCastException.
      return new ItemVoucherCompanyBinding((LinearLayout) rootView, divider, imgVoucherStatus,
          txtVoucherName, txtVoucherShare, txtVoucherStatus, txtVoucherValidity);
    }
    // For a missing txt_voucher_share, id still holds that id from just before its lookup, and
    // getResourceName turns it into a readable name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
