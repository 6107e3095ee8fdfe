/*
 * Wraps the element_label_discount_carousel layout, whose root is a LinearLayout, and exposes only
 * that root through getRoot. bind looks up no children by id, so it succeeds for any non-null
 * LinearLayout.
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

public final class ElementLabelDiscountCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ElementLabelDiscountCarouselBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementLabelDiscountCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementLabelDiscountCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachment is requested, addView does it
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.element_label_discount_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementLabelDiscountCarouselBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast and be stored. A view of any other type
    // throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ElementLabelDiscountCarouselBinding((LinearLayout) rootView);
  }
}
