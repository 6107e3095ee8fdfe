/*
 * Maps the item_payment layout onto nine typed child views plus the root LinearLayout. inflate
 * produces the view tree and delegates to bind, which checks the children one by one in
 * alphabetical field order. bind stops at the first absent id and turns it into a
 * NullPointerException carrying the resource name. Construction happens only after every lookup
 * succeeds, so callers of either factory receive a binding whose public fields are all non-null,
 * never a partial one.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemPaymentBinding implements ViewBinding {
  /**
   * Held privately; getRoot is the only way out, typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cbExtraOption;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgDisclosure;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final RelativeLayout paymentSelectionWrapper;

  @NonNull
  public final TextView txtMeta;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  private ItemPaymentBinding(@NonNull LinearLayout rootView, @NonNull ImageView cbExtraOption,
      @NonNull View divider, @NonNull ImageView imgDisclosure, @NonNull ImageView imgLogo,
      @NonNull LinearLayout layoutContainer, @NonNull RelativeLayout paymentSelectionWrapper,
      @NonNull TextView txtMeta, @NonNull TextView txtSubtitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cbExtraOption = cbExtraOption;
    this.divider = divider;
    this.imgDisclosure = imgDisclosure;
    this.imgLogo = imgLogo;
    this.layoutContainer = layoutContainer;
    this.paymentSelectionWrapper = paymentSelectionWrapper;
    this.txtMeta = txtMeta;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent's layout params but left detached. addView below
    // attaches it only on request and requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.item_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so at any break id names exactly the view that
      // failed. Views later in the order are never checked.
      id = R.id.cb_extra_option;
      ImageView cbExtraOption = ViewBindings.findChildViewById(rootView, id);
      if (cbExtraOption == null) {
        break missingId;
      }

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

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.layout_container;
      // findChildViewById returns whatever type the call site expects. A view with this id but of
      // another class would fail with ClassCastException rather than the missing-view error.
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.payment_selection_wrapper;
      RelativeLayout paymentSelectionWrapper = ViewBindings.findChildViewById(rootView, id);
      if (paymentSelectionWrapper == null) {
        break missingId;
      }

      id = R.id.txt_meta;
      TextView txtMeta = ViewBindings.findChildViewById(rootView, id);
      if (txtMeta == null) {
        break missingId;
      }

      id = R.id.txt_subtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws; every child here was already verified
      // non-null.
      return new ItemPaymentBinding((LinearLayout) rootView, cbExtraOption, divider, imgDisclosure,
          imgLogo, layoutContainer, paymentSelectionWrapper, txtMeta, txtSubtitle, txtTitle);
    }
    // Example: if only txt_meta is missing, the six earlier lookups pass and the message reads
    // Missing required view with ID: followed by a name of the form package:id/txt_meta.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
