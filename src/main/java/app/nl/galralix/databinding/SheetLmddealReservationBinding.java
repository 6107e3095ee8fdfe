/*
 * Binds the sheet_lmddeal_reservation layout: a LinearLayout root wrapping a LinearLayout
 * container and a RecyclerView. inflate creates the tree and bind resolves the two inner views by
 * ID, then sets all fields once through the private constructor. A missing view throws, so callers
 * get either a binding with no null fields or an exception.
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

public final class SheetLmddealReservationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout numofpeopleContainer;

  @NonNull
  public final RecyclerView rvNumofpeople;

  @NonNull
  public final LinearLayout wrapperNumofpeople;

  private SheetLmddealReservationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout numofpeopleContainer, @NonNull RecyclerView rvNumofpeople,
      @NonNull LinearLayout wrapperNumofpeople) {
    this.rootView = rootView;
    this.numofpeopleContainer = numofpeopleContainer;
    this.rvNumofpeople = rvNumofpeople;
    this.wrapperNumofpeople = wrapperNumofpeople;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetLmddealReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetLmddealReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_lmddeal_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetLmddealReservationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // Both lookups run before the root is cast. A missing numofpeople_container or
      // rv_numofpeople is therefore reported ahead of a ClassCastException for a root of another
      // type.
      id = R.id.numofpeople_container;
      LinearLayout numofpeopleContainer = ViewBindings.findChildViewById(rootView, id);
      if (numofpeopleContainer == null) {
        break missingId;
      }

      id = R.id.rv_numofpeople;
      RecyclerView rvNumofpeople = ViewBindings.findChildViewById(rootView, id);
      if (rvNumofpeople == null) {
        break missingId;
      }

      // wrapperNumofpeople is the root itself, not a child, so it is the same object getRoot
      // returns.
      LinearLayout wrapperNumofpeople = (LinearLayout) rootView;

      return new SheetLmddealReservationBinding((LinearLayout) rootView, numofpeopleContainer,
          rvNumofpeople, wrapperNumofpeople);
    }
    // id is R.id.numofpeople_container if the first lookup failed, and R.id.rv_numofpeople only if
    // the first one succeeded and the second failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
