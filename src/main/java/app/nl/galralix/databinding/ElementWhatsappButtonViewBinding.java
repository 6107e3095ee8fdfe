/*
 * Binds the element_whatsapp_button_view layout: a ConstraintLayout root with five views found by
 * id: two AppCompatImageViews, a FrameLayout, an AppCompatTextView and a LinearLayout. bind looks
 * these up one after another and stops at the first that is missing, throwing a
 * NullPointerException that names that id. The root is exposed twice, through getRoot and as
 * whatsappButtonView.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ElementWhatsappButtonViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnCloseMessageCloud;

  @NonNull
  public final AppCompatImageView btnProfilePicture;

  @NonNull
  public final FrameLayout btnProfilePictureWrapper;

  @NonNull
  public final AppCompatTextView tvMessageCloudLabel;

  /**
   * Holds the same object as rootView, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout whatsappButtonView;

  @NonNull
  public final LinearLayout wrapperMessageCloud;

  /**
   * Private, so every instance has passed bind's lookups, which keeps all six public view fields
   * non-null.
   */
  private ElementWhatsappButtonViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnCloseMessageCloud,
      @NonNull AppCompatImageView btnProfilePicture,
      @NonNull FrameLayout btnProfilePictureWrapper,
      @NonNull AppCompatTextView tvMessageCloudLabel,
      @NonNull ConstraintLayout whatsappButtonView,
      @NonNull LinearLayout wrapperMessageCloud) {
    this.rootView = rootView;
    this.btnCloseMessageCloud = btnCloseMessageCloud;
    this.btnProfilePicture = btnProfilePicture;
    this.btnProfilePictureWrapper = btnProfilePictureWrapper;
    this.tvMessageCloudLabel = tvMessageCloudLabel;
    this.whatsappButtonView = whatsappButtonView;
    this.wrapperMessageCloud = wrapperMessageCloud;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementWhatsappButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementWhatsappButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout parameters from that
    // parent. The attach is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.element_whatsapp_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementWhatsappButtonViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the error names the earliest
      // one, btn_close_message_cloud before btn_profile_picture and so on.
      id = R.id.btn_close_message_cloud;
      // The lookup's result is cast to the declared type on assignment, so a view with this id but
      // another type throws ClassCastException rather than breaking out.
      AppCompatImageView btnCloseMessageCloud = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseMessageCloud == null) {
        break missingId;
      }

      id = R.id.btn_profile_picture;
      AppCompatImageView btnProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (btnProfilePicture == null) {
        break missingId;
      }

      id = R.id.btn_profile_picture_wrapper;
      FrameLayout btnProfilePictureWrapper = ViewBindings.findChildViewById(rootView, id);
      if (btnProfilePictureWrapper == null) {
        break missingId;
      }

      id = R.id.tv_message_cloud_label;
      AppCompatTextView tvMessageCloudLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCloudLabel == null) {
        break missingId;
      }

      // The root alias sets no id, so if the next lookup fails, id already holds
      // wrapper_message_cloud. A root that is not a ConstraintLayout throws here, before that
      // lookup.
      ConstraintLayout whatsappButtonView = (ConstraintLayout) rootView;

      id = R.id.wrapper_message_cloud;
      LinearLayout wrapperMessageCloud = ViewBindings.findChildViewById(rootView, id);
      if (wrapperMessageCloud == null) {
        break missingId;
      }

      return new ElementWhatsappButtonViewBinding((ConstraintLayout) rootView,
          btnCloseMessageCloud, btnProfilePicture, btnProfilePictureWrapper, tvMessageCloudLabel,
          whatsappButtonView, wrapperMessageCloud);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
