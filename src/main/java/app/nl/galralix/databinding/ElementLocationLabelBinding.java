/*
 * Wraps the element_location_label layout, whose root is a single TextView exposed only through
 * getRoot. Both inflate methods inflate it unattached and call bind, which checks for null and
 * casts.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.nl.galralix.R;

public final class ElementLocationLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ElementLocationLabelBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementLocationLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementLocationLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, addView below adds the view and needs a non-null parent.
    // Otherwise the parent only provides layout parameters.
    View root = inflater.inflate(R.layout.element_location_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementLocationLabelBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast and be stored. A root that is not a
    // TextView throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ElementLocationLabelBinding((TextView) rootView);
  }
}
