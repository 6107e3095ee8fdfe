/*
 * Binds the fragment_payment_too_much layout, rooted at a LinearLayout, and exposes six
 * descendants as typed final fields. inflate builds the tree and passes its root to bind. bind
 * resolves each id in turn, stops at the first missing view with a NullPointerException naming it,
 * and otherwise builds the instance through the private constructor.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class FragmentPaymentTooMuchBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind's cast requires the layout root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout continueButtonWrapper;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final RelativeLayout rlBtnContinue;

  @NonNull
  public final TextView txtContinue;

  @NonNull
  public final TextView txtPaymentMessage;

  @NonNull
  public final TextView txtPaymentStatus;

  /**
   * Reachable only from bind, which guarantees every argument is non-null.
   */
  private FragmentPaymentTooMuchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout continueButtonWrapper, @NonNull ImageView imgStatus,
      @NonNull RelativeLayout rlBtnContinue, @NonNull TextView txtContinue,
      @NonNull TextView txtPaymentMessage, @NonNull TextView txtPaymentStatus) {
    this.rootView = rootView;
    this.continueButtonWrapper = continueButtonWrapper;
    this.imgStatus = imgStatus;
    this.rlBtnContinue = rlBtnContinue;
    this.txtContinue = txtContinue;
    this.txtPaymentMessage = txtPaymentMessage;
    this.txtPaymentStatus = txtPaymentStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentTooMuchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentTooMuchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, is returned. Attachment follows by
    // hand.
    View root = inflater.inflate(R.layout.fragment_payment_too_much, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches descendants of rootView only, through ViewBindings.findChildViewById.
   */
  @NonNull
  public static FragmentPaymentTooMuchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each break carries the current id out to the error path, and the success path returns inside
    // the block.
    missingId: {
      id = R.id.continue_button_wrapper;
      FrameLayout continueButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (continueButtonWrapper == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.rl_btn_continue;
      RelativeLayout rlBtnContinue = ViewBindings.findChildViewById(rootView, id);
      if (rlBtnContinue == null) {
        break missingId;
      }

      id = R.id.txt_continue;
      TextView txtContinue = ViewBindings.findChildViewById(rootView, id);
      if (txtContinue == null) {
        break missingId;
      }

      id = R.id.txt_payment_message;
      TextView txtPaymentMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentMessage == null) {
        break missingId;
      }

      id = R.id.txt_payment_status;
      TextView txtPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentStatus == null) {
        break missingId;
      }

      // All six lookups have passed by here. The root cast is the last thing that can still fail.
      return new FragmentPaymentTooMuchBinding((LinearLayout) rootView, continueButtonWrapper,
          imgStatus, rlBtnContinue, txtContinue, txtPaymentMessage, txtPaymentStatus);
    }
    // Trace: if rl_btn_continue is absent, id holds R.id.rl_btn_continue, and its full resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
