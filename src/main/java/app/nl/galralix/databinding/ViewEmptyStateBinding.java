/*
 * Connects the view_empty_state layout to typed fields holding its views. Either inflate overload
 * loads the layout and passes the new root to bind. bind looks up each required child by id and
 * builds the binding, or throws a NullPointerException naming the first id it could not find. The
 * root is cast to ConstraintLayout and is returned by getRoot and also stored as
 * emptyStateContainer, so the layout's top element must be that container.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ViewEmptyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEmptyStateAction;

  /**
   * This is the root view itself, cast in bind, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout emptyStateContainer;

  @NonNull
  public final TextView tvEmptyStateMessage;

  @NonNull
  public final TextView tvEmptyStateTitle;

  private ViewEmptyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEmptyStateAction, @NonNull ConstraintLayout emptyStateContainer,
      @NonNull TextView tvEmptyStateMessage, @NonNull TextView tvEmptyStateTitle) {
    this.rootView = rootView;
    this.btnEmptyStateAction = btnEmptyStateAction;
    this.emptyStateContainer = emptyStateContainer;
    this.tvEmptyStateMessage = tvEmptyStateMessage;
    this.tvEmptyStateTitle = tvEmptyStateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so no parent layout params are applied to the root, and the caller
    // must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and added afterwards, so the returned View is the
    // layout root and not the parent, which is what bind casts. If attachToParent is true and
    // parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyStateBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_empty_state_action;
      Button btnEmptyStateAction = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyStateAction == null) {
        break missingId;
      }

      // The cast runs only after the button was found, and it throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout emptyStateContainer = (ConstraintLayout) rootView;

      id = R.id.tv_empty_state_message;
      TextView tvEmptyStateMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStateMessage == null) {
        break missingId;
      }

      id = R.id.tv_empty_state_title;
      TextView tvEmptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStateTitle == null) {
        break missingId;
      }

      return new ViewEmptyStateBinding((ConstraintLayout) rootView, btnEmptyStateAction,
          emptyStateContainer, tvEmptyStateMessage, tvEmptyStateTitle);
    }
    // This is reached only through a break, with id holding the failed lookup. For example, if the
    // button and message exist but the title does not, id is R.id.tv_empty_state_title and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
