/*
 * Holds typed references to the three views of the fragment_member_phone_number_list layout, so a
 * fragment can reach them without repeated lookups. Both inflate overloads build the view tree and
 * pass its root to bind. Because the constructor is private, bind is the only way to get an
 * instance. It resolves each id in a fixed order and either returns a binding whose fields are all
 * non-null or throws, naming the first id it could not find.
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

public final class FragmentMemberPhoneNumberListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addPhoneNumberButton;

  @NonNull
  public final FloatingActionButton addPhoneNumberFloatingActionButton;

  @NonNull
  public final SwipeMenuListView phoneNumbersSwipeMenuListView;

  private FragmentMemberPhoneNumberListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addPhoneNumberButton,
      @NonNull FloatingActionButton addPhoneNumberFloatingActionButton,
      @NonNull SwipeMenuListView phoneNumbersSwipeMenuListView) {
    this.rootView = rootView;
    this.addPhoneNumberButton = addPhoneNumberButton;
    this.addPhoneNumberFloatingActionButton = addPhoneNumberFloatingActionButton;
    this.phoneNumbersSwipeMenuListView = phoneNumbersSwipeMenuListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberPhoneNumberListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive the root's layout parameters
    // from, and the result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberPhoneNumberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, since attaching would make it return the parent
    // rather than the inflated root that bind needs. Attachment is done by hand below instead.
    View root = inflater.inflate(R.layout.fragment_member_phone_number_list, parent, false);
    // Attaching needs a non-null parent: null together with attachToParent true throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberPhoneNumberListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so after a break the id still names the absent
    // view. Views are checked in declaration order, and only the first missing one is reported.
    missingId: {
      id = R.id.addPhoneNumberButton;
      Button addPhoneNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (addPhoneNumberButton == null) {
        break missingId;
      }

      id = R.id.addPhoneNumberFloatingActionButton;
      FloatingActionButton addPhoneNumberFloatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (addPhoneNumberFloatingActionButton == null) {
        break missingId;
      }

      id = R.id.phoneNumbersSwipeMenuListView;
      SwipeMenuListView phoneNumbersSwipeMenuListView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumbersSwipeMenuListView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, such as a root inflated
      // from a different layout.
      return new FragmentMemberPhoneNumberListBinding((ConstraintLayout) rootView, addPhoneNumberButton,
          addPhoneNumberFloatingActionButton, phoneNumbersSwipeMenuListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
