/*
 * Gives typed access to the element_icon_favorite_carousel layout through its LinearLayout root.
 * No child views are exposed, so bind only checks the root for null and casts it.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.nl.galralix.R;

public final class ElementIconFavoriteCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stores only the root; any children of the LinearLayout must be reached through getRoot.
   */
  private ElementIconFavoriteCarouselBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementIconFavoriteCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementIconFavoriteCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the LinearLayout itself is returned; it is added to the parent
    // afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.element_icon_favorite_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementIconFavoriteCarouselBinding bind(@NonNull View rootView) {
    // bind does no child lookups, so a layout missing children cannot fail here; only a null root
    // or a root that is not a LinearLayout throws.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ElementIconFavoriteCarouselBinding((LinearLayout) rootView);
  }
}
