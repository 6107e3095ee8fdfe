/*
 * Binds the title, message and button label of StampCardEmptyFragment and calls onGoToDealsClicked
 * when goToDealsButton is tapped. The button itself has no field on the fragment, so view7f0a026c
 * is the only reference unbind has for removing its listener. All lookups are required and throw
 * when an id is missing or a text view has another class.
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

public class StampCardEmptyFragment_ViewBinding implements Unbinder {
  private StampCardEmptyFragment target;

  private View view7f0a026c;

  @UiThread
  public StampCardEmptyFragment_ViewBinding(final StampCardEmptyFragment target, View source) {
    this.target = target;

    View view;
    target.mGoToDealsButtonTitle = Utils.findRequiredViewAsType(source, R.id.goToDealsButtonTitle, "field 'mGoToDealsButtonTitle'", TextView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.emptyStateTitle, "field 'mTitleTextView'", TextView.class);
    target.mMessageTextView = Utils.findRequiredViewAsType(source, R.id.emptyStateMessage, "field 'mMessageTextView'", TextView.class);
    // Plain View lookup with no cast: any view class works here, since only a click listener is
    // attached.
    view = Utils.findRequiredView(source, R.id.goToDealsButton, "method 'onGoToDealsClicked'");
    view7f0a026c = view;
    // Debounced, so repeated taps before clicks are re-enabled do not call onGoToDealsClicked
    // again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoToDealsClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StampCardEmptyFragment target = this.target;
    // target is nulled right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoToDealsButtonTitle = null;
    target.mTitleTextView = null;
    target.mMessageTextView = null;

    // Removes the listener so the old button cannot call back into the fragment once its views are
    // released.
    view7f0a026c.setOnClickListener(null);
    view7f0a026c = null;
  }
}
