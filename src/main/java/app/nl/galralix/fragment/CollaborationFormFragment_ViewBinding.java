/*
 * Binds the collaboration form fragment's views from a root view. Optional lookups fill the
 * content layout, six text inputs and three text views, while the request button is required and
 * gets a debounced click handler that calls requestInformationButtonClicked. unbind nulls each
 * field and detaches the click listener, and a second call throws IllegalStateException.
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

public class CollaborationFormFragment_ViewBinding implements Unbinder {
  private CollaborationFormFragment target;

  /**
   * Kept so unbind can remove the click listener from the same button view it was set on.
   */
  private View requestInformationButtonView;

  public CollaborationFormFragment_ViewBinding(final CollaborationFormFragment target,
      View source) {
    this.target = target;

    View view;
    // Optional lookups leave a field null when its id is absent from source, so the fragment has
    // to allow null for these.
    target.contentView = Utils.findOptionalViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
    target.contactPersonInput = Utils.findOptionalViewAsType(source, R.id.input_contact_person, "field 'contactPersonInput'", TextInput.class);
    target.companyNameInput = Utils.findOptionalViewAsType(source, R.id.input_company_name, "field 'companyNameInput'", TextInput.class);
    target.companyLocationInput = Utils.findOptionalViewAsType(source, R.id.input_company_location, "field 'companyLocationInput'", TextInput.class);
    target.companyWebsiteInput = Utils.findOptionalViewAsType(source, R.id.input_company_website, "field 'companyWebsiteInput'", TextInput.class);
    target.companyPhoneNumberInput = Utils.findOptionalViewAsType(source, R.id.input_company_phone_number, "field 'companyPhoneNumberInput'", TextInput.class);
    target.companyEmailInput = Utils.findOptionalViewAsType(source, R.id.input_company_email, "field 'companyEmailInput'", TextInput.class);
    target.requestInformationTextView = Utils.findOptionalViewAsType(source, R.id.text_view_request_information, "field 'requestInformationTextView'", TextView.class);
    // Required because a click method is bound to it; a missing button makes the lookup throw,
    // with the method named in the message.
    view = Utils.findRequiredView(source, R.id.button_request_information, "method 'requestInformationButtonClicked'");
    // castView checks that the same view is a RelativeLayout before storing it in the field.
    target.requestInformationButton = Utils.castView(view, R.id.button_request_information, "field 'requestInformationButton'", RelativeLayout.class);
    requestInformationButtonView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself, so
    // a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.requestInformationButtonClicked();
      }
    });
    target.formTitleTextView = Utils.findOptionalViewAsType(source, R.id.form_title_text_view, "field 'formTitleTextView'", TextView.class);
    target.formDescriptionTextView = Utils.findOptionalViewAsType(source, R.id.form_description_text_view, "field 'formDescriptionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CollaborationFormFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.contactPersonInput = null;
    target.companyNameInput = null;
    target.companyLocationInput = null;
    target.companyWebsiteInput = null;
    target.companyPhoneNumberInput = null;
    target.companyEmailInput = null;
    target.requestInformationTextView = null;
    target.requestInformationButton = null;
    target.formTitleTextView = null;
    target.formDescriptionTextView = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the button
    // no longer keeps it reachable.
    requestInformationButtonView.setOnClickListener(null);
    requestInformationButtonView = null;
  }
}
