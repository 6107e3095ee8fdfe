/*
 * Binds the hotel fragment layout: a CoordinatorLayout root with a FrameLayout container, an
 * included search bar wrapped in ItemSearchbarHeaderBinding, and a FrameLayout overlay. bind
 * checks hotelFragmentContainer, item_searchbar and overlay in that order and builds the binding
 * only when all three are found. The search bar's nested binding is created as soon as its view is
 * found, before overlay is checked.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class FragmentHotelBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout hotelFragmentContainer;

  /**
   * A nested binding built from the view found at item_searchbar, not a view itself.
   */
  @NonNull
  public final ItemSearchbarHeaderBinding itemSearchbar;

  @NonNull
  public final FrameLayout overlay;

  private FragmentHotelBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout hotelFragmentContainer, @NonNull ItemSearchbarHeaderBinding itemSearchbar,
      @NonNull FrameLayout overlay) {
    this.rootView = rootView;
    this.hotelFragmentContainer = hotelFragmentContainer;
    this.itemSearchbar = itemSearchbar;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the CoordinatorLayout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_hotel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.hotelFragmentContainer;
      FrameLayout hotelFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (hotelFragmentContainer == null) {
        break missingId;
      }

      id = R.id.item_searchbar;
      View itemSearchbar = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchbar == null) {
        break missingId;
      }
      // If overlay then turns out to be missing, this nested binding is discarded when the method
      // throws.
      ItemSearchbarHeaderBinding binding_itemSearchbar = ItemSearchbarHeaderBinding.bind(itemSearchbar);

      // For example, with the container and search bar present but overlay absent, id ends as
      // overlay and the message names it.
      id = R.id.overlay;
      FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      return new FragmentHotelBinding((CoordinatorLayout) rootView, hotelFragmentContainer,
          binding_itemSearchbar, overlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
