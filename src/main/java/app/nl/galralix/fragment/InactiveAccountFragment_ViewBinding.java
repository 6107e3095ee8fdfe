/*
 * Binds the inactive-account fragment's message text and activate button, forwarding debounced
 * button clicks to onActivateButtonClicked. The text is optional and the button required. unbind
 * clears both fields and the listener and may run only once.
 */
package app.nl.galralix.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.nl.galralix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InactiveAccountFragment_ViewBinding implements Unbinder {
  private InactiveAccountFragment target;

  private View activateButtonView;

  public InactiveAccountFragment_ViewBinding(final InactiveAccountFragment target, View source) {
    this.target = target;

    View view;
    target.mAccountInactive = Utils.findOptionalViewAsType(source, R.id.txt_account_inactive, "field 'mAccountInactive'", TextView.class);
    // A missing btn_activate makes this lookup throw with the method name in its message, since
    // the click binding cannot work without the view.
    view = Utils.findRequiredView(source, R.id.btn_activate, "method 'onActivateButtonClicked'");
    target.mActivateButton = Utils.castView(view, R.id.btn_activate, "field 'mActivateButton'", Button.class);
    activateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActivateButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InactiveAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccountInactive = null;
    target.mActivateButton = null;

    // Detaching the listener before dropping the reference keeps the button from holding on to the
    // fragment after unbind.
    activateButtonView.setOnClickListener(null);
    activateButtonView = null;
  }
}
