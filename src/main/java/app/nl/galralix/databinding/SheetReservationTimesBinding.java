/*
 * Binds the sheet_reservation_times layout: a LinearLayout root with a RecyclerView, a TextView
 * and a wrapper LinearLayout inside. inflate creates the tree and bind resolves the three inner
 * views by ID in order, throwing on the first one missing. The private constructor then sets every
 * field once, and bottomsheet is the root itself.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class SheetReservationTimesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomsheet;

  @NonNull
  public final RecyclerView rvTimes;

  @NonNull
  public final TextView txtPersonsDate;

  @NonNull
  public final LinearLayout wrapperTimes;

  private SheetReservationTimesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomsheet, @NonNull RecyclerView rvTimes,
      @NonNull TextView txtPersonsDate, @NonNull LinearLayout wrapperTimes) {
    this.rootView = rootView;
    this.bottomsheet = bottomsheet;
    this.rvTimes = rvTimes;
    this.txtPersonsDate = txtPersonsDate;
    this.wrapperTimes = wrapperTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetReservationTimesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and its layout_* attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetReservationTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.sheet_reservation_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetReservationTimesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // The cast runs before the lookups, so a root that is not a LinearLayout throws
      // ClassCastException first.
      LinearLayout bottomsheet = (LinearLayout) rootView;

      // For example, if rv_times exists but txt_persons_date does not, id is left at
      // R.id.txt_persons_date, wrapper_times is never searched, and the message names
      // txt_persons_date.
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

      id = R.id.wrapper_times;
      LinearLayout wrapperTimes = ViewBindings.findChildViewById(rootView, id);
      if (wrapperTimes == null) {
        break missingId;
      }

      return new SheetReservationTimesBinding((LinearLayout) rootView, bottomsheet, rvTimes,
          txtPersonsDate, wrapperTimes);
    }
    // This is reached only by a break, so id is the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
