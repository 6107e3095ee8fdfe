/*
 * Binds a MultiSelectVoucherReservationFragment to its voucher RecyclerView, the continue-button
 * container, the button text and the selected-count label. Debounced clicks on the multiselect
 * button are sent to onReservationButtonClicked. unbind nulls the four fields and detaches that
 * listener, and it may run only once per binding.
 */
package app.nl.galralix.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MultiSelectVoucherReservationFragment_ViewBinding implements Unbinder {
  private MultiSelectVoucherReservationFragment target;

  private View btnMultiselectClickView;

  public MultiSelectVoucherReservationFragment_ViewBinding(
      final MultiSelectVoucherReservationFragment target, View source) {
    this.target = target;

    View view;
    // All four field lookups are required, so after construction each field is non-null. A missing
    // id or a view of the wrong type stops binding with IllegalStateException.
    target.mVoucherRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_voucherlist, "field 'mVoucherRecyclerView'", RecyclerView.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.button, "field 'mButton'", FrameLayout.class);
    target.mTextButton = Utils.findRequiredViewAsType(source, R.id.txt_continue, "field 'mTextButton'", TextView.class);
    target.mTotalSelected = Utils.findRequiredViewAsType(source, R.id.tv_total_selected_vouchers, "field 'mTotalSelected'", TextView.class);
    // The multiselect button is a different view from mButton and has no fragment field. Only its
    // listener is bound, and the view is stored so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.btn_multiselect, "method 'onReservationButtonClicked'");
    btnMultiselectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReservationButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MultiSelectVoucherReservationFragment target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVoucherRecyclerView = null;
    target.mButton = null;
    target.mTextButton = null;
    target.mTotalSelected = null;

    // Detaching the listener releases its captured reference to the fragment.
    btnMultiselectClickView.setOnClickListener(null);
    btnMultiselectClickView = null;
  }
}
