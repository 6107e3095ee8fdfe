/*
 * Binds the voucher detail screen of a VoucherFragment. The constructor finds thirty views, stores
 * each on the fragment, and sends back-button clicks to onBackButtonClicked. Almost every lookup
 * is optional and leaves its field null when the id is absent; only reservationInfo and btn_back
 * must exist. unbind clears every field and the back button's listener, and can run only once.
 */
package app.nl.galralix.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.nl.galralix.view.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.galralix.inputs.R;

public class VoucherFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private VoucherFragment target;

    /**
     * Held only so unbind can remove the listener again; it is the same view stored as
     * mBackButton.
     */
    private View backButtonView;

    /**
     * target is final because the anonymous click listener below reads it.
     */
    public VoucherFragment_ViewBinding(final VoucherFragment target, View source) {
        this.target = target;

        // The unqualified R here is nl.galralix.inputs.R, so the id for container comes from
        // that package. Every other id is written out as app.nl.galralix.R, so changing the
        // import changes which id this line looks up.
        target.mContainer = Utils.findOptionalViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
        // Optional lookups like this one still throw on a wrong view type; only an absent id
        // yields null.
        target.mCouponTitle = Utils.findOptionalViewAsType(source, app.nl.galralix.R.id.txt_coupon_title, "field 'mCouponTitle'", TextView.class);
        target.mCompanyCity = Utils.findOptionalViewAsType(source, app.nl.galralix.R.id.txt_company_city, "field 'mCompanyCity'", TextView.class);
        target.mCompanyName = Utils.findOptionalViewAsType(source, app.nl.galralix.R.id.txt_company_name, "field 'mCompanyName'", TextView.class);
        target.mValid = Utils.findOptionalViewAsType(source, app.nl.galralix.R.id.txt_valid, "field 'mValid'", TextView.class);
        // This is the one required field lookup. If reservationInfo is missing or is not a
        // LinearLayout, binding throws instead of leaving the field null.
        target.mReservationInfo = Utils.findRequiredViewAsType(source, app.nl.galralix.R.id.reservationInfo, "field 'mReservationInfo'", LinearLayout.class);
        target.mDealOriginalPrice = Utils.findOptionalViewAsType(source, app.nl.galralix.R.id.txt_original_price, "field 'mDealOriginalPrice'", TextView.class);
        target.mDealPrice = Utils.findOptionalViewAsType(source, app.nl.galralix.R.id.txt_price, "field 'mDealPrice'", TextView.class);
        target.mDealSubPrice = Utils.findOptionalViewAsType(source, app.nl.galralix.R.id.txt_price_sub, "field 'mDealSubPrice'", TextView.class);
        target.mDealHighlights = Utils.findOptionalViewAsType(source, app.nl.galralix.R.id.txt_highlights, "field 'mDealHighlights'", TextView.class);
        target.mDealHighLightItems = Utils.findOptionalViewAsType(source, app.nl.galralix.R.id.html_highlight_items, "field 'mDealHighLightItems'", TextView.class);
        target.mHightlightsWrapper = Utils.findOptionalViewAsType(source, app.nl.galralix.R.id.ll_highlights_wrapper, "field 'mHightlightsWrapper'", LinearLayout.class);
        target.mTermsWrapper = Utils.findOptionalViewAsType(source, app.nl.galralix.R.id.ll_terms_wrapper, "field 'mTermsWrapper'", LinearLayout.class);
        target.mDealTerms = Utils.findOptionalViewAsType(source, app.nl.galralix.R.id.txt_terms, "field 'mDealTerms'", TextView.class);
        target.mDealTermsItems = Utils.findOptionalViewAsType(source, app.nl.galralix.R.id.html_terms_items, "field 'mDealTermsItems'", TextView.class);
        target.mVoucherDescription = Utils.findOptionalViewAsType(source, app.nl.galralix.R.id.txt_voucher_description, "field 'mVoucherDescription'", TextView.class);
        target.mCouponWrapper = Utils.findOptionalViewAsType(source, app.nl.galralix.R.id.ll_coupon_wrapper, "field 'mCouponWrapper'", LinearLayout.class);
        target.mPrintOnlyWrapper = Utils.findOptionalViewAsType(source, app.nl.galralix.R.id.ll_print_only, "field 'mPrintOnlyWrapper'", LinearLayout.class);
        target.mReservationWrapper = Utils.findOptionalViewAsType(source, app.nl.galralix.R.id.ll_reservations_wrapper, "field 'mReservationWrapper'", LinearLayout.class);
        // mVoucherContainer is cast as a RelativeLayout, unlike the other containers here, which
        // are cast as LinearLayout.
        target.mVoucherContainer = Utils.findOptionalViewAsType(source, app.nl.galralix.R.id.rl_voucher_detail, "field 'mVoucherContainer'", RelativeLayout.class);
        // mExternal is the ListView from app.nl.galralix.view, not android.widget.ListView; a
        // view of another class at lv_voucher fails the type cast.
        target.mExternal = Utils.findOptionalViewAsType(source, app.nl.galralix.R.id.lv_voucher, "field 'mExternal'", ListView.class);
        target.mReservationsTitle = Utils.findOptionalViewAsType(source, app.nl.galralix.R.id.txt_reservations, "field 'mReservationsTitle'", TextView.class);
        target.mInternal = Utils.findOptionalViewAsType(source, app.nl.galralix.R.id.wrapper_reservation_details, "field 'mInternal'", LinearLayout.class);
        target.mDateText = Utils.findOptionalViewAsType(source, app.nl.galralix.R.id.txt_date, "field 'mDateText'", TextView.class);
        target.mCompany = Utils.findOptionalViewAsType(source, app.nl.galralix.R.id.txt_company, "field 'mCompany'", TextView.class);
        target.mDealText = Utils.findOptionalViewAsType(source, app.nl.galralix.R.id.txt_deal, "field 'mDealText'", TextView.class);
        target.mPersonsAndTime = Utils.findOptionalViewAsType(source, app.nl.galralix.R.id.txt_persons_and_time, "field 'mPersonsAndTime'", TextView.class);
        target.mPrintOnlyTitle = Utils.findOptionalViewAsType(source, app.nl.galralix.R.id.txt_print_only_title, "field 'mPrintOnlyTitle'", TextView.class);
        target.mPrintOnlyMessage = Utils.findOptionalViewAsType(source, app.nl.galralix.R.id.txt_print_only_message, "field 'mPrintOnlyMessage'", TextView.class);

        View backButton;
        // Required: a layout without btn_back throws, and the message names onBackButtonClicked
        // because the click handler depends on this view.
        backButton = Utils.findRequiredView(source, app.nl.galralix.R.id.btn_back, "method 'onBackButtonClicked'");
        // The same view is then cast to Button and stored, so a btn_back of another class fails
        // here.
        target.mBackButton = Utils.castView(backButton, app.nl.galralix.R.id.btn_back, "field 'mBackButton'", Button.class);
        backButtonView = backButton;
        // The debouncing listener ignores further clicks, on any debouncing listener, until a
        // runnable it posts to the view turns clicks back on. Rapid taps therefore reach
        // onBackButtonClicked once.
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        VoucherFragment target = this.target;
        // A second unbind call fails here, so each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the fragment holds no references to the old views; code that
        // reads these fields after unbind sees null.
        target.mContainer = null;
        target.mCouponTitle = null;
        target.mCompanyCity = null;
        target.mCompanyName = null;
        target.mValid = null;
        target.mReservationInfo = null;
        target.mDealOriginalPrice = null;
        target.mDealPrice = null;
        target.mDealSubPrice = null;
        target.mDealHighlights = null;
        target.mDealHighLightItems = null;
        target.mHightlightsWrapper = null;
        target.mTermsWrapper = null;
        target.mDealTerms = null;
        target.mDealTermsItems = null;
        target.mVoucherDescription = null;
        target.mCouponWrapper = null;
        target.mPrintOnlyWrapper = null;
        target.mReservationWrapper = null;
        target.mVoucherContainer = null;
        target.mExternal = null;
        target.mReservationsTitle = null;
        target.mInternal = null;
        target.mDateText = null;
        target.mCompany = null;
        target.mDealText = null;
        target.mPersonsAndTime = null;
        target.mPrintOnlyTitle = null;
        target.mPrintOnlyMessage = null;
        target.mBackButton = null;

        // Removing the listener breaks the link from the view back to the fragment. backButtonView
        // is read without a null check, which is fine because the constructor always sets it or
        // throws.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
