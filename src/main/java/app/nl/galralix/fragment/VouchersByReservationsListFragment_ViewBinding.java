/*
 * Wires a VouchersByReservationsListFragment to its layout. The recycler view, the empty-state
 * container with its title and description, and the buy button are all required lookups, and the
 * button gets a debounced listener that calls onBuyButtonClicked. unbind nulls those fields,
 * removes the listener from the kept button view, and throws on a second call.
 */
package app.nl.galralix.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.nl.galralix.R;
import app.nl.galralix.view.SDRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VouchersByReservationsListFragment_ViewBinding implements Unbinder {
  private VouchersByReservationsListFragment target;

  /**
   * The buy button, kept so unbind can detach its listener.
   */
  private View view7f0a00c8;

  public VouchersByReservationsListFragment_ViewBinding(final VouchersByReservationsListFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if its id is absent or has the wrong type,
    // so once the constructor returns none of these fields is null.
    target.mVoucherRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_voucherlist, "field 'mVoucherRecyclerView'", SDRecyclerView.class);
    target.mNoVouchers = Utils.findRequiredViewAsType(source, R.id.ll_no_vouchers, "field 'mNoVouchers'", LinearLayout.class);
    target.mNoVouchersTitle = Utils.findRequiredViewAsType(source, R.id.txt_no_vouchers_title, "field 'mNoVouchersTitle'", TextView.class);
    target.mNoVouchersDescription = Utils.findRequiredViewAsType(source, R.id.txt_no_vouchers_description, "field 'mNoVouchersDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy_vouchers, "field 'mBuyVouchers' and method 'onBuyButtonClicked'");
    target.mBuyVouchers = Utils.castView(view, R.id.btn_buy_vouchers, "field 'mBuyVouchers'", Button.class);
    view7f0a00c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBuyButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VouchersByReservationsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVoucherRecyclerView = null;
    target.mNoVouchers = null;
    target.mNoVouchersTitle = null;
    target.mNoVouchersDescription = null;
    target.mBuyVouchers = null;

    // Clearing the listener stops the button from keeping the fragment reachable through the
    // listener's captured target.
    view7f0a00c8.setOnClickListener(null);
    view7f0a00c8 = null;
  }
}
