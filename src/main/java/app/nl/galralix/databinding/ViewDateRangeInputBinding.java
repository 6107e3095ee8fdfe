/*
 * Binds the date range input layout, whose ConstraintLayout root holds a check-in and a check-out
 * group. Each group has a LinearLayoutCompat, a TextInputLayout and a TextInputEditText. The
 * inflate methods produce the view and pass it to bind. bind resolves the six children by id in a
 * fixed sequence and fails on the first one missing. llDateRangeInputContainer is the root itself,
 * so getRoot() and that field return the same object. The paired check-in and check-out fields
 * have identical types, so their order in the constructor call carries the meaning.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ViewDateRangeInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText labelDateRangeCheckIn;

  @NonNull
  public final TextInputEditText labelDateRangeCheckOut;

  @NonNull
  public final ConstraintLayout llDateRangeInputContainer;

  @NonNull
  public final TextInputLayout titleDateRangeCheckIn;

  @NonNull
  public final TextInputLayout titleDateRangeCheckOut;

  @NonNull
  public final LinearLayoutCompat viewDateRangeCheckIn;

  @NonNull
  public final LinearLayoutCompat viewDateRangeCheckOut;

  /**
   * All parameters are positional, and the check-in and check-out arguments share types. Swapping
   * any pair would still compile but would bind the wrong views.
   */
  private ViewDateRangeInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText labelDateRangeCheckIn,
      @NonNull TextInputEditText labelDateRangeCheckOut,
      @NonNull ConstraintLayout llDateRangeInputContainer,
      @NonNull TextInputLayout titleDateRangeCheckIn,
      @NonNull TextInputLayout titleDateRangeCheckOut,
      @NonNull LinearLayoutCompat viewDateRangeCheckIn,
      @NonNull LinearLayoutCompat viewDateRangeCheckOut) {
    this.rootView = rootView;
    this.labelDateRangeCheckIn = labelDateRangeCheckIn;
    this.labelDateRangeCheckOut = labelDateRangeCheckOut;
    this.llDateRangeInputContainer = llDateRangeInputContainer;
    this.titleDateRangeCheckIn = titleDateRangeCheckIn;
    this.titleDateRangeCheckOut = titleDateRangeCheckOut;
    this.viewDateRangeCheckIn = viewDateRangeCheckIn;
    this.viewDateRangeCheckOut = viewDateRangeCheckOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDateRangeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDateRangeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the view is attached by the addView
    // below and not by the inflater.
    View root = inflater.inflate(R.layout.view_date_range_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDateRangeInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Check-in is checked before check-out in each pair. If both edit texts are missing,
      // R.id.label_date_range_check_in is the id reported.
      id = R.id.label_date_range_check_in;
      TextInputEditText labelDateRangeCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (labelDateRangeCheckIn == null) {
        break missingId;
      }

      id = R.id.label_date_range_check_out;
      TextInputEditText labelDateRangeCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (labelDateRangeCheckOut == null) {
        break missingId;
      }

      // The container is the root cast to ConstraintLayout. It sits between lookups but never
      // assigns id, so it cannot cause the missing-id path.
      ConstraintLayout llDateRangeInputContainer = (ConstraintLayout) rootView;

      id = R.id.title_date_range_check_in;
      // The assignment casts to TextInputLayout, so a view of another type under this id throws
      // ClassCastException.
      TextInputLayout titleDateRangeCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (titleDateRangeCheckIn == null) {
        break missingId;
      }

      id = R.id.title_date_range_check_out;
      TextInputLayout titleDateRangeCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (titleDateRangeCheckOut == null) {
        break missingId;
      }

      id = R.id.view_date_range_check_in;
      // The generic lookup is typed as LinearLayoutCompat here. A plain LinearLayout with this id
      // would fail the cast.
      LinearLayoutCompat viewDateRangeCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (viewDateRangeCheckIn == null) {
        break missingId;
      }

      id = R.id.view_date_range_check_out;
      LinearLayoutCompat viewDateRangeCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (viewDateRangeCheckOut == null) {
        break missingId;
      }

      // The argument order matches the constructor: labels, then container, then titles, then the
      // two wrapper views.
      return new ViewDateRangeInputBinding((ConstraintLayout) rootView, labelDateRangeCheckIn,
          labelDateRangeCheckOut, llDateRangeInputContainer, titleDateRangeCheckIn,
          titleDateRangeCheckOut, viewDateRangeCheckIn, viewDateRangeCheckOut);
    }
    // Only the first missing id among the six is named, because each check breaks out immediately.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
