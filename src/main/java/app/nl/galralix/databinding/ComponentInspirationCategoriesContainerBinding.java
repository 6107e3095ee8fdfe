/*
 * Binds a container layout with a LinearLayoutCompat root and a single RecyclerView for
 * categories. Callers inflate or bind, then reach the list through categoriesRecyclerView.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class ComponentInspirationCategoriesContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView categoriesRecyclerView;

  private ComponentInspirationCategoriesContainerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView categoriesRecyclerView) {
    this.rootView = rootView;
    this.categoriesRecyclerView = categoriesRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentInspirationCategoriesContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentInspirationCategoriesContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent
    // while still returning the layout's own root, which bind casts; attachToRoot true would
    // return parent instead and the cast would target the wrong view.
    View root = inflater.inflate(R.layout.component_inspiration_categories_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentInspirationCategoriesContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This resource id is spelled in camel case, so R.id.categoriesRecyclerView must match the
      // layout's android:id exactly.
      id = R.id.categoriesRecyclerView;
      RecyclerView categoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecyclerView == null) {
        break missingId;
      }

      return new ComponentInspirationCategoriesContainerBinding((LinearLayoutCompat) rootView,
          categoriesRecyclerView);
    }
    // With a single lookup, any failure names categoriesRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
