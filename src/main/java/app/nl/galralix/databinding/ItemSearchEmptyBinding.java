/*
 * Binds the empty-search-result layout, which has a ConstraintLayout root and a caption TextView.
 * bind looks the caption up by the no_result_caption id. It reuses the root itself as
 * noResultContainer rather than looking up a separate view. If the caption is missing, the method
 * throws a NullPointerException that names its id.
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

public final class ItemSearchEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noResultCaption;

  /**
   * The same object as rootView, because bind casts the root for this field instead of searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout noResultContainer;

  private ItemSearchEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noResultCaption, @NonNull ConstraintLayout noResultContainer) {
    this.rootView = rootView;
    this.noResultCaption = noResultCaption;
    this.noResultContainer = noResultContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view to parent only if attachToParent is true. In
    // that case parent must not be null.
    View root = inflater.inflate(R.layout.item_search_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchEmptyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.no_result_caption;
      // This is the only id lookup, so it is the only way the missing-view error can happen.
      TextView noResultCaption = ViewBindings.findChildViewById(rootView, id);
      if (noResultCaption == null) {
        break missingId;
      }

      // Taken from the root rather than from a lookup, so this step can never break to the error
      // path. It throws a ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout noResultContainer = (ConstraintLayout) rootView;

      // The root and noResultContainer arguments are the same object, cast twice.
      return new ItemSearchEmptyBinding((ConstraintLayout) rootView, noResultCaption,
          noResultContainer);
    }
    // Only reached when no_result_caption was not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
