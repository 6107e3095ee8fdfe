/*
 * Binds the layout_inspirations_drawer layout to typed references for its two RecyclerViews and
 * its content layout. inflate builds the view tree and hands the root to bind. bind searches by id
 * for the two lists and throws at the first one missing. The content layout is not searched for:
 * it is the root cast to ConstraintLayout, so contentView and getRoot return the same object.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class LayoutInspirationsDrawerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, taken from the root by a cast in bind and never found by id.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final RecyclerView rvInspirations;

  private LayoutInspirationsDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull RecyclerView rvCategories,
      @NonNull RecyclerView rvInspirations) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.rvCategories = rvCategories;
    this.rvInspirations = rvInspirations;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInspirationsDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInspirationsDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. The root is added by hand when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_inspirations_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast first for contentView, then rv_categories and rv_inspirations are looked up
   * in that order.
   */
  @NonNull
  public static LayoutInspirationsDrawerBinding bind(@NonNull View rootView) {
    // On a missing child, break out and report the id that was looked up last.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before either list
      // is checked.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.rv_categories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.rv_inspirations;
      RecyclerView rvInspirations = ViewBindings.findChildViewById(rootView, id);
      if (rvInspirations == null) {
        break missingId;
      }

      // Runs only when both lists were found; rootView and contentView are the same cast object.
      return new LayoutInspirationsDrawerBinding((ConstraintLayout) rootView, contentView,
          rvCategories, rvInspirations);
    }
    // id can only name one of the two RecyclerViews, because contentView comes from a cast and has
    // no lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
