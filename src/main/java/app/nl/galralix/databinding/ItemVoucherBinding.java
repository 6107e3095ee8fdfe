/*
 * Keeps direct references to the eight child views of the item_voucher layout, so callers reach
 * them without repeated lookups. Callers either use inflate, which inflates the layout and hands
 * its root to bind, or call bind on a root that is already inflated. bind looks up each child by
 * id in a fixed order, then builds the binding or throws at the first id it cannot find. Every
 * view reference is final and set once in the private constructor, so an instance never changes
 * after bind returns it.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemVoucherBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached through getRoot. bind casts whatever
   * view it is given to LinearLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout dateWrapper;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgVoucherStatus;

  @NonNull
  public final TextView txtCompanyName;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final TextView txtVoucherCaption;

  @NonNull
  public final TextView txtVoucherValidity;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ItemVoucherBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout dateWrapper,
      @NonNull View divider, @NonNull ImageView imgVoucherStatus,
      @NonNull TextView txtCompanyName, @NonNull TextView txtDate, @NonNull TextView txtLabel,
      @NonNull TextView txtVoucherCaption, @NonNull TextView txtVoucherValidity) {
    this.rootView = rootView;
    this.dateWrapper = dateWrapper;
    this.divider = divider;
    this.imgVoucherStatus = imgVoucherStatus;
    this.txtCompanyName = txtCompanyName;
    this.txtDate = txtDate;
    this.txtLabel = txtLabel;
    this.txtVoucherCaption = txtVoucherCaption;
    this.txtVoucherValidity = txtVoucherValidity;
  }

  /**
   * Narrows the View that ViewBinding.getRoot declares to LinearLayout, so callers can use layout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container and stays detached; the caller
   * must add it to a hierarchy itself.
   */
  @NonNull
  public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater so the root gets layout params that fit it, but attaching is
   * always off there. When attachToParent is true the root is added here by hand, which needs a
   * non-null parent.
   */
  @NonNull
  public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView for each required id in declaration order: date_wrapper, divider,
   * img_voucher_status, then the five text views. If date_wrapper and divider are found but
   * img_voucher_status is not, id still holds that id, the later lookups never run, and the
   * exception names img_voucher_status.
   */
  @NonNull
  public static ItemVoucherBinding bind(@NonNull View rootView) {
    // On a missing child, break out and report the id that was looked up last.
    int id;
    missingId: {
      id = R.id.date_wrapper;
      FrameLayout dateWrapper = ViewBindings.findChildViewById(rootView, id);
      if (dateWrapper == null) {
        break missingId;
      }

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

      id = R.id.txt_company_name;
      TextView txtCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyName == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_label;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.txt_voucher_caption;
      TextView txtVoucherCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtVoucherCaption == null) {
        break missingId;
      }

      id = R.id.txt_voucher_validity;
      TextView txtVoucherValidity = ViewBindings.findChildViewById(rootView, id);
      if (txtVoucherValidity == null) {
        break missingId;
      }

      return new ItemVoucherBinding((LinearLayout) rootView, dateWrapper, divider,
          imgVoucherStatus, txtCompanyName, txtDate, txtLabel, txtVoucherCaption,
          txtVoucherValidity);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows which view is absent instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
