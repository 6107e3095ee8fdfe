/*
 * Binds the three text views of SharingIsCaringClaimedFragment and makes the go-to-deals layout
 * call goToDeals when it is tapped. The tappable view has no field on the fragment; it is held
 * only in view7f0a04e9, which unbind uses to remove the listener. Any missing id makes the
 * constructor throw.
 */
package app.nl.galralix.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.nl.galralix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SharingIsCaringClaimedFragment_ViewBinding implements Unbinder {
  private SharingIsCaringClaimedFragment target;

  /**
   * The only reference to rl_btn_go_to_deals. Without it, unbind could not reach that view to
   * detach its listener.
   */
  private View view7f0a04e9;

  @UiThread
  public SharingIsCaringClaimedFragment_ViewBinding(
      final SharingIsCaringClaimedFragment target, View source) {
    this.target = target;

    View view;
    target.claimedTitleTextView = Utils.findRequiredViewAsType(source, R.id.txt_claimed_title, "field 'claimedTitleTextView'", TextView.class);
    target.claimedMessageTextView = Utils.findRequiredViewAsType(source, R.id.txt_claimed_message, "field 'claimedMessageTextView'", TextView.class);
    target.goToDealsLabel = Utils.findRequiredViewAsType(source, R.id.txt_go_to_deals, "field 'goToDealsLabel'", TextView.class);
    // Fetched as a plain View with no cast, since the code only needs setOnClickListener on it.
    view = Utils.findRequiredView(source, R.id.rl_btn_go_to_deals, "method 'goToDeals'");
    view7f0a04e9 = view;
    // Debounced, so rapid repeated taps on the layout call goToDeals once instead of once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToDeals();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SharingIsCaringClaimedFragment target = this.target;
    // Throws if unbind has already run, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.claimedTitleTextView = null;
    target.claimedMessageTextView = null;
    target.goToDealsLabel = null;

    view7f0a04e9.setOnClickListener(null);
    view7f0a04e9 = null;
  }
}
