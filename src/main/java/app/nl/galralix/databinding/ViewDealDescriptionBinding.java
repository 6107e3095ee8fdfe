/*
 * Binds the deal description layout, whose LinearLayout root has no children referenced by id.
 * Both inflate methods pass the new view to bind, which only checks for null and casts the root.
 * The binding therefore exposes nothing but getRoot().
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

public final class ViewDealDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewDealDescriptionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDealDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDealDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only by the addView below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_deal_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDealDescriptionBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path. This explicit check is the only
    // validation and names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new ViewDealDescriptionBinding((LinearLayout) rootView);
  }
}
