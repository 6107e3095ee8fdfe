/*
 * Binds a PaymentActivity's view fields by looking up each view by id under a root view and
 * assigning it to the matching field. unbind then sets the same fields back to null.
 */
package app.nl.galralix.features.payment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import app.nl.galralix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.android.material.appbar.AppBarLayout;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // The window's decor view is the lookup root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    this.target = target;

    // findOptionalViewAsType leaves the field null when the layout has no view with this id, so
    // the activity must handle null for these four fields.
    target.mAppBarLayout = Utils.findOptionalViewAsType(source, R.id.appbarPayment, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mBottomSheet = Utils.findOptionalViewAsType(source, R.id.bottomsheet, "field 'mBottomSheet'", LinearLayout.class);
    target.mPaymentButton = Utils.findOptionalViewAsType(source, R.id.rl_btn_payment, "field 'mPaymentButton'", RelativeLayout.class);
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbarPayment, "field 'mToolbar'", Toolbar.class);
    // This is the only required view; a layout without it makes construction throw instead of
    // leaving a null field.
    target.mBottomSheetTimes = Utils.findRequiredViewAsType(source, R.id.bottomsheetTimes, "field 'mBottomSheetTimes'", BottomSheetLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    // Clearing target first makes a second unbind call fail here rather than silently nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.mBottomSheet = null;
    target.mPaymentButton = null;
    target.mToolbar = null;
    target.mBottomSheetTimes = null;
  }
}
