/*
 * Wraps the element_recyclerview_horizontal layout, whose root is a RecyclerView and the only view
 * exposed. The structure matches ElementRecyclerviewBinding except for the layout it inflates.
 * bind checks for null and casts the root.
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

public final class ElementRecyclerviewHorizontalBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private ElementRecyclerviewHorizontalBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementRecyclerviewHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementRecyclerviewHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here. addView below attaches the view on request
    // and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.element_recyclerview_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementRecyclerviewHorizontalBinding bind(@NonNull View rootView) {
    // A null root is rejected here, since the cast alone would let it through. A non-RecyclerView
    // root throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ElementRecyclerviewHorizontalBinding((RecyclerView) rootView);
  }
}
