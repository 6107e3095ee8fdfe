/*
 * Binds the four input fields of DevelopmentInputsFragment from the given root view and clears
 * them again on unbind. No click listeners are set here; the birthday click is wired in
 * onCreateView.
 */
package app.nl.galralix.features.playground;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.nl.galralix.R;
import app.nl.galralix.view.inputs.SDAppCompatSpinner;
import app.nl.galralix.view.inputs.SDEditText;
import app.nl.galralix.view.inputs.SDEditTextMultiLine;
import app.nl.galralix.view.inputs.SDReadOnlyEditView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DevelopmentInputsFragment_ViewBinding implements Unbinder {
  private DevelopmentInputsFragment target;

  @UiThread
  public DevelopmentInputsFragment_ViewBinding(DevelopmentInputsFragment target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field when the id is missing
    // or the view has another type.
    target.textInput = Utils.findRequiredViewAsType(source, R.id.text_input, "field 'textInput'", SDEditText.class);
    target.mBirthDate = Utils.findRequiredViewAsType(source, R.id.txt_birthdate, "field 'mBirthDate'", SDReadOnlyEditView.class);
    target.mSpinnerCountry = Utils.findRequiredViewAsType(source, R.id.spinner_country, "field 'mSpinnerCountry'", SDAppCompatSpinner.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.input_remark, "field 'mRemark'", SDEditTextMultiLine.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevelopmentInputsFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textInput = null;
    target.mBirthDate = null;
    target.mSpinnerCountry = null;
    target.mRemark = null;
  }
}
