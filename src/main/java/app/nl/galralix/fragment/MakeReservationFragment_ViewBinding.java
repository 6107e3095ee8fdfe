/*
 * Connects the reservation screen's views to a MakeReservationFragment and sends taps on four of
 * them to the fragment's handler methods. The constructor looks up each view by resource id in the
 * source hierarchy and stores it in a fragment field. For each clickable view it also keeps its
 * own reference, so that unbind can detach the listener later. unbind is valid only after
 * construction and only once: it nulls the fragment's fields, then removes the four click
 * listeners.
 */
package app.nl.galralix.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.nl.galralix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.galralix.inputs.TextInput;

public class MakeReservationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled. unbind sets it to null, and a second unbind call detects that and
   * fails.
   */
  private MakeReservationFragment target;

  /**
   * Held only so unbind can remove the date wrapper's click listener after the matching fragment
   * field has already been nulled. The other three view fields play the same role for their own
   * views.
   */
  private View view7f0a0754;

  private View view7f0a0769;

  private View view7f0a0758;

  private View view7f0a00e7;

  /**
   * Every lookup here is a required one. If an id is missing from source, ButterKnife throws
   * IllegalStateException, and its message uses the description string. If a view is not of the
   * declared class, the cast throws. In either case the fragment is left with only the fields set
   * before the failure.
   */
  public MakeReservationFragment_ViewBinding(final MakeReservationFragment target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click target. So it is fetched untyped, cast into
    // mAlterDate, and the same reference is reused for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.wrapper_alter_date, "field 'mAlterDate' and method 'onAlterDateClicked'");
    target.mAlterDate = Utils.castView(view, R.id.wrapper_alter_date, "field 'mAlterDate'", LinearLayout.class);
    view7f0a0754 = view;
    // DebouncingOnClickListener shares one enabled flag across all such listeners. A second tap on
    // this or any other debounced view, before the flag is re-enabled on the main thread, is
    // ignored. A quick double tap therefore calls onAlterDateClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlterDateClicked();
      }
    });
    // Display-only views get no listener, so a single typed lookup finds and casts them.
    target.mDateDescription = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'mDateDescription'", TextView.class);
    target.mNumOfEntityDescription = Utils.findRequiredViewAsType(source, R.id.txt_num_of_entity, "field 'mNumOfEntityDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wrapper_select_phone, "field 'mSelectPhone' and method 'onSelectPhoneButtonClicked'");
    target.mSelectPhone = Utils.castView(view, R.id.wrapper_select_phone, "field 'mSelectPhone'", LinearLayout.class);
    view7f0a0769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectPhoneButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.wrapper_deal_item, "field 'mSelectDealItem' and method 'onDealItemClicked'");
    target.mSelectDealItem = Utils.castView(view, R.id.wrapper_deal_item, "field 'mSelectDealItem'", LinearLayout.class);
    view7f0a0758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDealItemClicked();
      }
    });
    target.mPhoneName = Utils.findRequiredViewAsType(source, R.id.txt_phone_name, "field 'mPhoneName'", TextView.class);
    target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'mPhoneNumber'", TextView.class);
    target.mDealItemDescription = Utils.findRequiredViewAsType(source, R.id.txt_deal_item, "field 'mDealItemDescription'", TextView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.input_remark, "field 'mRemark'", TextInput.class);
    // The reservation button is a RelativeLayout used as a click target. Its label is bound
    // separately as mPlaceReservation below.
    view = Utils.findRequiredView(source, R.id.btn_place_reservation, "field 'mPlaceReservationButton' and method 'onPlaceReservationButtonClicked'");
    target.mPlaceReservationButton = Utils.castView(view, R.id.btn_place_reservation, "field 'mPlaceReservationButton'", RelativeLayout.class);
    view7f0a00e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlaceReservationButtonClicked();
      }
    });
    target.mPlaceReservation = Utils.findRequiredViewAsType(source, R.id.txt_place_reservation, "field 'mPlaceReservation'", TextView.class);
    target.mRemarkSection = Utils.findRequiredViewAsType(source, R.id.wrapper_remark, "field 'mRemarkSection'", LinearLayout.class);
    target.mExtraOptionWrapper = Utils.findRequiredViewAsType(source, R.id.wrapper_extra_option, "field 'mExtraOptionWrapper'", LinearLayout.class);
    target.mExtraOptionCheckbox = Utils.findRequiredViewAsType(source, R.id.extra_option_checkbox, "field 'mExtraOptionCheckbox'", ImageView.class);
    target.mExtraOption = Utils.findRequiredViewAsType(source, R.id.txt_extra_option, "field 'mExtraOption'", TextView.class);
    // The separators are bound as plain View, so any widget type at these ids is accepted without
    // a cast.
    target.mExtraOptionSeperator = Utils.findRequiredView(source, R.id.extra_option_seperator, "field 'mExtraOptionSeperator'");
    target.mCompanyNoteWrapper = Utils.findRequiredViewAsType(source, R.id.wrapper_company_note, "field 'mCompanyNoteWrapper'", LinearLayout.class);
    target.mCompanyNoteTitle = Utils.findRequiredViewAsType(source, R.id.txtCompanyNoteTitle, "field 'mCompanyNoteTitle'", TextView.class);
    target.mCompanyNote = Utils.findRequiredViewAsType(source, R.id.txtCompanyNote, "field 'mCompanyNote'", TextView.class);
    target.mDealItemSeperator = Utils.findRequiredView(source, R.id.deal_item_seperator, "field 'mDealItemSeperator'");
    target.mDealItemDisclosureIndicator = Utils.findRequiredViewAsType(source, R.id.deal_item_disclosure_indicator, "field 'mDealItemDisclosureIndicator'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the nulling below can still
    // reach the fragment. Clearing the field first makes a repeated call hit the exception.
    MakeReservationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the fragment no longer holds on to its views.
    target.mAlterDate = null;
    target.mDateDescription = null;
    target.mNumOfEntityDescription = null;
    target.mSelectPhone = null;
    target.mSelectDealItem = null;
    target.mPhoneName = null;
    target.mPhoneNumber = null;
    target.mDealItemDescription = null;
    target.mRemark = null;
    target.mPlaceReservationButton = null;
    target.mPlaceReservation = null;
    target.mRemarkSection = null;
    target.mExtraOptionWrapper = null;
    target.mExtraOptionCheckbox = null;
    target.mExtraOption = null;
    target.mExtraOptionSeperator = null;
    target.mCompanyNoteWrapper = null;
    target.mCompanyNoteTitle = null;
    target.mCompanyNote = null;
    target.mDealItemSeperator = null;
    target.mDealItemDisclosureIndicator = null;

    // Listeners are removed through the stored references because the fragment's fields are
    // already null. This also releases the anonymous listeners, each of which holds the fragment.
    view7f0a0754.setOnClickListener(null);
    view7f0a0754 = null;
    view7f0a0769.setOnClickListener(null);
    view7f0a0769 = null;
    view7f0a0758.setOnClickListener(null);
    view7f0a0758 = null;
    view7f0a00e7.setOnClickListener(null);
    view7f0a00e7 = null;
  }
}
