/*
 * Binds a MemberResetPasswordFragment to its new-password input, its reset button and its reset
 * label, and sends debounced button clicks to onPasswordChangedClicked. unbind clears these fields
 * and the listener, and it may run only once.
 */
package app.nl.galralix.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.nl.galralix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.galralix.inputs.TextInput;

public class MemberResetPasswordFragment_ViewBinding implements Unbinder {
  private MemberResetPasswordFragment target;

  private View resetPasswordButtonClickView;

  public MemberResetPasswordFragment_ViewBinding(final MemberResetPasswordFragment target,
      View source) {
    this.target = target;

    View view;
    // Every lookup in this binding is required, so a layout that lacks any of the three ids, or
    // has a view of another type, makes the constructor throw IllegalStateException.
    target.editTextNewPassword = Utils.findRequiredViewAsType(source, R.id.edit_text_new_password, "field 'editTextNewPassword'", TextInput.class);
    // One view does two jobs: it fills the buttonResetPassword field, cast to RelativeLayout, and
    // it is the click source, so a fast double tap submits only once.
    view = Utils.findRequiredView(source, R.id.btn_reset_password, "field 'buttonResetPassword' and method 'onPasswordChangedClicked'");
    target.buttonResetPassword = Utils.castView(view, R.id.btn_reset_password, "field 'buttonResetPassword'", RelativeLayout.class);
    resetPasswordButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPasswordChangedClicked();
      }
    });
    target.textViewResetPassword = Utils.findRequiredViewAsType(source, R.id.txt_reset_password, "field 'textViewResetPassword'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberResetPasswordFragment target = this.target;
    // Calling unbind a second time throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextNewPassword = null;
    target.buttonResetPassword = null;
    target.textViewResetPassword = null;

    // Detaching the listener releases its captured reference to the fragment.
    resetPasswordButtonClickView.setOnClickListener(null);
    resetPasswordButtonClickView = null;
  }
}
