/*
 * Gives typed access to the element_hotel_deal_button layout: its wrapper, icon, caption and label
 * views. inflate builds the hierarchy and passes the root to bind, which uses the
 * LinearLayoutCompat root as buttonContainer and looks up button_deal_wrapper, iv_icon,
 * tv_button_caption and tv_button_label in that order. The first id not found ends the lookup and
 * is named in a NullPointerException, so a returned binding never holds a null view.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ElementHotelDealButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The same object as the root; bind takes it by cast, so it cannot be missing the way the other
   * children can.
   */
  @NonNull
  public final LinearLayoutCompat buttonContainer;

  @NonNull
  public final RelativeLayout buttonDealWrapper;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Child found under R.id.tv_button_caption; searched after the icon and before the label.
   */
  @NonNull
  public final TextView tvButtonCaption;

  @NonNull
  public final TextView tvButtonLabel;

  private ElementHotelDealButtonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat buttonContainer, @NonNull RelativeLayout buttonDealWrapper,
      @NonNull ImageView ivIcon, @NonNull TextView tvButtonCaption,
      @NonNull TextView tvButtonLabel) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.buttonDealWrapper = buttonDealWrapper;
    this.ivIcon = ivIcon;
    this.tvButtonCaption = tvButtonCaption;
    this.tvButtonLabel = tvButtonLabel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementHotelDealButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementHotelDealButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayoutCompat root is returned for bind; the parent, when
    // given, supplies layout params and gets the view by addView only if attachToParent is true.
    View root = inflater.inflate(R.layout.element_hotel_deal_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementHotelDealButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    LinearLayoutCompat buttonContainer = (LinearLayoutCompat) rootView;

    int id;
    // Each search sets id first, so leaving the block early keeps id on the failed view; for
    // example, a layout without tv_button_caption is reported under that id even though the
    // wrapper and icon were found.
    missingId: {
      id = R.id.button_deal_wrapper;
      RelativeLayout buttonDealWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buttonDealWrapper == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_button_caption;
      TextView tvButtonCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonCaption == null) {
        break missingId;
      }

      id = R.id.tv_button_label;
      TextView tvButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonLabel == null) {
        break missingId;
      }

      // Reached only when all four searches succeed; the root fills both rootView and
      // buttonContainer.
      return new ElementHotelDealButtonBinding((LinearLayoutCompat) rootView, buttonContainer,
          buttonDealWrapper, ivIcon, tvButtonCaption, tvButtonLabel);
    }
    // The exception names the full resource, package, type and entry, rather than the bare integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
