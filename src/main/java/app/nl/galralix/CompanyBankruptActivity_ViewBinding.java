/*
 * Binds the bankruptcy screen's message text and back button into the activity's fields and
 * forwards back-button clicks to onGoBackButtonClicked. unbind reverses this once: it clears the
 * fields, detaches the listener and drops the target, and a second call throws.
 */
package app.nl.galralix;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CompanyBankruptActivity_ViewBinding implements Unbinder {
  private CompanyBankruptActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back button.
   */
  private View view7f0a00d6;

  public CompanyBankruptActivity_ViewBinding(CompanyBankruptActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyBankruptActivity_ViewBinding(final CompanyBankruptActivity target, View source) {
    this.target = target;

    target.mBankruptMessage = Utils.findOptionalViewAsType(source, R.id.txt_bankrupt_message, "field 'mBankruptMessage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_go_back, "method 'onGoBackButtonClicked'");
    target.mGoBackButton = Utils.castView(view, R.id.btn_go_back, "field 'mGoBackButton'", Button.class);
    view7f0a00d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGoBackButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CompanyBankruptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBankruptMessage = null;
    target.mGoBackButton = null;

    view7f0a00d6.setOnClickListener(null);
    view7f0a00d6 = null;
  }
}
