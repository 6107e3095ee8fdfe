/*
 * Wraps the element_listview layout, whose root is itself a list view and is the only view
 * exposed. bind checks for null and casts, and looks up nothing by id. Both inflate methods pass
 * their result to bind.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.nl.galralix.R;
import app.nl.galralix.view.ListView;

/**
 * The root type is app.nl.galralix.view.ListView, the imported class, not
 * android.widget.ListView.
 */
public final class ElementListviewBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  private ElementListviewBinding(@NonNull ListView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. addView does so below when attachToParent is true, and
    // throws NullPointerException if the parent is null.
    View root = inflater.inflate(R.layout.element_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementListviewBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast. A root of any class other than the
    // imported ListView throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ElementListviewBinding((ListView) rootView);
  }
}
