/*
 * Binds item_view_option_bar_location, a RelativeLayout holding a search image and a title text.
 * The root doubles as optionBarLocationButton, so that field and getRoot return the same object.
 * bind finds img_search and searchBarLocationTitle and casts the root between the two lookups.
 * Either missing child aborts with a NullPointerException naming its id.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemViewOptionBarLocationBinding implements ViewBinding {
  /**
   * Root returned by getRoot, and also exposed as optionBarLocationButton.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSearch;

  /**
   * Same object as the root, taken by a cast instead of an id lookup.
   */
  @NonNull
  public final RelativeLayout optionBarLocationButton;

  @NonNull
  public final TextView searchBarLocationTitle;

  /**
   * Private; only bind creates instances, after both lookups succeed.
   */
  private ItemViewOptionBarLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSearch, @NonNull RelativeLayout optionBarLocationButton,
      @NonNull TextView searchBarLocationTitle) {
    this.rootView = rootView;
    this.imgSearch = imgSearch;
    this.optionBarLocationButton = optionBarLocationButton;
    this.searchBarLocationTitle = searchBarLocationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewOptionBarLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewOptionBarLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root. addView attaches it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_option_bar_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewOptionBarLocationBinding bind(@NonNull View rootView) {
    // On a missing required child, breaks out and reports the id looked up last.
    int id;
    missingId: {
      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so if img_search is present but the root is not a
      // RelativeLayout, ClassCastException is thrown before searchBarLocationTitle is checked.
      RelativeLayout optionBarLocationButton = (RelativeLayout) rootView;

      // camelCase id that must match the layout's spelling exactly.
      id = R.id.searchBarLocationTitle;
      TextView searchBarLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLocationTitle == null) {
        break missingId;
      }

      return new ItemViewOptionBarLocationBinding((RelativeLayout) rootView, imgSearch,
          optionBarLocationButton, searchBarLocationTitle);
    }
    // Example: with img_search present but the title missing, id holds R.id.searchBarLocationTitle
    // and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
