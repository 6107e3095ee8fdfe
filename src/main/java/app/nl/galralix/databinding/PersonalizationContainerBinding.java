/*
 * Wraps the personalization_container layout, whose only exposed view is its LinearLayout root,
 * also available as linearLayoutContainer. inflate parses the layout and calls bind, which needs
 * no id lookups and just casts the root.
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

public final class PersonalizationContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutContainer;

  private PersonalizationContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutContainer) {
    this.rootView = rootView;
    this.linearLayoutContainer = linearLayoutContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalizationContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalizationContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.personalization_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalizationContainerBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so without this check a null root would yield a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the container; a root of another type throws ClassCastException here.
    LinearLayout linearLayoutContainer = (LinearLayout) rootView;

    return new PersonalizationContainerBinding((LinearLayout) rootView, linearLayoutContainer);
  }
}
