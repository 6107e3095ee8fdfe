/*
 * Sets ReservationSelectDealsFragment's mReservationListview from the optional R.id.listview and
 * clears it again on unbind. The fragment must allow for null when the layout has no such id.
 */
package app.nl.galralix.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.nl.galralix.R;
import app.nl.galralix.view.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReservationSelectDealsFragment_ViewBinding implements Unbinder {
  private ReservationSelectDealsFragment target;

  @UiThread
  public ReservationSelectDealsFragment_ViewBinding(
      ReservationSelectDealsFragment target, View source) {
    this.target = target;

    target.mReservationListview = Utils.findOptionalViewAsType(source, R.id.listview, "field 'mReservationListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationSelectDealsFragment target = this.target;
    // Catches a repeated unbind: target is null after the first call, so the second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReservationListview = null;
  }
}
