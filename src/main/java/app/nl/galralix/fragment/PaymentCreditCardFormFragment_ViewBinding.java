/*
 * Binds a PaymentCreditCardFormFragment to a WebView, the card section and its four text inputs
 * for card number, month, year and CVC. It also binds a CVC view whose debounced clicks call
 * showCvcDialog. Every lookup is required, so construction throws IllegalStateException if any id
 * is missing or has the wrong view type. unbind clears the seven fields and the listener, and it
 * may run only once.
 */
package app.nl.galralix.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.nl.galralix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.galralix.inputs.TextInput;

public class PaymentCreditCardFormFragment_ViewBinding implements Unbinder {
  private PaymentCreditCardFormFragment target;

  private View dialogCvcClickView;

  public PaymentCreditCardFormFragment_ViewBinding(final PaymentCreditCardFormFragment target,
      View source) {
    this.target = target;

    View view;
    // Fields are assigned in this order, so an exception part way through leaves the earlier
    // fields set.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.mCredicardSection = Utils.findRequiredViewAsType(source, R.id.section_credicard, "field 'mCredicardSection'", LinearLayout.class);
    target.mInputCardNumber = Utils.findRequiredViewAsType(source, R.id.input_cardnumber, "field 'mInputCardNumber'", TextInput.class);
    target.mInputMonth = Utils.findRequiredViewAsType(source, R.id.input_month, "field 'mInputMonth'", TextInput.class);
    target.mInputYear = Utils.findRequiredViewAsType(source, R.id.input_year, "field 'mInputYear'", TextInput.class);
    target.mInputCvcCode = Utils.findRequiredViewAsType(source, R.id.input_cvccode, "field 'mInputCvcCode'", TextInput.class);
    // The CVC view is a TextView that acts as a button. The same view fills mDialogCvc and
    // receives the click listener, so a fast double tap opens the dialog once.
    view = Utils.findRequiredView(source, R.id.dialog_cvc_button, "field 'mDialogCvc' and method 'showCvcDialog'");
    target.mDialogCvc = Utils.castView(view, R.id.dialog_cvc_button, "field 'mDialogCvc'", TextView.class);
    dialogCvcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCvcDialog();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentCreditCardFormFragment target = this.target;
    // Calling unbind a second time throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.mCredicardSection = null;
    target.mInputCardNumber = null;
    target.mInputMonth = null;
    target.mInputYear = null;
    target.mInputCvcCode = null;
    target.mDialogCvc = null;

    // Detaching the listener drops its captured reference to the fragment.
    dialogCvcClickView.setOnClickListener(null);
    dialogCvcClickView = null;
  }
}
