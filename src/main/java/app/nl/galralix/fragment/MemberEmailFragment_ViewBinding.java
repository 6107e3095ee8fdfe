/*
 * Binds the email screen's views into a MemberEmailFragment and routes taps on the update button
 * to onButtonUpdateClicked. The three display and input views are optional. The button is required
 * and its view is kept here, so unbind can remove its listener after clearing the fragment's
 * fields.
 */
package app.nl.galralix.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.nl.galralix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

public class MemberEmailFragment_ViewBinding implements Unbinder {
  private MemberEmailFragment target;

  private View view7f0a00f6;

  public MemberEmailFragment_ViewBinding(final MemberEmailFragment target, View source) {
    this.target = target;

    View view;
    target.mEmailDescription = Utils.findOptionalViewAsType(source, R.id.txt_email_description, "field 'mEmailDescription'", TextView.class);
    // A missing til_email or input_email leaves the field null rather than failing binding.
    target.mEmailTil = Utils.findOptionalViewAsType(source, R.id.til_email, "field 'mEmailTil'", TextInputLayout.class);
    // mEmailInput is bound as TextView, so the cast accepts any TextView subclass at input_email,
    // such as an EditText.
    target.mEmailInput = Utils.findOptionalViewAsType(source, R.id.input_email, "field 'mEmailInput'", TextView.class);
    // The button is a required lookup: a layout without btn_update throws here. Its view is kept
    // in view7f0a00f6 for unbind.
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'onButtonUpdateClicked'");
    target.mButton = Utils.castView(view, R.id.btn_update, "field 'mButton'", Button.class);
    view7f0a00f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonUpdateClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MemberEmailFragment target = this.target;
    // Clearing target before nulling fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmailDescription = null;
    target.mEmailTil = null;
    target.mEmailInput = null;
    target.mButton = null;

    // The stored view is used because mButton was nulled above. Removing the listener frees the
    // anonymous class that holds the fragment.
    view7f0a00f6.setOnClickListener(null);
    view7f0a00f6 = null;
  }
}
