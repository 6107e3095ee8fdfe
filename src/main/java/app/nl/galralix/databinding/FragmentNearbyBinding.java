/*
 * Binds the fragment_nearby layout, whose CoordinatorLayout root holds two FrameLayouts and an
 * included search-bar header. The included part is found by id like any other view, then passed to
 * ItemSearchbarHeaderBinding.bind, so callers get a nested binding rather than a raw View. Both
 * inflate overloads end in bind, which checks the tree and builds the instance.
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

public final class FragmentNearbyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding built from the view found under R.id.item_searchbar, not a plain view
   * reference.
   */
  @NonNull
  public final ItemSearchbarHeaderBinding itemSearchbar;

  @NonNull
  public final FrameLayout nearbyFragmentContainer;

  @NonNull
  public final FrameLayout nearbyOverlay;

  private FragmentNearbyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ItemSearchbarHeaderBinding itemSearchbar,
      @NonNull FrameLayout nearbyFragmentContainer, @NonNull FrameLayout nearbyOverlay) {
    this.rootView = rootView;
    this.itemSearchbar = itemSearchbar;
    this.nearbyFragmentContainer = nearbyFragmentContainer;
    this.nearbyOverlay = nearbyOverlay;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the return value the inflated root. Attachment, when
    // asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_nearby, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNearbyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id still set to that view's id. The throw after the block
    // converts it to a resource name.
    missingId: {
      id = R.id.item_searchbar;
      View itemSearchbar = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchbar == null) {
        break missingId;
      }
      // The null check above runs first, so the nested bind always receives the included view that
      // was actually found.
      ItemSearchbarHeaderBinding binding_itemSearchbar = ItemSearchbarHeaderBinding.bind(itemSearchbar);

      id = R.id.nearbyFragmentContainer;
      FrameLayout nearbyFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (nearbyFragmentContainer == null) {
        break missingId;
      }

      id = R.id.nearbyOverlay;
      FrameLayout nearbyOverlay = ViewBindings.findChildViewById(rootView, id);
      if (nearbyOverlay == null) {
        break missingId;
      }

      // Casting throws ClassCastException if rootView is not a CoordinatorLayout.
      return new FragmentNearbyBinding((CoordinatorLayout) rootView, binding_itemSearchbar,
          nearbyFragmentContainer, nearbyOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
