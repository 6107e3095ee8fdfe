/*
 * Binds the recycler view, claim button parts, remaining-time text and divider of
 * SharingIsCaringFragment, and sends taps on the claim button to claimButtonPressed. The claim
 * button spans two ids: btn_claim is stored as a FrameLayout in mClaimButtonBackground, and
 * rl_btn_claim is the clickable RelativeLayout in mClaimButton. Every lookup is required, so the
 * constructor throws on any missing id or wrong view class. unbind clears all six fields and
 * detaches the listener through view7f0a04e7.
 */
package app.nl.galralix.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SharingIsCaringFragment_ViewBinding implements Unbinder {
  private SharingIsCaringFragment target;

  /**
   * Keeps rl_btn_claim reachable after unbind nulls mClaimButton, so its listener can still be
   * removed.
   */
  private View view7f0a04e7;

  @UiThread
  public SharingIsCaringFragment_ViewBinding(final SharingIsCaringFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.sic_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mClaimButtonBackground = Utils.findRequiredViewAsType(source, R.id.btn_claim, "field 'mClaimButtonBackground'", FrameLayout.class);
    // One lookup serves both the typed field and the listener, so the two always refer to the same
    // view.
    view = Utils.findRequiredView(source, R.id.rl_btn_claim, "field 'mClaimButton' and method 'claimButtonPressed'");
    target.mClaimButton = Utils.castView(view, R.id.rl_btn_claim, "field 'mClaimButton'", RelativeLayout.class);
    view7f0a04e7 = view;
    // Debounced, so several fast taps lead to a single claimButtonPressed call rather than
    // several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.claimButtonPressed();
      }
    });
    target.mClaimButtonTextView = Utils.findRequiredViewAsType(source, R.id.txt_claim, "field 'mClaimButtonTextView'", TextView.class);
    target.mTimeRemainingTextView = Utils.findRequiredViewAsType(source, R.id.txt_time_remaining, "field 'mTimeRemainingTextView'", TextView.class);
    // Kept as a plain View with no cast, so any view class at R.id.divider is accepted.
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SharingIsCaringFragment target = this.target;
    // Throws on a repeated unbind, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mClaimButtonBackground = null;
    target.mClaimButton = null;
    target.mClaimButtonTextView = null;
    target.mTimeRemainingTextView = null;
    target.mDivider = null;

    // Without this step the discarded view would still call claimButtonPressed on the fragment
    // when tapped.
    view7f0a04e7.setOnClickListener(null);
    view7f0a04e7 = null;
  }
}
