/*
 * Binds the inactive account screen's message text and activation button to an
 * InactiveAccountActivity, and routes button clicks to onSendActivationLinkButtonClicked. unbind
 * clears both fields and the listener, and may be called only once.
 */
package app.nl.galralix;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InactiveAccountActivity_ViewBinding implements Unbinder {
  private InactiveAccountActivity target;

  /**
   * Activation button view, kept so unbind can detach its listener.
   */
  private View view7f0a00bb;

  public InactiveAccountActivity_ViewBinding(InactiveAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InactiveAccountActivity_ViewBinding(final InactiveAccountActivity target, View source) {
    this.target = target;

    View view;
    // Optional: null if the layout has no such text view.
    target.mInactiveAccountMessage = Utils.findOptionalViewAsType(source, R.id.txt_account_inactive, "field 'mInactiveAccountMessage'", TextView.class);
    // Required since it carries the click handler; a missing id or a non-Button view throws.
    view = Utils.findRequiredView(source, R.id.btn_activate, "method 'onSendActivationLinkButtonClicked'");
    target.mSendActivationMailButton = Utils.castView(view, R.id.btn_activate, "field 'mSendActivationMailButton'", Button.class);
    view7f0a00bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendActivationLinkButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InactiveAccountActivity target = this.target;
    // A second call throws because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInactiveAccountMessage = null;
    target.mSendActivationMailButton = null;

    view7f0a00bb.setOnClickListener(null);
    view7f0a00bb = null;
  }
}
