/*
 * Wraps one inflated search-suggestion row so that callers reach its container, icon and label
 * through typed fields instead of repeated lookups. Both inflate overloads build the view tree
 * from the layout and pass it to bind. bind resolves each child and either returns a complete
 * binding or throws, so a binding is never left partly filled.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemSearchSuggestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout searchSuggestionContainer;

  @NonNull
  public final ImageView searchSuggestionIcon;

  @NonNull
  public final TextView searchSuggestionLabel;

  private ItemSearchSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout searchSuggestionContainer,
      @NonNull ImageView searchSuggestionIcon, @NonNull TextView searchSuggestionLabel) {
    this.rootView = rootView;
    // searchSuggestionContainer is the root itself, so this field and rootView hold the same
    // object.
    this.searchSuggestionContainer = searchSuggestionContainer;
    this.searchSuggestionIcon = searchSuggestionIcon;
    this.searchSuggestionLabel = searchSuggestionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // parameters; the view is added by hand below when requested.
    View root = inflater.inflate(R.layout.item_search_suggestion, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSuggestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast, not looked up; a layout whose root is not a ConstraintLayout fails here
      // with ClassCastException instead of the missing-view error.
      ConstraintLayout searchSuggestionContainer = (ConstraintLayout) rootView;

      // id is set before each lookup so that, after a break, it holds the ID of the first view
      // that was not found.
      id = R.id.search_suggestion_icon;
      ImageView searchSuggestionIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchSuggestionIcon == null) {
        break missingId;
      }

      id = R.id.search_suggestion_label;
      TextView searchSuggestionLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchSuggestionLabel == null) {
        break missingId;
      }

      return new ItemSearchSuggestionBinding((ConstraintLayout) rootView, searchSuggestionContainer,
          searchSuggestionIcon, searchSuggestionLabel);
    }
    // Reached only through a break; getResourceName turns the failing integer ID into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
