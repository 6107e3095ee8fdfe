/*
 * Binds the search history item layout: a ConstraintLayout root with an icon ImageView and a label
 * TextView. inflate creates the layout and then calls bind. bind looks up the icon first and then
 * the label. At the first one that is absent, it stops and throws a NullPointerException naming
 * that id. Otherwise it stores both views with the root in an immutable holder.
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

public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.search_history_icon under the root.
   */
  @NonNull
  public final ImageView searchHistoryIcon;

  @NonNull
  public final TextView searchHistoryLabel;

  private ItemSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView searchHistoryIcon, @NonNull TextView searchHistoryLabel) {
    this.rootView = rootView;
    this.searchHistoryIcon = searchHistoryIcon;
    this.searchHistoryLabel = searchHistoryLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. The view joins parent only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // If both ids are missing, only search_history_icon is reported, because it is checked first.
    missingId: {
      id = R.id.search_history_icon;
      ImageView searchHistoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryIcon == null) {
        break missingId;
      }

      // Reached only after the icon was found. A failure here leaves id set to
      // R.id.search_history_label for the error message.
      id = R.id.search_history_label;
      TextView searchHistoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ItemSearchHistoryBinding((ConstraintLayout) rootView, searchHistoryIcon,
          searchHistoryLabel);
    }
    // Converts the failed id into its resource name, so the message names the layout entry instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
