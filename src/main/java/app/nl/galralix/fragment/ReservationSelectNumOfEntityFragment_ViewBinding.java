/*
 * Binds the optional R.id.listview of ReservationSelectNumOfEntityFragment into
 * mReservationListview and clears it on unbind. An absent id leaves the field null, while a view
 * of the wrong class throws.
 */
package app.nl.galralix.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.nl.galralix.R;
import app.nl.galralix.view.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReservationSelectNumOfEntityFragment_ViewBinding implements Unbinder {
  private ReservationSelectNumOfEntityFragment target;

  @UiThread
  public ReservationSelectNumOfEntityFragment_ViewBinding(
      ReservationSelectNumOfEntityFragment target, View source) {
    this.target = target;

    target.mReservationListview = Utils.findOptionalViewAsType(source, R.id.listview, "field 'mReservationListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationSelectNumOfEntityFragment target = this.target;
    // target is nulled right after this check, so unbind works once and throws on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReservationListview = null;
  }
}
