/*
 * Binds ServiceContactFragment's contact form views and its send button, and routes taps on that
 * button to onSendFormClicked. Every lookup except the send button is optional, so those fields
 * are null when the layout lacks their ids. A missing button_send_form makes the constructor
 * throw. The button view is also kept in a private field, so unbind can detach the listener after
 * clearing the fragment's fields.
 */
package app.nl.galralix.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.galralix.inputs.TextInput;

public class ServiceContactFragment_ViewBinding implements Unbinder {
  private ServiceContactFragment target;

  /**
   * Holds the send button for unbind, separately from the sendFormButton field, which unbind nulls
   * first.
   */
  private View view7f0a0103;

  @UiThread
  public ServiceContactFragment_ViewBinding(final ServiceContactFragment target, View source) {
    this.target = target;

    View view;
    // These are optional lookups, so the fragment has to null-check the fields: each one is null
    // when its id is not in the layout.
    target.mMainView = Utils.findOptionalViewAsType(source, R.id.ll_main_view, "field 'mMainView'", LinearLayout.class);
    target.contactRecyclerView = Utils.findOptionalViewAsType(source, R.id.contact_recycler_view, "field 'contactRecyclerView'", RecyclerView.class);
    target.mContactFormTitleTextView = Utils.findOptionalViewAsType(source, R.id.text_view_contact_title, "field 'mContactFormTitleTextView'", TextView.class);
    target.mContactCategoriesDropdown = Utils.findOptionalViewAsType(source, R.id.dropdown_contact_categories, "field 'mContactCategoriesDropdown'", TextInput.class);
    target.mContactQuestionInput = Utils.findOptionalViewAsType(source, R.id.input_contact_question, "field 'mContactQuestionInput'", TextInput.class);
    target.mContactPhoneNumberInput = Utils.findOptionalViewAsType(source, R.id.input_contact_phone_number, "field 'mContactPhoneNumberInput'", TextInput.class);
    target.mContactEmailInput = Utils.findOptionalViewAsType(source, R.id.input_contact_email, "field 'mContactEmailInput'", TextInput.class);
    // This lookup is required because the click handler must be attached. The same view is then
    // cast to RelativeLayout for sendFormButton, which throws if it has another class.
    view = Utils.findRequiredView(source, R.id.button_send_form, "method 'onSendFormClicked'");
    target.sendFormButton = Utils.castView(view, R.id.button_send_form, "field 'sendFormButton'", RelativeLayout.class);
    view7f0a0103 = view;
    // Debounced: taps that land before clicks are re-enabled are dropped and do not call
    // onSendFormClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendFormClicked();
      }
    });
    target.sendFormTextView = Utils.findOptionalViewAsType(source, R.id.text_view_send_form, "field 'sendFormTextView'", TextView.class);
    target.contentView = Utils.findOptionalViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceContactFragment target = this.target;
    // Nulling target right after this check makes a repeated unbind throw instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainView = null;
    target.contactRecyclerView = null;
    target.mContactFormTitleTextView = null;
    target.mContactCategoriesDropdown = null;
    target.mContactQuestionInput = null;
    target.mContactPhoneNumberInput = null;
    target.mContactEmailInput = null;
    target.sendFormButton = null;
    target.sendFormTextView = null;
    target.contentView = null;

    // Detaching the listener stops a tap on the old view from reaching the fragment after unbind.
    view7f0a0103.setOnClickListener(null);
    view7f0a0103 = null;
  }
}
