/*
 * Binds the deal-image layout, a FrameLayout holding one ImageView, to a typed field. bind
 * resolves image_deal beneath the given root and either returns the binding or throws a
 * NullPointerException that names the missing id.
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

public final class FragmentDealImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageDeal;

  /**
   * Private; only bind calls it, after image_deal was found.
   */
  private FragmentDealImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageDeal) {
    this.rootView = rootView;
    this.imageDeal = imageDeal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. The optional addView below is the only attach step, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_deal_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_deal;
      ImageView imageDeal = ViewBindings.findChildViewById(rootView, id);
      if (imageDeal == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the root is of another type, even when
      // image_deal exists.
      return new FragmentDealImageBinding((FrameLayout) rootView, imageDeal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
