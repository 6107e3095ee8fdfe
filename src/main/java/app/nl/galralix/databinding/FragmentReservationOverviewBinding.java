/*
 * Binds the reservation overview layout: two add-reservation buttons, a floating action button, a
 * voucher list inside a ScrollViewBottomFade wrapper, and a separate wrapper holding a
 * no-reservations text. Both inflate overloads produce a root and call bind. bind checks seven
 * required ids in a fixed order and builds the binding only when all are found; otherwise the
 * first missing id is reported through a NullPointerException. getRoot returns the RelativeLayout
 * that bind received.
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
import app.nl.galralix.view.SDRecyclerView;
import app.nl.galralix.view.ScrollViewBottomFade;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentReservationOverviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddReservation;

  /**
   * A separate required view under its own id, btn_add_reservation2; both buttons must exist in
   * the layout or bind fails.
   */
  @NonNull
  public final Button btnAddReservation2;

  /**
   * Typed as the Material FloatingActionButton, so the view under the fab id must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final SDRecyclerView rvVoucherlist;

  @NonNull
  public final TextView txtNoReservations;

  @NonNull
  public final LinearLayout wrapperNoReservations;

  /**
   * Shares its id with wrapperReservations in the details binding; each binding finds it within
   * its own root, so the two fields refer to different views.
   */
  @NonNull
  public final ScrollViewBottomFade wrapperReservations;

  private FragmentReservationOverviewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddReservation, @NonNull Button btnAddReservation2,
      @NonNull FloatingActionButton fab, @NonNull SDRecyclerView rvVoucherlist,
      @NonNull TextView txtNoReservations, @NonNull LinearLayout wrapperNoReservations,
      @NonNull ScrollViewBottomFade wrapperReservations) {
    this.rootView = rootView;
    this.btnAddReservation = btnAddReservation;
    this.btnAddReservation2 = btnAddReservation2;
    this.fab = fab;
    this.rvVoucherlist = rvVoucherlist;
    this.txtNoReservations = txtNoReservations;
    this.wrapperNoReservations = wrapperNoReservations;
    this.wrapperReservations = wrapperReservations;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but never lets the inflater attach; attachToParent
    // true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_reservation_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationOverviewBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below skips the return. For example, a missing fab leaves id at
    // R.id.fab after both button lookups succeed, and the last four lookups never run.
    missingId: {
      id = R.id.btn_add_reservation;
      Button btnAddReservation = ViewBindings.findChildViewById(rootView, id);
      if (btnAddReservation == null) {
        break missingId;
      }

      id = R.id.btn_add_reservation2;
      Button btnAddReservation2 = ViewBindings.findChildViewById(rootView, id);
      if (btnAddReservation2 == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.rv_voucherlist;
      SDRecyclerView rvVoucherlist = ViewBindings.findChildViewById(rootView, id);
      if (rvVoucherlist == null) {
        break missingId;
      }

      id = R.id.txt_no_reservations;
      TextView txtNoReservations = ViewBindings.findChildViewById(rootView, id);
      if (txtNoReservations == null) {
        break missingId;
      }

      id = R.id.wrapper_no_reservations;
      LinearLayout wrapperNoReservations = ViewBindings.findChildViewById(rootView, id);
      if (wrapperNoReservations == null) {
        break missingId;
      }

      id = R.id.wrapper_reservations;
      ScrollViewBottomFade wrapperReservations = ViewBindings.findChildViewById(rootView, id);
      if (wrapperReservations == null) {
        break missingId;
      }

      // Argument order follows the constructor; the two Button parameters are adjacent, so
      // swapping them would compile but bind each field to the other button.
      return new FragmentReservationOverviewBinding((RelativeLayout) rootView, btnAddReservation,
          btnAddReservation2, fab, rvVoucherlist, txtNoReservations, wrapperNoReservations,
          wrapperReservations);
    }
    // Resolves the failing id to its resource name, so the exception shows which of the seven
    // views the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
