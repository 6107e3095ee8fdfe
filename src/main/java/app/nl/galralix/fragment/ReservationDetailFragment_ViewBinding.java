/*
 * Connects the views of the reservation detail layout to ReservationDetailFragment's fields and
 * hooks up two click handlers; unbind undoes both. The constructor looks up each id under source
 * and casts each view to its declared widget type. It keeps the two clickable views in private
 * fields so unbind can detach their listeners later. Every lookup here is required, so a layout
 * that lacks any id, or has a view of the wrong class at one, makes construction throw. The
 * constructor runs once before unbind, and unbind may run only once.
 */
package app.nl.galralix.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.nl.galralix.R;
import app.nl.galralix.view.SDRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReservationDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Once it is null the bindings count as cleared, which is how a second unbind
   * call is caught.
   */
  private ReservationDetailFragment target;

  /**
   * The edit view is kept here so unbind can still remove its click listener after it has nulled
   * the fragment's mEdit field.
   */
  private View view7f0a06f8;

  /**
   * The phone wrapper is kept for the same reason, so unbind can detach the onPhoneWrapperClicked
   * listener.
   */
  private View view7f0a0769;

  /**
   * Must run on the main thread. The quoted description strings only feed the exception message
   * raised when an id is missing or its view has another class.
   */
  @UiThread
  public ReservationDetailFragment_ViewBinding(final ReservationDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.mWrapperReservationEdit = Utils.findRequiredViewAsType(source, R.id.wrapper_reservation_edit, "field 'mWrapperReservationEdit'", LinearLayout.class);
    target.mCaption = Utils.findRequiredViewAsType(source, R.id.txt_reservation_caption, "field 'mCaption'", TextView.class);
    // The view is fetched as a plain View first so one instance serves both the field and the
    // listener. castView then checks that it is a TextView and throws if not.
    view = Utils.findRequiredView(source, R.id.txt_reservation_edit, "field 'mEdit' and method 'onReservationEditClicked'");
    target.mEdit = Utils.castView(view, R.id.txt_reservation_edit, "field 'mEdit'", TextView.class);
    view7f0a06f8 = view;
    // DebouncingOnClickListener drops taps that arrive before clicks are re-enabled after the
    // previous one, so a quick double tap calls onReservationEditClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReservationEditClicked();
      }
    });
    target.mPhoneDisclosureArrow = Utils.findRequiredViewAsType(source, R.id.img_disclosure, "field 'mPhoneDisclosureArrow'", ImageView.class);
    target.mHeaderVouchers = Utils.findRequiredViewAsType(source, R.id.header_vouchers, "field 'mHeaderVouchers'", TextView.class);
    target.mVoucherRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_voucherlist, "field 'mVoucherRecyclerView'", SDRecyclerView.class);
    target.mWrapperExtraOption = Utils.findRequiredViewAsType(source, R.id.wrapper_extra_option, "field 'mWrapperExtraOption'", LinearLayout.class);
    target.mHeaderExtraOption = Utils.findRequiredViewAsType(source, R.id.header_extra_option, "field 'mHeaderExtraOption'", TextView.class);
    target.mExtraOptionCheckbox = Utils.findRequiredViewAsType(source, R.id.extra_option_checkbox, "field 'mExtraOptionCheckbox'", ImageView.class);
    target.mExtraOptionText = Utils.findRequiredViewAsType(source, R.id.txt_extra_option, "field 'mExtraOptionText'", TextView.class);
    target.mWrapperReservationDetails = Utils.findRequiredViewAsType(source, R.id.wrapper_reservation_details, "field 'mWrapperReservationDetails'", LinearLayout.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'mDate'", TextView.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.txt_company, "field 'mCompanyName'", TextView.class);
    target.mDeal = Utils.findRequiredViewAsType(source, R.id.txt_deal, "field 'mDeal'", TextView.class);
    target.mPersonsAndTime = Utils.findRequiredViewAsType(source, R.id.txt_persons_and_time, "field 'mPersonsAndTime'", TextView.class);
    target.mWrapperCompanyNote = Utils.findRequiredViewAsType(source, R.id.wrapper_company_note, "field 'mWrapperCompanyNote'", LinearLayout.class);
    target.mCompanyNoteTitle = Utils.findRequiredViewAsType(source, R.id.txtCompanyNoteTitle, "field 'mCompanyNoteTitle'", TextView.class);
    target.mCompanyNote = Utils.findRequiredViewAsType(source, R.id.txtCompanyNote, "field 'mCompanyNote'", TextView.class);
    // The phone wrapper is handled like the edit view: the field and the click handler share one
    // lookup, and the view is cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.wrapper_select_phone, "field 'mWrapperPhone' and method 'onPhoneWrapperClicked'");
    target.mWrapperPhone = Utils.castView(view, R.id.wrapper_select_phone, "field 'mWrapperPhone'", LinearLayout.class);
    view7f0a0769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPhoneWrapperClicked();
      }
    });
    target.mPhoneOwner = Utils.findRequiredViewAsType(source, R.id.txt_phone_name, "field 'mPhoneOwner'", TextView.class);
    target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.txt_phone_number, "field 'mPhoneNumber'", TextView.class);
    target.mHeaderSelectPhone = Utils.findRequiredViewAsType(source, R.id.header_select_phone, "field 'mHeaderSelectPhone'", TextView.class);
    target.mWrapperCustomerNote = Utils.findRequiredViewAsType(source, R.id.wrapper_customer_note, "field 'mWrapperCustomerNote'", LinearLayout.class);
    target.mCustomerNoteTitle = Utils.findRequiredViewAsType(source, R.id.txtCustomerNoteTitle, "field 'mCustomerNoteTitle'", TextView.class);
    target.mCustomerNote = Utils.findRequiredViewAsType(source, R.id.txtCustomerNote, "field 'mCustomerNote'", TextView.class);
    target.mCustomerNoteInitial = Utils.findRequiredViewAsType(source, R.id.initial_textView, "field 'mCustomerNoteInitial'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field before anything else makes any later call
    // fail the check and throw.
    ReservationDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references into the old view tree. The fragment must
    // not read these fields after unbind.
    target.mWrapperReservationEdit = null;
    target.mCaption = null;
    target.mEdit = null;
    target.mPhoneDisclosureArrow = null;
    target.mHeaderVouchers = null;
    target.mVoucherRecyclerView = null;
    target.mWrapperExtraOption = null;
    target.mHeaderExtraOption = null;
    target.mExtraOptionCheckbox = null;
    target.mExtraOptionText = null;
    target.mWrapperReservationDetails = null;
    target.mDate = null;
    target.mCompanyName = null;
    target.mDeal = null;
    target.mPersonsAndTime = null;
    target.mWrapperCompanyNote = null;
    target.mCompanyNoteTitle = null;
    target.mCompanyNote = null;
    target.mWrapperPhone = null;
    target.mPhoneOwner = null;
    target.mPhoneNumber = null;
    target.mHeaderSelectPhone = null;
    target.mWrapperCustomerNote = null;
    target.mCustomerNoteTitle = null;
    target.mCustomerNote = null;
    target.mCustomerNoteInitial = null;

    // Listeners are detached through the stored views because the target fields were just cleared.
    // Without this step the old views would still call back into the fragment.
    view7f0a06f8.setOnClickListener(null);
    view7f0a06f8 = null;
    view7f0a0769.setOnClickListener(null);
    view7f0a0769 = null;
  }
}
