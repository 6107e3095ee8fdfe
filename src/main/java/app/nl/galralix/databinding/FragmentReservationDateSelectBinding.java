/*
 * Binds the fragment_reservation_date_select layout: a RelativeLayout root holding two
 * RecyclerViews, a FrameLayout, an ImageView, a TextView and three LinearLayouts, plus a nested
 * IncludeAvailabilityFormBinding. bind checks nine IDs in order. For availability_form it finds
 * that view and hands it to IncludeAvailabilityFormBinding.bind, then stores the nested binding
 * instead of the raw view. The constructor runs only after every lookup succeeds.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class FragmentReservationDateSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding rather than a View, so callers reach the form's children through that
   * binding's fields.
   */
  @NonNull
  public final IncludeAvailabilityFormBinding availabilityForm;

  @NonNull
  public final FrameLayout blackOverlay;

  @NonNull
  public final LinearLayout bottomsheet;

  @NonNull
  public final RecyclerView calendarRecyclerView;

  @NonNull
  public final ImageView imgBtnClose;

  @NonNull
  public final RecyclerView rvTimes;

  @NonNull
  public final TextView txtPersonsDate;

  @NonNull
  public final LinearLayout wrapperAvailability;

  @NonNull
  public final LinearLayout wrapperTimes;

  private FragmentReservationDateSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeAvailabilityFormBinding availabilityForm,
      @NonNull FrameLayout blackOverlay, @NonNull LinearLayout bottomsheet,
      @NonNull RecyclerView calendarRecyclerView, @NonNull ImageView imgBtnClose,
      @NonNull RecyclerView rvTimes, @NonNull TextView txtPersonsDate,
      @NonNull LinearLayout wrapperAvailability, @NonNull LinearLayout wrapperTimes) {
    this.rootView = rootView;
    this.availabilityForm = availabilityForm;
    this.blackOverlay = blackOverlay;
    this.bottomsheet = bottomsheet;
    this.calendarRecyclerView = calendarRecyclerView;
    this.imgBtnClose = imgBtnClose;
    this.rvTimes = rvTimes;
    this.txtPersonsDate = txtPersonsDate;
    this.wrapperAvailability = wrapperAvailability;
    this.wrapperTimes = wrapperTimes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind receives the RelativeLayout root and not parent.
    View root = inflater.inflate(R.layout.fragment_reservation_date_select, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationDateSelectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.availability_form;
      // Looked up as a plain View because only the nested binding built from it is kept, not the
      // view itself.
      View availabilityForm = ViewBindings.findChildViewById(rootView, id);
      if (availabilityForm == null) {
        break missingId;
      }
      // Runs before any sibling is checked, so an exception thrown by the nested bind propagates
      // out of this method ahead of a missing blackOverlay or any later view.
      IncludeAvailabilityFormBinding binding_availabilityForm = IncludeAvailabilityFormBinding.bind(availabilityForm);

      // id moves on only after the nested bind returns, so a missing-view message names
      // availability_form only when that view itself was absent.
      id = R.id.blackOverlay;
      FrameLayout blackOverlay = ViewBindings.findChildViewById(rootView, id);
      if (blackOverlay == null) {
        break missingId;
      }

      id = R.id.bottomsheet;
      LinearLayout bottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheet == null) {
        break missingId;
      }

      id = R.id.calendar_recycler_view;
      RecyclerView calendarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (calendarRecyclerView == null) {
        break missingId;
      }

      id = R.id.img_btn_close;
      ImageView imgBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnClose == null) {
        break missingId;
      }

      // rv_times is checked after calendar_recycler_view; if both RecyclerViews are absent, only
      // the calendar's ID is reported.
      id = R.id.rv_times;
      RecyclerView rvTimes = ViewBindings.findChildViewById(rootView, id);
      if (rvTimes == null) {
        break missingId;
      }

      id = R.id.txt_persons_date;
      TextView txtPersonsDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPersonsDate == null) {
        break missingId;
      }

      id = R.id.wrapper_availability;
      LinearLayout wrapperAvailability = ViewBindings.findChildViewById(rootView, id);
      if (wrapperAvailability == null) {
        break missingId;
      }

      // Last lookup; a missing wrapper_times is reported only once the other eight IDs have all
      // been found.
      id = R.id.wrapper_times;
      LinearLayout wrapperTimes = ViewBindings.findChildViewById(rootView, id);
      if (wrapperTimes == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is anything but a RelativeLayout.
      return new FragmentReservationDateSelectBinding((RelativeLayout) rootView,
          binding_availabilityForm, blackOverlay, bottomsheet, calendarRecyclerView, imgBtnClose,
          rvTimes, txtPersonsDate, wrapperAvailability, wrapperTimes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the name from getResourceName; for example, it ends in
    // id/txt_persons_date when that text is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
