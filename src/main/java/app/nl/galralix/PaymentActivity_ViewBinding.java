/*
 * Binds a PaymentActivity's views to its fields and sends clicks on the container view to
 * onOverlayClicked. The container and the times bottom sheet are required. The app bar, bottom
 * sheet, payment button and toolbar are optional and may stay null. unbind clears every field,
 * detaches the click listener and may run only once.
 */
package app.nl.galralix;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.android.material.appbar.AppBarLayout;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  /**
   * Keeps the container view so that unbind can remove the listener set on it.
   */
  private View view2131362907;

  public PaymentActivity_ViewBinding(PaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast, so a single required check covers both the field
    // and the click binding.
    view = Utils.findRequiredView(source, R.id.container, "field 'mContainer' and method 'onOverlayClicked'");
    target.mContainer = Utils.castView(view, R.id.container, "field 'mContainer'", ConstraintLayout.class);
    view2131362907 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run
    // onOverlayClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOverlayClicked();
      }
    });
    target.mAppBarLayout = Utils.findOptionalViewAsType(source, R.id.appBar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mBottomSheet = Utils.findOptionalViewAsType(source, R.id.bottomsheet, "field 'mBottomSheet'", LinearLayout.class);
    target.mPaymentButton = Utils.findOptionalViewAsType(source, R.id.rl_btn_payment, "field 'mPaymentButton'", RelativeLayout.class);
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBottomSheetTimes = Utils.findRequiredViewAsType(source, R.id.bottomsheetTimes, "field 'mBottomSheetTimes'", BottomSheetLayout.class);
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mAppBarLayout = null;
    target.mBottomSheet = null;
    target.mPaymentButton = null;
    target.mToolbar = null;
    target.mBottomSheetTimes = null;

    view2131362907.setOnClickListener(null);
    view2131362907 = null;
  }
}
