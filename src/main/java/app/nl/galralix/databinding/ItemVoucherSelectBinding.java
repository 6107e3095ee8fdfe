/*
 * Binds the item_voucher_select layout to typed references for a checkbox, a divider, a text view
 * and the wrapper layout. inflate creates the view tree and delegates to bind. bind finds three
 * children by id and throws at the first one missing. Unlike the other references, the wrapper is
 * not looked up: it is the root view itself, so itemWrapper and getRoot return the same object.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemVoucherSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbVoucherStatus;

  @NonNull
  public final View divider;

  /**
   * Same object as rootView, set in bind by casting the root, not by searching for an id.
   */
  @NonNull
  public final LinearLayout itemWrapper;

  @NonNull
  public final TextView txtVoucherName;

  private ItemVoucherSelectBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbVoucherStatus, @NonNull View divider,
      @NonNull LinearLayout itemWrapper, @NonNull TextView txtVoucherName) {
    this.rootView = rootView;
    this.cbVoucherStatus = cbVoucherStatus;
    this.divider = divider;
    this.itemWrapper = itemWrapper;
    this.txtVoucherName = txtVoucherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoucherSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoucherSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off in the inflater call. When attachToParent is true the root is added
    // by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_voucher_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks cb_voucher_status and divider, casts the root for itemWrapper, then checks
   * txt_voucher_name.
   */
  @NonNull
  public static ItemVoucherSelectBinding bind(@NonNull View rootView) {
    // On a missing child, break out and report the id that was looked up last.
    int id;
    missingId: {
      id = R.id.cb_voucher_status;
      AppCompatCheckBox cbVoucherStatus = ViewBindings.findChildViewById(rootView, id);
      if (cbVoucherStatus == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is the wrapper, so no lookup is needed. If the root is not a LinearLayout this
      // throws ClassCastException before txt_voucher_name is ever checked.
      LinearLayout itemWrapper = (LinearLayout) rootView;

      id = R.id.txt_voucher_name;
      TextView txtVoucherName = ViewBindings.findChildViewById(rootView, id);
      if (txtVoucherName == null) {
        break missingId;
      }

      return new ItemVoucherSelectBinding((LinearLayout) rootView, cbVoucherStatus, divider,
          itemWrapper, txtVoucherName);
    }
    // id never refers to the wrapper, since the wrapper has no lookup. The message can only name
    // one of the three searched children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
