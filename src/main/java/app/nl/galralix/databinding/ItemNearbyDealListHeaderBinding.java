/*
 * Binds the item_nearby_deal_list_header layout to typed fields. The LinearLayout root serves as
 * drawerHeaderView, and drawerHeader and drawerTitle are children found by ID. inflate creates the
 * layout and passes its root to bind, and bind throws a NullPointerException naming the first of
 * those two IDs it cannot find.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemNearbyDealListHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as drawerHeaderView.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found under the drawerHeader ID, distinct from drawerHeaderView, which is the root.
   */
  @NonNull
  public final LinearLayout drawerHeader;

  @NonNull
  public final LinearLayout drawerHeaderView;

  @NonNull
  public final TextView drawerTitle;

  private ItemNearbyDealListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout drawerHeader, @NonNull LinearLayout drawerHeaderView,
      @NonNull TextView drawerTitle) {
    this.rootView = rootView;
    this.drawerHeader = drawerHeader;
    this.drawerHeaderView = drawerHeaderView;
    this.drawerTitle = drawerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNearbyDealListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the view to parent only when attachToParent is true; parent must
   * then be non-null.
   */
  @NonNull
  public static ItemNearbyDealListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_nearby_deal_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNearbyDealListHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this block leaves id holding the ID whose lookup returned null.
    missingId: {
      id = R.id.drawerHeader;
      LinearLayout drawerHeader = ViewBindings.findChildViewById(rootView, id);
      if (drawerHeader == null) {
        break missingId;
      }

      // Taken from the root by a cast, between the two lookups, without touching id. A root that
      // is not a LinearLayout throws ClassCastException.
      LinearLayout drawerHeaderView = (LinearLayout) rootView;

      id = R.id.drawerTitle;
      TextView drawerTitle = ViewBindings.findChildViewById(rootView, id);
      if (drawerTitle == null) {
        break missingId;
      }

      // Reached only when both drawerHeader and drawerTitle were found.
      return new ItemNearbyDealListHeaderBinding((LinearLayout) rootView, drawerHeader,
          drawerHeaderView, drawerTitle);
    }
    // For example, if drawerHeader exists but drawerTitle does not, id holds drawerTitle here and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
