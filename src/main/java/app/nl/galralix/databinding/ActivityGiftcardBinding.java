/*
 * Binds the gift card screen's layout to typed fields: a code input, a redeem control with its
 * label, the gift card image and texts, a deals button, a scrim, a message frame with its text,
 * and the toolbar. inflate builds the tree and calls bind, which resolves fourteen children one by
 * one and takes rootLayout from the root by cast. The first missing child stops the process with
 * an exception naming its id, so a returned binding has all fifteen public fields set.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

import com.google.android.material.appbar.AppBarLayout;

import nl.galralix.inputs.TextInput;

public final class ActivityGiftcardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final ImageView giftCardImageView;

  @NonNull
  public final TextView giftCardLabelTextView;

  @NonNull
  public final TextView giftCardTextView;

  /**
   * Typed as TextInput from nl.galralix.inputs, so the view carrying giftcard_code_input must be
   * that class or a subclass for bind to succeed.
   */
  @NonNull
  public final TextInput giftcardCodeInput;

  @NonNull
  public final Button goToDealsButton;

  /**
   * Typed as RelativeLayout, not Button, so callers handle it through View and ViewGroup methods
   * such as setOnClickListener.
   */
  @NonNull
  public final RelativeLayout redeemButton;

  @NonNull
  public final TextView redeemButtonTextView;

  /**
   * The root itself, held a second time under this name; bind does not search for it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed as plain View, so any view class with the scrim id satisfies bind.
   */
  @NonNull
  public final View scrim;

  @NonNull
  public final FrameLayout toastMessageFrameLayout;

  @NonNull
  public final TextView toastMessageTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind. It stores the views as given without checks and
   * relies on bind's null tests.
   */
  private ActivityGiftcardBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView backgroundImageView, @NonNull RelativeLayout contentView,
      @NonNull ImageView giftCardImageView, @NonNull TextView giftCardLabelTextView,
      @NonNull TextView giftCardTextView, @NonNull TextInput giftcardCodeInput,
      @NonNull Button goToDealsButton, @NonNull RelativeLayout redeemButton,
      @NonNull TextView redeemButtonTextView, @NonNull ConstraintLayout rootLayout,
      @NonNull View scrim, @NonNull FrameLayout toastMessageFrameLayout,
      @NonNull TextView toastMessageTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backgroundImageView = backgroundImageView;
    this.contentView = contentView;
    this.giftCardImageView = giftCardImageView;
    this.giftCardLabelTextView = giftCardLabelTextView;
    this.giftCardTextView = giftCardTextView;
    this.giftcardCodeInput = giftcardCodeInput;
    this.goToDealsButton = goToDealsButton;
    this.redeemButton = redeemButton;
    this.redeemButtonTextView = redeemButtonTextView;
    this.rootLayout = rootLayout;
    this.scrim = scrim;
    this.toastMessageFrameLayout = toastMessageFrameLayout;
    this.toastMessageTextView = toastMessageTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with the parent lending only layout parameters; with attachToParent true,
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_giftcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftcardBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups follow field order from app_bar to toolbar. If, say, redeemButton is absent, id
    // holds R.id.redeemButton when the break skips the remaining lookups.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.content_view;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.giftCardImageView;
      ImageView giftCardImageView = ViewBindings.findChildViewById(rootView, id);
      if (giftCardImageView == null) {
        break missingId;
      }

      id = R.id.giftCardLabelTextView;
      TextView giftCardLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (giftCardLabelTextView == null) {
        break missingId;
      }

      id = R.id.giftCardTextView;
      TextView giftCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (giftCardTextView == null) {
        break missingId;
      }

      id = R.id.giftcard_code_input;
      // The generic lookup returns whatever view has this id; if that view is not a TextInput, the
      // assignment throws ClassCastException rather than leaving the block.
      TextInput giftcardCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (giftcardCodeInput == null) {
        break missingId;
      }

      id = R.id.goToDealsButton;
      Button goToDealsButton = ViewBindings.findChildViewById(rootView, id);
      if (goToDealsButton == null) {
        break missingId;
      }

      id = R.id.redeemButton;
      RelativeLayout redeemButton = ViewBindings.findChildViewById(rootView, id);
      if (redeemButton == null) {
        break missingId;
      }

      id = R.id.redeemButtonTextView;
      TextView redeemButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (redeemButtonTextView == null) {
        break missingId;
      }

      // rootLayout is taken by cast, with no lookup and no change to id, so the scrim lookup that
      // follows still reports its own id on failure; a root other than ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.scrim;
      View scrim = ViewBindings.findChildViewById(rootView, id);
      if (scrim == null) {
        break missingId;
      }

      id = R.id.toastMessageFrameLayout;
      FrameLayout toastMessageFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (toastMessageFrameLayout == null) {
        break missingId;
      }

      id = R.id.toastMessageTextView;
      TextView toastMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (toastMessageTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views; the root is cast again for the
      // private rootView field.
      return new ActivityGiftcardBinding((ConstraintLayout) rootView, appBar, backgroundImageView,
          contentView, giftCardImageView, giftCardLabelTextView, giftCardTextView,
          giftcardCodeInput, goToDealsButton, redeemButton, redeemButtonTextView, rootLayout, scrim,
          toastMessageFrameLayout, toastMessageTextView, toolbar);
    }
    // getResourceName yields text of the form package:id/entry, so the message names the absent
    // view, for example ending in id/scrim.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
