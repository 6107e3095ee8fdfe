/*
 * Finds the activity's views under a root view, stores them in the activity's fields, and routes
 * taps on the dimmed overlay to onBottomSheetOverlayClicked. unbind undoes all of this and may run
 * only once after the constructor; a second call throws. The overlay view is also kept in this
 * class's own field, so unbind can detach its listener after the activity's fields are cleared.
 */
package app.nl.galralix.features.details;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;
import app.nl.galralix.features.whatapp.WhatsAppButtonView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

public class DealActivity_ViewBinding implements Unbinder {
  private DealActivity target;

  private View view7f0a01dc;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required lookups below throw.
   */
  public DealActivity_ViewBinding(DealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DealActivity_ViewBinding(final DealActivity target, View source) {
    this.target = target;

    View view;
    // Only the app bar is optional: it stays null when the layout lacks R.id.AppBar, while each
    // required lookup throws instead.
    target.mAppBar = Utils.findOptionalViewAsType(source, R.id.AppBar, "field 'mAppBar'", AppBarLayout.class);
    target.mDealButton = Utils.findRequiredViewAsType(source, R.id.button_deal_wrapper, "field 'mDealButton'", RelativeLayout.class);
    target.mBottomSheetDrawerContainer = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_container, "field 'mBottomSheetDrawerContainer'", ConstraintLayout.class);
    target.mBottomSheetDrawer = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_drawer, "field 'mBottomSheetDrawer'", LinearLayout.class);
    target.mDrawerRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mDrawerRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.drawer_dimmed_view, "field 'mDimmedView' and method 'onBottomSheetOverlayClicked'");
    target.mDimmedView = view;
    view7f0a01dc = view;
    // The debounced listener drops repeat taps that arrive before the main thread re-enables
    // clicks, so one quick double tap runs the overlay handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomSheetOverlayClicked();
      }
    });
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.progress_overlay, "field 'mLoadingView'", FrameLayout.class);
    target.whatsAppButtonView = Utils.findRequiredViewAsType(source, R.id.chat_button, "field 'whatsAppButtonView'", WhatsAppButtonView.class);
  }

  @Override
  public void unbind() {
    DealActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind fail fast with the exception above.
    this.target = null;

    target.mAppBar = null;
    target.mDealButton = null;
    target.mBottomSheetDrawerContainer = null;
    target.mBottomSheetDrawer = null;
    target.mDrawerRecyclerView = null;
    target.mDimmedView = null;
    target.mLoadingView = null;
    target.whatsAppButtonView = null;

    // The listener is removed through this class's own reference, because the activity's field was
    // already nulled above.
    view7f0a01dc.setOnClickListener(null);
    view7f0a01dc = null;
  }
}
