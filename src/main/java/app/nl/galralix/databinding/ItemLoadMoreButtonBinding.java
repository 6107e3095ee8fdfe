/*
 * Binds the item_load_more_button layout, whose root is a ConstraintLayout, to one nested button
 * binding. bind finds the view with id load_more_button as a plain View, wraps it with
 * ElementButtonBinding.bind and stores that nested binding. If the view is absent, it throws a
 * NullPointerException naming the id.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemLoadMoreButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding for the button view rather than a widget; the views inside it are reached through
   * this nested binding.
   */
  @NonNull
  public final ElementButtonBinding loadMoreButton;

  private ItemLoadMoreButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ElementButtonBinding loadMoreButton) {
    this.rootView = rootView;
    this.loadMoreButton = loadMoreButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadMoreButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadMoreButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; the attach step below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_load_more_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadMoreButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.load_more_button;
      // Looked up as a plain View, because only ElementButtonBinding.bind works with its contents.
      View loadMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreButton == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null.
      ElementButtonBinding binding_loadMoreButton = ElementButtonBinding.bind(loadMoreButton);

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new ItemLoadMoreButtonBinding((ConstraintLayout) rootView, binding_loadMoreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
