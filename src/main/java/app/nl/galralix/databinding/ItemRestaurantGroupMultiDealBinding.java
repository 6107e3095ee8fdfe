/*
 * Binds the multi-deal group item layout, a LinearLayout that holds a RecyclerView list and a
 * ScrollingPagerIndicator. inflate creates the layout and then calls bind. bind looks up both
 * children by id and throws a NullPointerException naming the first one it cannot find. The
 * resulting object only holds these references and leaves the list and the indicator unconfigured.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;
import app.nl.galralix.view.scrollingPageIndicator.ScrollingPagerIndicator;

public final class ItemRestaurantGroupMultiDealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The child is looked up with R.id.multi_deal_list, whose spelling differs from this field name.
   */
  @NonNull
  public final RecyclerView multiDealList;

  /**
   * The app's own indicator view, looked up by the pageIndicator id and returned without any
   * setup.
   */
  @NonNull
  public final ScrollingPagerIndicator pageIndicator;

  private ItemRestaurantGroupMultiDealBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView multiDealList, @NonNull ScrollingPagerIndicator pageIndicator) {
    this.rootView = rootView;
    this.multiDealList = multiDealList;
    this.pageIndicator = pageIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRestaurantGroupMultiDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRestaurantGroupMultiDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is given, but the view is added to it only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.item_restaurant_group_multi_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRestaurantGroupMultiDealBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // multi_deal_list is checked before pageIndicator, so if both are absent, the error names
    // multi_deal_list.
    missingId: {
      id = R.id.multi_deal_list;
      RecyclerView multiDealList = ViewBindings.findChildViewById(rootView, id);
      if (multiDealList == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      ScrollingPagerIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws a ClassCastException.
      return new ItemRestaurantGroupMultiDealBinding((LinearLayout) rootView, multiDealList,
          pageIndicator);
    }
    // Only reached through a break, and id then holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
