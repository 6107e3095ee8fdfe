/*
 * Binds view_section_search_field: a clear-button ImageView, a CardView container and an
 * AppCompatEditText input under a ConstraintLayout root. inflate builds the tree and passes it to
 * bind. bind checks the three children in a fixed order and throws on the first missing one, or
 * else returns a binding holding all three plus the root.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ViewSectionSearchFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView searchClearBtn;

  @NonNull
  public final CardView searchContainer;

  @NonNull
  public final AppCompatEditText searchInput;

  private ViewSectionSearchFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView searchClearBtn, @NonNull CardView searchContainer,
      @NonNull AppCompatEditText searchInput) {
    this.rootView = rootView;
    this.searchClearBtn = searchClearBtn;
    this.searchContainer = searchContainer;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ViewSectionSearchFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSectionSearchFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only. A true attachToParent requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.view_section_search_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSectionSearchFieldBinding bind(@NonNull View rootView) {
    int id;
    // Order is search_clear_btn, search_container, search_input. For example, if the clear button
    // is present but the container and input are missing, the break leaves id =
    // R.id.search_container, so only the container is reported.
    missingId: {
      id = R.id.search_clear_btn;
      ImageView searchClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchClearBtn == null) {
        break missingId;
      }

      id = R.id.search_container;
      CardView searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_input;
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The cast then requires a
      // ConstraintLayout root.
      return new ViewSectionSearchFieldBinding((ConstraintLayout) rootView, searchClearBtn,
          searchContainer, searchInput);
    }
    // id holds the failed lookup, and getResourceName turns it into a name such as
    // app.nl.galralix:id/search_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
