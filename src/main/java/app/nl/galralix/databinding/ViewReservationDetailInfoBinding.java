/*
 * Wraps the reservation detail info layout, a LinearLayout holding four text views, and exposes
 * them as typed fields. Both inflate overloads delegate to bind, which finds each text view by id
 * and throws a NullPointerException naming the first one missing. The root is returned by getRoot
 * and also stored as wrapperReservationDetails.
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

public final class ViewReservationDetailInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDeal;

  @NonNull
  public final TextView txtPersonsAndTime;

  /**
   * Refers to the root itself, filled from the same cast as rootView.
   */
  @NonNull
  public final LinearLayout wrapperReservationDetails;

  private ViewReservationDetailInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtCompany, @NonNull TextView txtDate, @NonNull TextView txtDeal,
      @NonNull TextView txtPersonsAndTime, @NonNull LinearLayout wrapperReservationDetails) {
    this.rootView = rootView;
    this.txtCompany = txtCompany;
    this.txtDate = txtDate;
    this.txtDeal = txtDeal;
    this.txtPersonsAndTime = txtPersonsAndTime;
    this.wrapperReservationDetails = wrapperReservationDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReservationDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReservationDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent afterwards only when asked, so bind always receives the
    // layout's own root; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_reservation_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReservationDetailInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookup order is company, date, deal, then persons-and-time; the first null among them ends
    // binding and is the one named in the exception.
    missingId: {
      id = R.id.txt_company;
      TextView txtCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_deal;
      TextView txtDeal = ViewBindings.findChildViewById(rootView, id);
      if (txtDeal == null) {
        break missingId;
      }

      id = R.id.txt_persons_and_time;
      TextView txtPersonsAndTime = ViewBindings.findChildViewById(rootView, id);
      if (txtPersonsAndTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, only after all four text
      // views were found.
      LinearLayout wrapperReservationDetails = (LinearLayout) rootView;

      return new ViewReservationDetailInfoBinding((LinearLayout) rootView, txtCompany, txtDate,
          txtDeal, txtPersonsAndTime, wrapperReservationDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
