/*
 * Fills DevelopmentAlertsFragment's bound fields with views from the given root and connects the
 * present-alert button to presentAlert, then undoes all of it in unbind. The constructor must
 * receive the inflated layout before the fragment uses those fields. Unbind can run only once.
 */
package app.nl.galralix.features.playground;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.nl.galralix.R;
import app.nl.galralix.view.inputs.SDEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DevelopmentAlertsFragment_ViewBinding implements Unbinder {
  private DevelopmentAlertsFragment target;

  private View btnPresentAlertView;

  @UiThread
  public DevelopmentAlertsFragment_ViewBinding(DevelopmentAlertsFragment target, View source) {
    this.target = target;

    View view;
    target.numberOfButtonsTextView = Utils.findRequiredViewAsType(source, R.id.text_number_of_buttons, "field 'numberOfButtonsTextView'", TextView.class);
    target.titleLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'titleLinearLayout'", LinearLayout.class);
    target.messageLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'messageLinearLayout'", LinearLayout.class);
    target.buttonsLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_buttons, "field 'buttonsLinearLayout'", LinearLayout.class);
    target.inputSwitch = Utils.findRequiredViewAsType(source, R.id.input_switch, "field 'inputSwitch'", Switch.class);
    target.mInputTitle = Utils.findRequiredViewAsType(source, R.id.input_title, "field 'mInputTitle'", SDEditText.class);
    target.mInputMessage = Utils.findRequiredViewAsType(source, R.id.input_message, "field 'mInputMessage'", SDEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_present_alert, "method 'presentAlert'");
    // Kept so that unbind can detach the click listener.
    btnPresentAlertView = view;
    // The debouncing listener ignores a second click that comes right after the first, so a fast
    // double tap does not stack two alerts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.presentAlert();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DevelopmentAlertsFragment target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of reaching null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberOfButtonsTextView = null;
    target.titleLinearLayout = null;
    target.messageLinearLayout = null;
    target.buttonsLinearLayout = null;
    target.inputSwitch = null;
    target.mInputTitle = null;
    target.mInputMessage = null;

    // Removing the listener stops the button from keeping a reference to the fragment after
    // unbinding.
    btnPresentAlertView.setOnClickListener(null);
    btnPresentAlertView = null;
  }
}
