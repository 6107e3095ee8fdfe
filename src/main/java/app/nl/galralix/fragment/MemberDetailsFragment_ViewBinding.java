/*
 * Fills a MemberDetailsFragment's view fields from a layout and clears them again. No click
 * listeners are attached, so unbind only nulls the fields. All lookups but one are optional and
 * yield null when the id is missing. The birth date field is required, so a layout without it
 * fails binding.
 */
package app.nl.galralix.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.nl.galralix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.galralix.inputs.TextInput;

public class MemberDetailsFragment_ViewBinding implements Unbinder {
  private MemberDetailsFragment target;

  /**
   * If divider_birthdate is absent, findRequiredViewAsType throws IllegalStateException. It also
   * throws if the view there is not a TextInput. Any other missing id just leaves its field null.
   */
  public MemberDetailsFragment_ViewBinding(MemberDetailsFragment target, View source) {
    this.target = target;

    target.saveButton = Utils.findOptionalViewAsType(source, R.id.btn_save, "field 'saveButton'", FrameLayout.class);
    target.saveButtonTextView = Utils.findOptionalViewAsType(source, R.id.txt_save_label, "field 'saveButtonTextView'", TextView.class);
    target.avatarImageView = Utils.findOptionalViewAsType(source, R.id.img_avatar, "field 'avatarImageView'", ImageView.class);
    target.profileNameTextView = Utils.findOptionalViewAsType(source, R.id.txt_name, "field 'profileNameTextView'", TextView.class);
    target.profileEmailTextView = Utils.findOptionalViewAsType(source, R.id.txt_email, "field 'profileEmailTextView'", TextView.class);
    target.salutationSpinner = Utils.findOptionalViewAsType(source, R.id.spinner_salutation, "field 'salutationSpinner'", TextInput.class);
    target.firstNameInput = Utils.findOptionalViewAsType(source, R.id.input_firstname, "field 'firstNameInput'", TextInput.class);
    target.lastNameInput = Utils.findOptionalViewAsType(source, R.id.input_lastname, "field 'lastNameInput'", TextInput.class);
    target.emailInput = Utils.findOptionalViewAsType(source, R.id.input_email, "field 'emailInput'", TextInput.class);
    target.birthDateSpinner = Utils.findRequiredViewAsType(source, R.id.divider_birthdate, "field 'birthDateSpinner'", TextInput.class);
    target.contentView = Utils.findOptionalViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields below be nulled after the target is cleared. A second call
    // finds null and throws.
    MemberDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveButton = null;
    target.saveButtonTextView = null;
    target.avatarImageView = null;
    target.profileNameTextView = null;
    target.profileEmailTextView = null;
    target.salutationSpinner = null;
    target.firstNameInput = null;
    target.lastNameInput = null;
    target.emailInput = null;
    target.birthDateSpinner = null;
    target.contentView = null;
  }
}
