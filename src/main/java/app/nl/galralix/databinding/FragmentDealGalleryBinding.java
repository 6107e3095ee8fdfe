/*
 * Binds the deal-gallery layout, a FrameLayout root with one RecyclerView for images, to a typed
 * field. inflate creates the view tree and passes it to bind, which requires the
 * imagesRecyclerView child and throws a NullPointerException naming it when it is absent.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class FragmentDealGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView imagesRecyclerView;

  /**
   * Private; reached only from bind once imagesRecyclerView is known to be non-null.
   */
  private FragmentDealGalleryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView imagesRecyclerView) {
    this.rootView = rootView;
    this.imagesRecyclerView = imagesRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives this layout's root. Attaching happens
    // only afterwards, through addView on a non-null parent.
    View root = inflater.inflate(R.layout.fragment_deal_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imagesRecyclerView;
      RecyclerView imagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imagesRecyclerView == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the root is of another type, even when
      // the RecyclerView exists.
      return new FragmentDealGalleryBinding((FrameLayout) rootView, imagesRecyclerView);
    }
    // Only one id is checked, so a failure here always names imagesRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
