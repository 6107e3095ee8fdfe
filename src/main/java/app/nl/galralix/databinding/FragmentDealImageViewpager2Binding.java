/*
 * Binds the fragment_deal_image_viewpager2 layout, a FrameLayout holding one ImageView, to a typed
 * field. inflate hands the new tree to bind, which requires image_deal and otherwise throws a
 * NullPointerException naming it.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class FragmentDealImageViewpager2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageDeal;

  /**
   * Private; reached only from bind after image_deal is found.
   */
  private FragmentDealImageViewpager2Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageDeal) {
    this.rootView = rootView;
    this.imageDeal = imageDeal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealImageViewpager2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealImageViewpager2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind works on this layout's own root. When attachToParent is
    // true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_deal_image_viewpager2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealImageViewpager2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_deal;
      // bind checks only this id and the root type. It therefore also accepts a FrameLayout tree
      // inflated from fragment_deal_image, because that tree has an image_deal child as well.
      ImageView imageDeal = ViewBindings.findChildViewById(rootView, id);
      if (imageDeal == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new FragmentDealImageViewpager2Binding((FrameLayout) rootView, imageDeal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
