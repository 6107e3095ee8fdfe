/*
 * Binds the search_filter_activity layout, a ConstraintLayout root that holds one FrameLayout used
 * as a container. inflate builds the tree and delegates to bind, which requires that FrameLayout
 * and returns a binding in which rootLayout and getRoot() are the same view.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class SearchFilterActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only view looked up by ID; if it is absent, bind throws instead of returning a binding.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Not looked up: bind fills it with the cast root, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private SearchFilterActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.container = container;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFilterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFilterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so bind always receives the inflated root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.search_filter_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFilterActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This ID comes from the R class of nl.galralix.inputs, not from this app's R.
      id = nl.galralix.inputs.R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast runs only after the container is found, so a missing container is reported by ID
      // even when the root type is also wrong.
      ConstraintLayout view = (ConstraintLayout) rootView;

      return new SearchFilterActivityBinding((ConstraintLayout) rootView, container, view);
    }
    // When the container lookup fails, id still holds the library ID, and the message names it
    // through this view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
