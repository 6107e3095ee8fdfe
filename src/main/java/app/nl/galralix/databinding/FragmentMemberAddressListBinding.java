/*
 * Inflates the fragment_member_address_list layout and exposes three of its views, two add
 * controls and a swipe-menu list, as final typed fields. inflate delegates to bind, which looks up
 * all three by id and throws a NullPointerException naming the first id it cannot find. The root
 * is cast to ConstraintLayout, so this binding only fits layouts with that root type.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentMemberAddressListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addAddressButton;

  @NonNull
  public final FloatingActionButton addAddressFloatingActionButton;

  @NonNull
  public final SwipeMenuListView addressesSwipeMenuListView;

  /**
   * Only bind calls this, after it has null-checked each view.
   */
  private FragmentMemberAddressListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addAddressButton,
      @NonNull FloatingActionButton addAddressFloatingActionButton,
      @NonNull SwipeMenuListView addressesSwipeMenuListView) {
    this.rootView = rootView;
    this.addAddressButton = addAddressButton;
    this.addAddressFloatingActionButton = addAddressFloatingActionButton;
    this.addressesSwipeMenuListView = addressesSwipeMenuListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies the parent's layout parameters while the
    // returned View stays the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_member_address_list, parent, false);
    // A true flag with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberAddressListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks out with id set to its own id. For example, if
    // only addressesSwipeMenuListView is absent, both button lookups pass and the error names the
    // list's id.
    missingId: {
      id = R.id.addAddressButton;
      Button addAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (addAddressButton == null) {
        break missingId;
      }

      id = R.id.addAddressFloatingActionButton;
      // The generic lookup takes its type, FloatingActionButton, from this assignment, so a view
      // of another type under this id throws ClassCastException here instead of giving null.
      FloatingActionButton addAddressFloatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (addAddressFloatingActionButton == null) {
        break missingId;
      }

      id = R.id.addressesSwipeMenuListView;
      SwipeMenuListView addressesSwipeMenuListView = ViewBindings.findChildViewById(rootView, id);
      if (addressesSwipeMenuListView == null) {
        break missingId;
      }

      return new FragmentMemberAddressListBinding((ConstraintLayout) rootView, addAddressButton,
          addAddressFloatingActionButton, addressesSwipeMenuListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
