/*
 * Binds the view_multi_deal_cards_recycler_view layout, a LinearLayout root holding a show-more
 * button and a RecyclerView. inflate builds the tree and bind looks up both children by id,
 * throwing with the missing id's name if either is absent.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ViewMultiDealCardsRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonShowMore;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewMultiDealCardsRecyclerViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonShowMore, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.buttonShowMore = buttonShowMore;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMultiDealCardsRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMultiDealCardsRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the returned view stays the layout root that bind expects;
    // attaching to the parent is done by hand next.
    View root = inflater.inflate(R.layout.view_multi_deal_cards_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMultiDealCardsRecyclerViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.button_show_more;
      // The button is looked up first, so if both views are missing, the error names
      // button_show_more.
      Button buttonShowMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowMore == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // A view with this id that is not a RecyclerView fails with ClassCastException at this
      // assignment.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting the root here means a non-LinearLayout root fails even after both lookups have
      // succeeded.
      return new ViewMultiDealCardsRecyclerViewBinding((LinearLayout) rootView, buttonShowMore,
          recyclerView);
    }
    // Only a break reaches this point, and id then holds whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
