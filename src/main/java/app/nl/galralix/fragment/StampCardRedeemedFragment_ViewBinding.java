/*
 * Binds StampCardRedeemedFragment's redeem button and three text views, and calls
 * onContinueClicked when the button is tapped. The clickable view at rl_btn_redeem goes into
 * mRedeemButton as a RelativeLayout. mContinueButton holds the TextView at txt_redeem, so the
 * click handler and that text field refer to different views. All lookups are required. unbind
 * clears the four fields and removes the listener through view7f0a04eb.
 */
package app.nl.galralix.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.nl.galralix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StampCardRedeemedFragment_ViewBinding implements Unbinder {
  private StampCardRedeemedFragment target;

  private View view7f0a04eb;

  @UiThread
  public StampCardRedeemedFragment_ViewBinding(final StampCardRedeemedFragment target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view that is not a RelativeLayout, throws here before any text view is
    // assigned.
    view = Utils.findRequiredView(source, R.id.rl_btn_redeem, "field 'mRedeemButton' and method 'onContinueClicked'");
    target.mRedeemButton = Utils.castView(view, R.id.rl_btn_redeem, "field 'mRedeemButton'", RelativeLayout.class);
    view7f0a04eb = view;
    // Debounced, so a quick double tap on the redeem button calls onContinueClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinueClicked();
      }
    });
    target.mContinueButton = Utils.findRequiredViewAsType(source, R.id.txt_redeem, "field 'mContinueButton'", TextView.class);
    target.mRedeemedTitle = Utils.findRequiredViewAsType(source, R.id.txt_redeemed_title, "field 'mRedeemedTitle'", TextView.class);
    target.mRedeemedMessage = Utils.findRequiredViewAsType(source, R.id.txt_redeemed_message, "field 'mRedeemedMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StampCardRedeemedFragment target = this.target;
    // Throws when unbind is called again, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRedeemButton = null;
    target.mContinueButton = null;
    target.mRedeemedTitle = null;
    target.mRedeemedMessage = null;

    // Removing the listener after mRedeemButton has been nulled works only because view7f0a04eb
    // still holds the view.
    view7f0a04eb.setOnClickListener(null);
    view7f0a04eb = null;
  }
}
