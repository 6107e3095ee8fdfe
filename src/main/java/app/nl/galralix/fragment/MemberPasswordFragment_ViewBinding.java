/*
 * Binds the password change screen's views into a MemberPasswordFragment and routes taps on the
 * change container to onChangePasswordClicked. The three password inputs, the label and the
 * content view are optional and may be null. The clickable container is required. unbind nulls the
 * fields and then detaches the listener through the view kept here.
 */
package app.nl.galralix.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.nl.galralix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.galralix.inputs.TextInput;

public class MemberPasswordFragment_ViewBinding implements Unbinder {
  private MemberPasswordFragment target;

  private View view7f0a00ed;

  public MemberPasswordFragment_ViewBinding(final MemberPasswordFragment target, View source) {
    this.target = target;

    View view;
    // Each password input is optional, so the fragment must handle null for any of them if the
    // layout omits its id.
    target.currentPasswordInput = Utils.findOptionalViewAsType(source, R.id.current_password_input, "field 'currentPasswordInput'", TextInput.class);
    target.newPasswordInput = Utils.findOptionalViewAsType(source, R.id.new_password_input, "field 'newPasswordInput'", TextInput.class);
    target.repeatNewPasswordInput = Utils.findOptionalViewAsType(source, R.id.repeat_new_password_input, "field 'repeatNewPasswordInput'", TextInput.class);
    // The click target is a RelativeLayout. A missing btn_rl_change throws IllegalStateException,
    // and a view of another type fails the cast.
    view = Utils.findRequiredView(source, R.id.btn_rl_change, "method 'onChangePasswordClicked'");
    target.mChangePasswordButton = Utils.castView(view, R.id.btn_rl_change, "field 'mChangePasswordButton'", RelativeLayout.class);
    view7f0a00ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePasswordClicked();
      }
    });
    // The change label is bound separately from its container, and optionally.
    target.mChangePassword = Utils.findOptionalViewAsType(source, R.id.txt_change, "field 'mChangePassword'", TextView.class);
    target.contentView = Utils.findOptionalViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MemberPasswordFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentPasswordInput = null;
    target.newPasswordInput = null;
    target.repeatNewPasswordInput = null;
    target.mChangePasswordButton = null;
    target.mChangePassword = null;
    target.contentView = null;

    // Detached through the stored view because mChangePasswordButton is already null.
    view7f0a00ed.setOnClickListener(null);
    view7f0a00ed = null;
  }
}
