/*
 * Wraps the search empty-state layout, a ConstraintLayout root with one required title text view.
 * bind casts the root, then looks up the title by id and throws a NullPointerException naming it
 * if absent. Both inflate overloads go through bind, and rootEmptyState and getRoot refer to the
 * same view.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ViewSearchEmptyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, not a child: bind fills it from the cast of rootView.
   */
  @NonNull
  public final ConstraintLayout rootEmptyState;

  @NonNull
  public final TextView tvEmptyStateTitle;

  private ViewSearchEmptyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootEmptyState, @NonNull TextView tvEmptyStateTitle) {
    this.rootView = rootView;
    this.rootEmptyState = rootEmptyState;
    this.tvEmptyStateTitle = tvEmptyStateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate then optional addView; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_search_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchEmptyStateBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root of the wrong type fails with ClassCastException
    // before the title is searched for.
    ConstraintLayout rootEmptyState = (ConstraintLayout) rootView;

    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_empty_state_title;
      TextView tvEmptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStateTitle == null) {
        break missingId;
      }

      return new ViewSearchEmptyStateBinding((ConstraintLayout) rootView, rootEmptyState,
          tvEmptyStateTitle);
    }
    // Only reached when the title lookup returned null, so the message always names
    // tv_empty_state_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
