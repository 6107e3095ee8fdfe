/*
 * Binds the item_nearby_deal_list_group layout, a LinearLayout root holding a RecyclerView under
 * multi_deal_list and a ScrollingPagerIndicator under pageIndicator. inflate creates the layout
 * and passes its root to bind. bind finds both children in that order and throws a
 * NullPointerException naming the first missing ID, so a returned binding has both fields set.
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

public final class ItemNearbyDealListGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView multiDealList;

  /**
   * The view found under pageIndicator must be a ScrollingPagerIndicator, or the typed assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final ScrollingPagerIndicator pageIndicator;

  /**
   * Private; bind calls it only after both lookups succeed.
   */
  private ItemNearbyDealListGroupBinding(@NonNull LinearLayout rootView,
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
  public static ItemNearbyDealListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated detached and added to parent only when attachToParent is true, which then
   * requires a non-null parent.
   */
  @NonNull
  public static ItemNearbyDealListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_nearby_deal_list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNearbyDealListGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it set to the ID that was not found.
    missingId: {
      id = R.id.multi_deal_list;
      RecyclerView multiDealList = ViewBindings.findChildViewById(rootView, id);
      if (multiDealList == null) {
        break missingId;
      }

      // Checked after multi_deal_list, so if both views are missing, only multi_deal_list is
      // reported.
      id = R.id.pageIndicator;
      ScrollingPagerIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemNearbyDealListGroupBinding((LinearLayout) rootView, multiDealList,
          pageIndicator);
    }
    // For example, if only pageIndicator is missing, id holds that ID here and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
