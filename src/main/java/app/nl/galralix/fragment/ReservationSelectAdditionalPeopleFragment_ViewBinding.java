/*
 * Binds the optional list view of ReservationSelectAdditionalPeopleFragment and clears it on
 * unbind. If the layout has no R.id.listview, the field is left null. A view of another class at
 * that id still makes the constructor throw.
 */
package app.nl.galralix.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.nl.galralix.R;
import app.nl.galralix.view.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReservationSelectAdditionalPeopleFragment_ViewBinding implements Unbinder {
  private ReservationSelectAdditionalPeopleFragment target;

  @UiThread
  public ReservationSelectAdditionalPeopleFragment_ViewBinding(
      ReservationSelectAdditionalPeopleFragment target, View source) {
    this.target = target;

    target.mReservationListview = Utils.findOptionalViewAsType(source, R.id.listview, "field 'mReservationListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationSelectAdditionalPeopleFragment target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReservationListview = null;
  }
}
