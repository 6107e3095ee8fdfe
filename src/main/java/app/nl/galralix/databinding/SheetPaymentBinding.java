/*
 * Binds the sheet_payment layout: a LinearLayout root holding an info-message FrameLayout and its
 * TextView, a LinearLayout with secure-payment text, and a RelativeLayout with a status TextView.
 * inflate builds the tree and bind looks up the six inner views in a fixed order, stopping at the
 * first missing one with an exception. The private constructor sets every field once, and
 * bottomsheet is the root itself.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class SheetPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same LinearLayout as rootView, because bind assigns the cast root here.
   */
  @NonNull
  public final LinearLayout bottomsheet;

  @NonNull
  public final FrameLayout flInfoMessageWrapper;

  @NonNull
  public final LinearLayout llPaymentSecure;

  @NonNull
  public final RelativeLayout rlBtnPayment;

  @NonNull
  public final TextView txtInfoMessage;

  @NonNull
  public final TextView txtPaymentSecure;

  @NonNull
  public final TextView txtPaymentStatusButton;

  private SheetPaymentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomsheet,
      @NonNull FrameLayout flInfoMessageWrapper, @NonNull LinearLayout llPaymentSecure,
      @NonNull RelativeLayout rlBtnPayment, @NonNull TextView txtInfoMessage,
      @NonNull TextView txtPaymentSecure, @NonNull TextView txtPaymentStatusButton) {
    this.rootView = rootView;
    this.bottomsheet = bottomsheet;
    this.flInfoMessageWrapper = flInfoMessageWrapper;
    this.llPaymentSecure = llPaymentSecure;
    this.rlBtnPayment = rlBtnPayment;
    this.txtInfoMessage = txtInfoMessage;
    this.txtPaymentSecure = txtPaymentSecure;
    this.txtPaymentStatusButton = txtPaymentStatusButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and its layout_* attributes unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; when attachToParent is true it must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.sheet_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetPaymentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-LinearLayout root throws ClassCastException
      // before any missing-view error can occur.
      LinearLayout bottomsheet = (LinearLayout) rootView;

      // The six lookups run in this order. For example, if fl_info_message_wrapper and
      // ll_payment_secure exist but rl_btn_payment does not, id is left at R.id.rl_btn_payment,
      // the three text views are never searched, and the message names rl_btn_payment.
      id = R.id.fl_info_message_wrapper;
      // findChildViewById searches descendants of the root only, so nested views such as the text
      // inside these containers are found from the root directly.
      FrameLayout flInfoMessageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (flInfoMessageWrapper == null) {
        break missingId;
      }

      id = R.id.ll_payment_secure;
      LinearLayout llPaymentSecure = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentSecure == null) {
        break missingId;
      }

      id = R.id.rl_btn_payment;
      RelativeLayout rlBtnPayment = ViewBindings.findChildViewById(rootView, id);
      if (rlBtnPayment == null) {
        break missingId;
      }

      id = R.id.txt_info_message;
      TextView txtInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoMessage == null) {
        break missingId;
      }

      id = R.id.txt_payment_secure;
      TextView txtPaymentSecure = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentSecure == null) {
        break missingId;
      }

      id = R.id.txt_payment_status_button;
      TextView txtPaymentStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentStatusButton == null) {
        break missingId;
      }

      return new SheetPaymentBinding((LinearLayout) rootView, bottomsheet, flInfoMessageWrapper,
          llPaymentSecure, rlBtnPayment, txtInfoMessage, txtPaymentSecure, txtPaymentStatusButton);
    }
    // id holds the ID of the lookup that broke out of the block; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
