/*
 * Binds the fragment_reservation_deal_overview layout: a RelativeLayout root with two Buttons, a
 * Material FloatingActionButton, a list of the app's own ListView type, three TextViews and a
 * LinearLayout. inflate feeds bind, which checks eight IDs in order and builds the binding only
 * when all of them are present. Callers then read the public final fields, which never change
 * after construction.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;
import app.nl.galralix.view.ListView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentReservationDealOverviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddReservation;

  @NonNull
  public final Button btnAddReservation2;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * The single-type import makes ListView mean app.nl.galralix.view.ListView throughout this file.
   */
  @NonNull
  public final ListView listviewReservations;

  @NonNull
  public final TextView txtAmountFreeVouchers;

  @NonNull
  public final TextView txtAmountFreeVouchers2;

  @NonNull
  public final TextView txtNoReservations;

  @NonNull
  public final LinearLayout wrapperNoReservations;

  private FragmentReservationDealOverviewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddReservation, @NonNull Button btnAddReservation2,
      @NonNull FloatingActionButton fab, @NonNull ListView listviewReservations,
      @NonNull TextView txtAmountFreeVouchers, @NonNull TextView txtAmountFreeVouchers2,
      @NonNull TextView txtNoReservations, @NonNull LinearLayout wrapperNoReservations) {
    this.rootView = rootView;
    this.btnAddReservation = btnAddReservation;
    this.btnAddReservation2 = btnAddReservation2;
    this.fab = fab;
    this.listviewReservations = listviewReservations;
    this.txtAmountFreeVouchers = txtAmountFreeVouchers;
    this.txtAmountFreeVouchers2 = txtAmountFreeVouchers2;
    this.txtNoReservations = txtNoReservations;
    this.wrapperNoReservations = wrapperNoReservations;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationDealOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationDealOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so inflate returns the layout's RelativeLayout root instead of
    // parent; attaching happens next.
    View root = inflater.inflate(R.layout.fragment_reservation_deal_overview, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationDealOverviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btn_add_reservation;
      Button btnAddReservation = ViewBindings.findChildViewById(rootView, id);
      if (btnAddReservation == null) {
        break missingId;
      }

      // The second button and the second voucher text each have their own ID, so both copies must
      // be present for bind to succeed.
      id = R.id.btn_add_reservation2;
      Button btnAddReservation2 = ViewBindings.findChildViewById(rootView, id);
      if (btnAddReservation2 == null) {
        break missingId;
      }

      id = R.id.fab;
      // Because the result is assigned to FloatingActionButton, a view of another class under fab
      // throws ClassCastException.
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.listview_reservations;
      // The assignment casts to app.nl.galralix.view.ListView, so a plain
      // android.widget.ListView under this ID throws ClassCastException.
      ListView listviewReservations = ViewBindings.findChildViewById(rootView, id);
      if (listviewReservations == null) {
        break missingId;
      }

      id = R.id.txt_amount_free_vouchers;
      TextView txtAmountFreeVouchers = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountFreeVouchers == null) {
        break missingId;
      }

      id = R.id.txt_amount_free_vouchers2;
      TextView txtAmountFreeVouchers2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountFreeVouchers2 == null) {
        break missingId;
      }

      id = R.id.txt_no_reservations;
      TextView txtNoReservations = ViewBindings.findChildViewById(rootView, id);
      if (txtNoReservations == null) {
        break missingId;
      }

      // Last of the eight lookups; reaching the return means none of the IDs was absent.
      id = R.id.wrapper_no_reservations;
      LinearLayout wrapperNoReservations = ViewBindings.findChildViewById(rootView, id);
      if (wrapperNoReservations == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; any other root type throws ClassCastException.
      return new FragmentReservationDealOverviewBinding((RelativeLayout) rootView, btnAddReservation,
          btnAddReservation2, fab, listviewReservations, txtAmountFreeVouchers,
          txtAmountFreeVouchers2, txtNoReservations, wrapperNoReservations);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with txt_no_reservations absent, the exception message ends in that ID's
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
