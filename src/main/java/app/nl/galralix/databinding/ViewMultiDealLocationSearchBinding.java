/*
 * Binds the view_multi_deal_location_search layout: a text input, a RecyclerView of locations and
 * the empty-state and no-result containers under a LinearLayout root. inflate builds the tree and
 * bind resolves the five children in a fixed order, passing them to the private constructor. The
 * first id that is not found is reported by name through a NullPointerException.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

import nl.galralix.inputs.TextInput;

public final class ViewMultiDealLocationSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout emptyStateLayout;

  @NonNull
  public final TextInput locationEditText;

  /**
   * References the list view itself; this layout holds no nested bindings, so every field is a
   * direct child view.
   */
  @NonNull
  public final RecyclerView locationsRecyclerView;

  @NonNull
  public final TextView noCityFoundTextView;

  /**
   * Its id is no_results, which is not the noResultsView id used by the location selection layout.
   */
  @NonNull
  public final LinearLayout noResults;

  private ViewMultiDealLocationSearchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout emptyStateLayout, @NonNull TextInput locationEditText,
      @NonNull RecyclerView locationsRecyclerView, @NonNull TextView noCityFoundTextView,
      @NonNull LinearLayout noResults) {
    this.rootView = rootView;
    this.emptyStateLayout = emptyStateLayout;
    this.locationEditText = locationEditText;
    this.locationsRecyclerView = locationsRecyclerView;
    this.noCityFoundTextView = noCityFoundTextView;
    this.noResults = noResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMultiDealLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMultiDealLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that the returned view is the layout root; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.view_multi_deal_location_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMultiDealLocationSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // Checks run in the listed order and stop at the first gap, so only one missing id is ever
    // reported per call.
    missingId: {
      id = R.id.empty_state_layout;
      FrameLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = R.id.location_edit_text;
      TextInput locationEditText = ViewBindings.findChildViewById(rootView, id);
      if (locationEditText == null) {
        break missingId;
      }

      id = R.id.locations_recycler_view;
      RecyclerView locationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (locationsRecyclerView == null) {
        break missingId;
      }

      // The id is spelled no_city_found_text_View and differs from the noCityFoundTextView id in
      // the location selection layout, so an error message shows this exact spelling.
      id = R.id.no_city_found_text_View;
      TextView noCityFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (noCityFoundTextView == null) {
        break missingId;
      }

      id = R.id.no_results;
      LinearLayout noResults = ViewBindings.findChildViewById(rootView, id);
      if (noResults == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayout, even though
      // every child was found.
      return new ViewMultiDealLocationSearchBinding((LinearLayout) rootView, emptyStateLayout,
          locationEditText, locationsRecyclerView, noCityFoundTextView, noResults);
    }
    // Reached only through a break. getResourceName produces the readable package:type/entry form
    // of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
