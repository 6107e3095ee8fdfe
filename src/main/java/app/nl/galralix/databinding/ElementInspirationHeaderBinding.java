/*
 * Wraps the element_inspiration_header layout, whose ConstraintLayout root holds a ComposeView,
 * and exposes both through final fields. Both inflate methods inflate without attaching and then
 * call bind, which also works on a view that was inflated elsewhere.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ElementInspirationHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind fills this with the root view itself, so it and getRoot refer to the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ComposeView titleElementView;

  private ElementInspirationHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ComposeView titleElementView) {
    this.rootView = rootView;
    this.container = container;
    this.titleElementView = titleElementView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementInspirationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementInspirationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent, if given, only provides layout parameters. The next line attaches the view
    // on request, and it throws NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.element_inspiration_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementInspirationHeaderBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException first. Only titleElementView is looked up by id, and if it is missing, id
    // holds its id for the message built below.
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.titleElementView;
      ComposeView titleElementView = ViewBindings.findChildViewById(rootView, id);
      if (titleElementView == null) {
        break missingId;
      }

      return new ElementInspirationHeaderBinding((ConstraintLayout) rootView, container,
          titleElementView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
