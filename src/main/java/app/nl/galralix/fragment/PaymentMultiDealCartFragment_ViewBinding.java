/*
 * Binds the single payment overview list of a PaymentMultiDealCartFragment and clears it on
 * unbind. No click handlers are attached.
 */
package app.nl.galralix.fragment;

import android.view.View;

import app.nl.galralix.R;
import app.nl.galralix.view.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PaymentMultiDealCartFragment_ViewBinding implements Unbinder {
  private PaymentMultiDealCartFragment target;

  public PaymentMultiDealCartFragment_ViewBinding(PaymentMultiDealCartFragment target,
      View source) {
    this.target = target;

    // This lookup is optional, so the field is null when the layout has no listview id. A view
    // with that id must be the project's own ListView type, or the lookup throws
    // IllegalStateException.
    target.mPaymentOverviewListView = Utils.findOptionalViewAsType(source, R.id.listview, "field 'mPaymentOverviewListView'", ListView.class);
  }

  @Override
  public void unbind() {
    PaymentMultiDealCartFragment target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPaymentOverviewListView = null;
  }
}
