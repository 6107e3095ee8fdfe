/*
 * Binds the bankrupt-company fragment's message text and go-back button, routing debounced button
 * clicks to onGoBackButtonClicked. unbind clears both fields and the listener, and throws if
 * called a second time.
 */
package app.nl.galralix.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.nl.galralix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CompanyBankruptFragment_ViewBinding implements Unbinder {
  private CompanyBankruptFragment target;

  private View goBackButtonView;

  public CompanyBankruptFragment_ViewBinding(final CompanyBankruptFragment target, View source) {
    this.target = target;

    View view;
    target.mBankruptMessage = Utils.findOptionalViewAsType(source, R.id.txt_bankrupt_message, "field 'mBankruptMessage'", TextView.class);
    // The button is looked up as required since a click method depends on it; the message text may
    // be absent and stay null.
    view = Utils.findRequiredView(source, R.id.btn_go_back, "method 'onGoBackButtonClicked'");
    target.mGoBackButton = Utils.castView(view, R.id.btn_go_back, "field 'mGoBackButton'", Button.class);
    goBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoBackButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CompanyBankruptFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBankruptMessage = null;
    target.mGoBackButton = null;

    // Clearing the listener stops later clicks from reaching a fragment whose views are unbound.
    goBackButtonView.setOnClickListener(null);
    goBackButtonView = null;
  }
}
