/*
 * Wires a VoucherNameFragment to its inflated layout. The constructor looks up each view by
 * resource id in source and assigns it to a field of the fragment, and it attaches a click
 * listener to the store button that calls the fragment's onStoreButtonClicked. unbind undoes both:
 * it nulls every field and detaches the listener. It must come after the constructor and may run
 * only once per instance.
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

public class VoucherNameFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a null here means the bindings were
   * already released.
   */
  private VoucherNameFragment target;

  /**
   * Keeps the store button view so unbind can still remove its listener after the fragment's own
   * field has been nulled.
   */
  private View view7f0a00ee;

  public VoucherNameFragment_ViewBinding(final VoucherNameFragment target, View source) {
    this.target = target;

    View view;
    // These lookups are optional: a missing id leaves the field null instead of failing, so a
    // layout without section_address leaves mSectionAddress null, and the fragment must check for
    // null.
    target.mSectionMember = Utils.findOptionalViewAsType(source, R.id.section_member, "field 'mSectionMember'", LinearLayout.class);
    target.mInputSalutation = Utils.findOptionalViewAsType(source, R.id.input_salutation, "field 'mInputSalutation'", TextInput.class);
    target.mInputFirstName = Utils.findOptionalViewAsType(source, R.id.input_firstname, "field 'mInputFirstName'", TextInput.class);
    target.mInputLastName = Utils.findOptionalViewAsType(source, R.id.input_lastname, "field 'mInputLastName'", TextInput.class);
    target.mSectionBirthDate = Utils.findOptionalViewAsType(source, R.id.section_birth_date, "field 'mSectionBirthDate'", LinearLayout.class);
    target.mInputBirthDate = Utils.findOptionalViewAsType(source, R.id.input_birth_date, "field 'mInputBirthDate'", TextInput.class);
    target.mSectionAddress = Utils.findOptionalViewAsType(source, R.id.section_address, "field 'mSectionAddress'", LinearLayout.class);
    target.mInputStreet = Utils.findOptionalViewAsType(source, R.id.input_street, "field 'mInputStreet'", TextInput.class);
    target.mInputNumber = Utils.findOptionalViewAsType(source, R.id.input_number, "field 'mInputNumber'", TextInput.class);
    target.mInputCity = Utils.findOptionalViewAsType(source, R.id.input_city, "field 'mInputCity'", TextInput.class);
    target.mInputCountry = Utils.findOptionalViewAsType(source, R.id.input_country, "field 'mInputCountry'", TextInput.class);
    target.mInputZipCode = Utils.findOptionalViewAsType(source, R.id.input_zipcode, "field 'mInputZipCode'", TextInput.class);
    target.mSectionPhoneNumber = Utils.findOptionalViewAsType(source, R.id.section_phone_number, "field 'mSectionPhoneNumber'", LinearLayout.class);
    target.mInputPhoneNumber = Utils.findOptionalViewAsType(source, R.id.input_phone_number, "field 'mInputPhoneNumber'", TextInput.class);
    // This is the only required lookup, because a listener has to be attached to it; a layout
    // without btn_rl_store makes this throw instead of returning null.
    view = Utils.findRequiredView(source, R.id.btn_rl_store, "method 'onStoreButtonClicked'");
    target.mButtonStore = Utils.castView(view, R.id.btn_rl_store, "field 'mButtonStore'", RelativeLayout.class);
    view7f0a00ee = view;
    // The debouncing listener ignores clicks until it re-enables itself, so a quick double tap
    // calls onStoreButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onStoreButtonClicked();
      }
    });
    target.mButtonStoreText = Utils.findOptionalViewAsType(source, R.id.txt_store, "field 'mButtonStoreText'", TextView.class);
  }

  @Override
  public void unbind() {
    VoucherNameFragment target = this.target;
    // Because this.target is cleared before the fields, a second unbind call fails here rather
    // than touching a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSectionMember = null;
    target.mInputSalutation = null;
    target.mInputFirstName = null;
    target.mInputLastName = null;
    target.mSectionBirthDate = null;
    target.mInputBirthDate = null;
    target.mSectionAddress = null;
    target.mInputStreet = null;
    target.mInputNumber = null;
    target.mInputCity = null;
    target.mInputCountry = null;
    target.mInputZipCode = null;
    target.mSectionPhoneNumber = null;
    target.mInputPhoneNumber = null;
    target.mButtonStore = null;
    target.mButtonStoreText = null;

    // Detaching the listener drops the anonymous class's captured reference to the fragment, which
    // the view would otherwise keep alive after unbind.
    view7f0a00ee.setOnClickListener(null);
    view7f0a00ee = null;
  }
}
