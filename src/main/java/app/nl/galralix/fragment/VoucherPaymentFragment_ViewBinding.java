/*
 * Assigns VoucherPaymentFragment's mTentativeTitle from the layout's txt_tentative_title view, or
 * null if the layout lacks it, and unbind clears that field. A second unbind throws
 * IllegalStateException because the first one drops the target reference.
 */
package app.nl.galralix.fragment;

import android.view.View;
import android.widget.TextView;

import app.nl.galralix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VoucherPaymentFragment_ViewBinding implements Unbinder {
  private VoucherPaymentFragment target;

  public VoucherPaymentFragment_ViewBinding(VoucherPaymentFragment target, View source) {
    this.target = target;

    target.mTentativeTitle = Utils.findOptionalViewAsType(source, R.id.txt_tentative_title, "field 'mTentativeTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    VoucherPaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTentativeTitle = null;
  }
}
