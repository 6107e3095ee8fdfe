/*
 * Gives typed access to the reservation row layout used in a bottom sheet. inflate builds the view
 * tree and passes its root to bind. bind finds the button container and the time label and keeps
 * them with the root in one immutable holder. bind can also wrap a view inflated elsewhere, as
 * long as that root is a RelativeLayout holding both ids.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemBottomSheetReservationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnReservationItem;

  @NonNull
  public final AppCompatTextView timeTextView;

  private ItemBottomSheetReservationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnReservationItem, @NonNull AppCompatTextView timeTextView) {
    this.rootView = rootView;
    this.btnReservationItem = btnReservationItem;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomSheetReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSheetReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root itself, which is what bind must
    // receive; a parent, when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_bottom_sheet_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSheetReservationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // id always holds the last id tried, so a failed lookup leaves the missing view's id in place
    // for the message below.
    missingId: {
      id = R.id.btn_reservation_item;
      LinearLayout btnReservationItem = ViewBindings.findChildViewById(rootView, id);
      if (btnReservationItem == null) {
        break missingId;
      }
      id = R.id.timeTextView;
      AppCompatTextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }
      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemBottomSheetReservationBinding((RelativeLayout) rootView, btnReservationItem,
          timeTextView);
    }
    // getResourceName turns the int id into its full resource name. For example, if only the time
    // label is absent, the message ends with the qualified name of timeTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
