/*
 * Binds a gallery item layout: a LinearLayout root around one ImageView, reached through
 * dealGalleryImg. inflate builds the view, bind finds the image by the deal_gallery_img id, and
 * the result keeps both references.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class DealGalleryImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dealGalleryImg;

  private DealGalleryImageItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dealGalleryImg) {
    this.rootView = rootView;
    this.dealGalleryImg = dealGalleryImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealGalleryImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealGalleryImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so it needs a non-null parent; the one-argument
    // inflate passes null and false and so never attaches.
    View root = inflater.inflate(R.layout.deal_gallery_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealGalleryImageItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.deal_gallery_img;
      // The lookup result is assigned as an ImageView, so a view of another type under this id
      // throws ClassCastException here.
      ImageView dealGalleryImg = ViewBindings.findChildViewById(rootView, id);
      if (dealGalleryImg == null) {
        break missingId;
      }

      return new DealGalleryImageItemBinding((LinearLayout) rootView, dealGalleryImg);
    }
    // Reached only when the image is absent, so the message always names deal_gallery_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
