/*
 * Binds the single payment overview list of a PaymentMultiDealFragment and clears it on unbind. No
 * listeners are attached.
 */
package app.nl.galralix.fragment;

import android.view.View;

import app.nl.galralix.R;
import app.nl.galralix.view.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PaymentMultiDealFragment_ViewBinding implements Unbinder {
  private PaymentMultiDealFragment target;

  public PaymentMultiDealFragment_ViewBinding(PaymentMultiDealFragment target, View source) {
    this.target = target;

    // This lookup is optional, so the field stays null if the layout has no listview id. A view of
    // another type makes it throw IllegalStateException.
    target.mPaymentOverviewListview = Utils.findOptionalViewAsType(source, R.id.listview, "field 'mPaymentOverviewListview'", ListView.class);
  }

  @Override
  public void unbind() {
    PaymentMultiDealFragment target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPaymentOverviewListview = null;
  }
}
