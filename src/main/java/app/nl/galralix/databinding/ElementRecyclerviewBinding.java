/*
 * Wraps the element_recyclerview layout, whose root is a RecyclerView and the only view exposed.
 * bind checks for null and casts. Both inflate methods inflate unattached and pass the result to
 * bind.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.nl.galralix.R;

public final class ElementRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private ElementRecyclerviewBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching. addView attaches it only when attachToParent is
    // true, and it needs a non-null parent then.
    View root = inflater.inflate(R.layout.element_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementRecyclerviewBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast. A root that is not a RecyclerView
    // throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ElementRecyclerviewBinding((RecyclerView) rootView);
  }
}
