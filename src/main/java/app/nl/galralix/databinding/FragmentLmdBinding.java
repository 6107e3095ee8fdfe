/*
 * Gives typed access to the views of the fragment_lmd layout, whose root is a CoordinatorLayout.
 * Both inflate overloads inflate the layout and hand the root to bind. bind looks up four required
 * ids in turn, wraps the item_searchbar view in its own ItemSearchbarHeaderBinding, and only then
 * builds an instance. A layout missing any of the four fails with a NullPointerException naming
 * the first missing id, so a caller either gets a fully filled binding or an exception.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class FragmentLmdBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetOverlay;

  /**
   * Holds the binding made from the item_searchbar view rather than the raw view, so its children
   * are reached through that binding.
   */
  @NonNull
  public final ItemSearchbarHeaderBinding itemSearchbar;

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final FrameLayout restaurantFragmentContainer;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private FragmentLmdBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheetOverlay, @NonNull ItemSearchbarHeaderBinding itemSearchbar,
      @NonNull FrameLayout overlay, @NonNull FrameLayout restaurantFragmentContainer) {
    this.rootView = rootView;
    this.bottomSheetOverlay = bottomSheetOverlay;
    this.itemSearchbar = itemSearchbar;
    this.overlay = overlay;
    this.restaurantFragmentContainer = restaurantFragmentContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not resolved against any parent
   * and nothing is attached.
   */
  @NonNull
  public static FragmentLmdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout parameters generated by that
   * parent; attaching is always false there and is done by addView instead. With attachToParent
   * true, parent must be non-null or addView throws.
   */
  @NonNull
  public static FragmentLmdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lmd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLmdBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.bottom_sheet_overlay;
      LinearLayout bottomSheetOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetOverlay == null) {
        break missingId;
      }

      id = R.id.item_searchbar;
      View itemSearchbar = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchbar == null) {
        break missingId;
      }
      ItemSearchbarHeaderBinding binditemSearchbar = ItemSearchbarHeaderBinding.bind(itemSearchbar);

      id = R.id.overlay;
      FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.restaurant_fragment_container;
      FrameLayout restaurantFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (restaurantFragmentContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a CoordinatorLayout, for
      // example the root of another layout.
      return new FragmentLmdBinding((CoordinatorLayout) rootView, bottomSheetOverlay,
          binditemSearchbar, overlay, restaurantFragmentContainer);
    }
    // Reached only through a break, with id still set to the lookup that failed: if overlay is
    // missing, id is R.id.overlay and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
