/*
 * Binds item_inspiration_category, whose ConstraintLayout root holds a single ComposeView, letting
 * Compose content sit inside a View hierarchy. bind resolves that one view and throws a
 * NullPointerException naming experienceView if it is absent; this class sets no content on it, so
 * the caller has to call setContent.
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

public final class ItemInspirationCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView experienceView;

  private ItemInspirationCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView experienceView) {
    this.rootView = rootView;
    this.experienceView = experienceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInspirationCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInspirationCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; addView attaches afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_inspiration_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInspirationCategoryBinding bind(@NonNull View rootView) {
    int id;
    // The id has a camel-case name, so a missing view is reported under experienceView.
    missingId: {
      id = R.id.experienceView;
      ComposeView experienceView = ViewBindings.findChildViewById(rootView, id);
      if (experienceView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ItemInspirationCategoryBinding((ConstraintLayout) rootView, experienceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
