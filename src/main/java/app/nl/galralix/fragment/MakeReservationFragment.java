/*
 * Runs the reservation form screen: the caller fills it through chained setters (or `onCreate`
 * restores the same values from saved state), and `onCreateView` then fills the date, deal, phone,
 * remark, extra-option and company-note sections from them. The remark, chosen phone and
 * extra-option flag are written into the shared `ReservationRequest`. On submit, that request is
 * posted on the Otto bus as a multi-select or validate event. Bus registration in `onResume` lets
 * a later `PhoneNumberChangedEvent` update the request and redraw the phone section. As a Retrofit
 * callback it also handles a `VoucherInfoResource` response: it hides the loader, then either
 * caches the result and posts a confirm event or shows an error dialog.
 */
package app.nl.galralix.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.nl.galralix.Application;
import app.nl.galralix.R;
import app.nl.galralix.base.fragment.SDBaseFragment;
import app.nl.galralix.data.events.ConfirmReservationEvent;
import app.nl.galralix.data.events.PhoneNumberChangedEvent;
import app.nl.galralix.data.events.PhoneNumberEvent;
import app.nl.galralix.data.events.ReservationGoToEvent;
import app.nl.galralix.data.events.ReservationMultiSelectEvent;
import app.nl.galralix.data.events.SetTitleEventSD;
import app.nl.galralix.data.events.ValidateEvent;
import app.nl.galralix.databinding.FragmentReservationPlaceBinding;
import app.nl.galralix.features.reservations.MyReservationsActivity;
import app.nl.galralix.models.requests.ReservationRequest;
import app.nl.galralix.models.resources.APIError;
import app.nl.galralix.models.resources.ErrorType;
import app.nl.galralix.models.resources.PhoneNumberResource;
import app.nl.galralix.models.resources.ReservationAvailabilityResource;
import app.nl.galralix.models.resources.ReservationModuleResource;
import app.nl.galralix.models.resources.VoucherInfoResource;
import app.nl.galralix.models.resources.login.MemberResource;
import app.nl.galralix.models.resources.reservationcomment.ReservationNoteResource;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.services.LoaderService;
import app.nl.galralix.services.LoginManager;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.utils.KeyboardUtil;
import app.nl.galralix.utils.Utils;
import app.nl.galralix.utils.constant.Alignment;
import app.nl.galralix.utils.constant.Constants;

import com.facebook.FacebookSdk;
import com.squareup.otto.Subscribe;

import nl.galralix.inputs.TextInput;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Works as the Retrofit callback for a voucher-info response, in addition to being the form
 * screen; `onResponse` and `onFailure` both end the loader that `onPlaceReservationButtonClicked`
 * shows.
 */
public class MakeReservationFragment extends SDBaseFragment implements Callback<VoucherInfoResource> {
    //Elements
    LinearLayout mAlterDate;
    TextView mDateDescription;
    TextView mNumOfEntityDescription;
    LinearLayout mSelectPhone;
    LinearLayout mSelectDealItem;
    TextView mPhoneName;
    TextView mPhoneNumber;
    TextView mDealItemDescription;
    View mDealItemSeperator;
    ImageView mDealItemDisclosureIndicator;
    TextInput mRemark;
    RelativeLayout mPlaceReservationButton;
    TextView mPlaceReservation;
    LinearLayout mRemarkSection;
    LinearLayout mExtraOptionWrapper;
    ImageView mExtraOptionCheckbox;
    TextView mExtraOption;
    View mExtraOptionSeperator;

    LinearLayout mCompanyNoteWrapper;

    TextView mCompanyNoteTitle;

    TextView mCompanyNote;

    private FragmentReservationPlaceBinding binding;

    /**
     * Local checkbox state, seeded from the request in `setupExtraOptionSection` and written back
     * to the request only when the reservation is placed.
     */
    private boolean extraOptionChecked;

    //Data
    private ReservationRequest mReservationRequest;
    private ReservationModuleResource mReservationModuleResource;
    private ReservationAvailabilityResource mReservationAvailabilityResource;
    private ReservationNoteResource mReservationNoteResource;
    private MemberResource mMember;
    /**
     * Only matters together with `mShowMultiSelect`: both must allow it (more than one bought and
     * multi-select on) for the deal row to show its indicator and navigate.
     */
    private int mAmountBought;
    private String mDateLabel;
    private String mDealDescription;
    /**
     * Chooses the submit button label in `setupButton`.
     */
    private boolean isEditingReservation;

    private boolean mShowMultiSelect;

    /**
     * The setters return this so they can be chained, and must run before `onCreateView`, which
     * reads every value they set; `onSaveInstanceState` keeps them across recreation.
     */
    public MakeReservationFragment setAmountBought(int amountBought) {
        this.mAmountBought = amountBought;
        return this;
    }

    public MakeReservationFragment setShowMultiSelect(boolean showMultiSelect) {
        this.mShowMultiSelect = showMultiSelect;
        return this;
    }

    public MakeReservationFragment setDateLabel(String dateLabel) {
        this.mDateLabel = dateLabel;
        return this;
    }

    public MakeReservationFragment setDealDescription(String dealDescription) {
        this.mDealDescription = dealDescription;
        return this;
    }

    public MakeReservationFragment setReservationModule(ReservationModuleResource reservationModule) {
        this.mReservationModuleResource = reservationModule;
        return this;
    }

    public MakeReservationFragment setReservationAvailability(ReservationAvailabilityResource reservationAvailability) {
        this.mReservationAvailabilityResource = reservationAvailability;
        return this;
    }

    public MakeReservationFragment setReservationRequest(ReservationRequest reservationRequest) {
        this.mReservationRequest = reservationRequest;
        return this;
    }

    public MakeReservationFragment setReservationNote(ReservationNoteResource reservationNoteResource) {
        this.mReservationNoteResource = reservationNoteResource;
        return this;
    }

    public MakeReservationFragment setIsEditingReservation(boolean editingReservation) {
        this.isEditingReservation = editingReservation;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs on every `onCreate` with the application context, so it also runs when the fragment
        // is recreated.
        FacebookSdk.sdkInitialize(getActivity().getApplicationContext());

        // A recreated fragment takes back from its saved state what the setters gave it.
        if (savedInstanceState != null) {
            // These keys must match the ones written in `onSaveInstanceState`, or the restored
            // fields come back as defaults or null.
            mAmountBought = savedInstanceState.getInt("amountBought");
            mShowMultiSelect = savedInstanceState.getBoolean("showMultiSelect");
            mDateLabel = savedInstanceState.getString("dateLabel");
            mDealDescription = savedInstanceState.getString("dealDescription");
            mReservationModuleResource = (ReservationModuleResource) savedInstanceState.getSerializable("reservationModule");
            mReservationAvailabilityResource = (ReservationAvailabilityResource) savedInstanceState.getSerializable("reservationAvailability");
            mReservationRequest = (ReservationRequest) savedInstanceState.getSerializable("reservationRequest");
            mReservationNoteResource = (ReservationNoteResource) savedInstanceState.getSerializable("reservationNote");
            isEditingReservation = savedInstanceState.getBoolean("isEditingReservation");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentReservationPlaceBinding.inflate(inflater,container,false);

        //Setup the member
        mMember = LoginManager.getInstance().getMember();

        //Setup bindings
        bindViews();

        //Setup Button
        setupButton();

        //Setup Deal section
        setupDealSection();

        //Setup Amount section
        setupDateSection();

        //Setup Phone number section
        setupPhoneNumberSection();

        //Setup Remark section
        setupRemarkSection();

        //Setup Extra option section
        setupExtraOptionSection();

        //Setup Company note section
        setupCompanyNoteSection();

        // Only visibility is set here; the button's alignment is set on each `onResume`.
        getWhatsAppButton().setVisibility(View.VISIBLE);

        return binding.getRoot();
    }

    private void bindViews() {
        mAlterDate = binding.wrapperAlterDate;
        mDateDescription = binding.txtDate;
        mNumOfEntityDescription = binding.txtNumOfEntity;
        mSelectPhone = binding.wrapperSelectPhone;
        mSelectDealItem = binding.wrapperDealItem;
        mPhoneName = binding.txtPhoneName;
        mPhoneNumber = binding.txtPhone;
        mDealItemDescription = binding.txtDealItem;
        mRemark = binding.inputRemark;
        mPlaceReservationButton = binding.btnPlaceReservation;
        mPlaceReservation = binding.txtPlaceReservation;
        mRemarkSection = binding.wrapperRemark;
        mExtraOptionWrapper = binding.extraOptionView.wrapperExtraOption;
        mExtraOptionCheckbox = binding.extraOptionView.extraOptionCheckbox;
        mExtraOption = binding.extraOptionView.txtExtraOption;
        mExtraOptionSeperator = binding.extraOptionSeperator;
        mCompanyNoteWrapper = binding.wrapperCompanyNote;
        mCompanyNoteTitle = binding.txtCompanyNoteTitle;
        mCompanyNote = binding.txtCompanyNote;
        mDealItemSeperator = binding.dealItemSeperator;
        mDealItemDisclosureIndicator = binding.dealItemDisclosureIndicator;

        // Each row forwards to a public handler, so the same handlers can also be called directly.
        binding.btnPlaceReservation.setOnClickListener(view -> onPlaceReservationButtonClicked());
        binding.wrapperDealItem.setOnClickListener(view -> onDealItemClicked());
        binding.wrapperAlterDate.setOnClickListener(view -> onAlterDateClicked());
        binding.wrapperSelectPhone.setOnClickListener(view -> onSelectPhoneButtonClicked());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registration is what lets `onPhoneNumberChanged` receive events; it is undone in
        // `onDestroy`, not `onPause`.
        BusProvider.getInstance().register(this);
        // The title is reposted on every resume so the host shows it again after returning from
        // another screen.
        BusProvider.getInstance().post(new SetTitleEventSD(getTranslation("3628.App_btnAddReservationInfo")));
        this.setWhatsAppButtonAlignment(Alignment.ABOVE_BOTTOM_NAVIGATION);
    }

    @Override
    public void onPause() {
        super.onPause();

        //Hide the keyboard
        KeyboardUtil.hideKeyboard(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Hides a loader that a submit may have left showing if the fragment goes away before a
        // response arrives.
        LoaderService.getInstance().hide(getActivity());
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onDetach() {
        //Hide the keyboard
        if (getActivity() != null) {
            KeyboardUtil.hideKeyboard(getActivity());
        }

        super.onDetach();
    }

    private void setupButton() {
        // Editing an existing reservation uses the store label; a new one uses the extra-info
        // button text.
        mPlaceReservation.setText(getTranslation(isEditingReservation ? "3912.App_bookingStoreButton" : "3637.App_extraInfoButtonText"));
    }

    private void setupDealSection() {
        mDealItemDescription.setText(mDealDescription);
        mSelectDealItem.setVisibility(View.VISIBLE);
        mDealItemSeperator.setVisibility(View.VISIBLE);

        //Show the disclosure indicator only when more than one was bought and multi-select is shown
        if (mAmountBought > 1 && mShowMultiSelect) {
            mDealItemDisclosureIndicator.setVisibility(View.VISIBLE);
        } else {
            mDealItemDisclosureIndicator.setVisibility(View.GONE);
        }
    }

    private void setupDateSection() {
        // With no availability the date and amount texts are left as the layout has them; when it
        // is set, `mReservationRequest` must be set too.
        if (mReservationAvailabilityResource != null) {
            String formattedAmount = mReservationAvailabilityResource.getFormattedAmount(mReservationRequest.getNumberOfType());
            String additionalAmount = mReservationAvailabilityResource.getFormattedAdditionalPeople(mReservationRequest.getFormAdditionalPeople());

            // A reservation that is not time-sensitive shows only the long date; a time-sensitive
            // one prefixes the label, giving "label, date".
            if (!mReservationAvailabilityResource.isTimeSensitive()) {
                mDateDescription.setText(String.format("%s", mReservationRequest.getFormattedDateLong()));
            } else {
                mDateDescription.setText(String.format("%s, %s", mDateLabel, mReservationRequest.getFormattedDateLong()));
            }

            // When additional options exist the text becomes "amount, additional"; otherwise it
            // shows the amount alone.
            if (mReservationAvailabilityResource.getAdditionalAmountOptionList().size() > 0) {
                mNumOfEntityDescription.setText(String.format("%s, %s", formattedAmount, additionalAmount));
            } else {
                mNumOfEntityDescription.setText(formattedAmount);
            }
        }
    }

    private void setupPhoneNumberSection() {
        //Phone number
        mPhoneNumber.setText(getTranslation("3682.App_selectPhonenumberLabel"));

        //If there is a reservation request, use its phone number
        if (mReservationRequest != null && !TextUtils.isEmpty(mReservationRequest.getPhone())) {
            mPhoneNumber.setText(mReservationRequest.getPhone());
        } else if (!TextUtils.isEmpty(mMember.getPhoneNumber())) {
            mPhoneNumber.setText(mMember.getPhoneNumber());
        } else if (Application.getString("phoneNumber") != null) {
            mPhoneNumber.setText(Application.getString("phoneNumber"));
        } else {
            mPhoneNumber.setText(getTranslation("3682.App_selectPhonenumberLabel"));
        }

        //Phone number name
        mPhoneName.setText(mReservationRequest != null ? mReservationRequest.getPhoneNumberName() : null);
    }

    private void setupRemarkSection() {
        // The remark section is shown only when the module asks for the consumer remark; with no
        // module it is hidden.
        mRemarkSection.setVisibility(mReservationModuleResource != null && mReservationModuleResource.mustShowConsumerRemark() ? View.VISIBLE : View.GONE);

        if (mRemark != null) {
            if (mReservationModuleResource != null && mReservationModuleResource.isCustomerRemarkRequired) {
                mRemark.setTitle(getTranslation("63600.App_TextAreaRemarkRequiredLabel"));
            } else {
                mRemark.setTitle(getTranslation("3879.App_bookingRemarksLabelTitle"));
            }

            // Refills any remark the request already holds, for example when returning to this
            // screen.
            mRemark.setText(mReservationRequest.getRemarks());

            if (mReservationNoteResource != null) {
                mRemark.setPlaceholder(mReservationNoteResource.get_placeholder());
            }

            // Done submits the form as the button does; Next only saves the remark into the
            // request. Next is offered only when the extra-option section is present.
            mRemark.setOnEditorActionListener((v, actionId, event) -> {
                //Remark changed
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    onPlaceReservationButtonClicked();
                    return true;
                } else if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    modifyRemarkChange();
                    return true;
                }
                return false;
            });
        }
    }

    private void setupExtraOptionSection() {
        if (mReservationModuleResource != null && mReservationModuleResource.hasExtraOption()) {
            // With an extra option below the remark, the keyboard action becomes Next, so leaving
            // the remark saves it without placing the reservation.
            mRemark.setImeOptions(EditorInfo.IME_ACTION_NEXT);

            //Pre-populate the extra option checkbox state
            extraOptionChecked = mReservationRequest.isExtraOption();
            // Limits how many lines the extra-option text can take up.
            mExtraOption.setMaxLines(Constants.MAX_LINES);

            // Draws the seeded state before any click can change it.
            updateExtraOptionCheckbox();
            mExtraOption.setText(mReservationModuleResource.getExtraReservationOption());

            // Toggle the option when the checkbox or the wrapper is clicked
            mExtraOptionCheckbox.setOnClickListener(view -> {
                extraOptionChecked = !extraOptionChecked;
                updateExtraOptionCheckbox();
            });

            mExtraOptionWrapper.setOnClickListener(view -> {
                extraOptionChecked = !extraOptionChecked;
                updateExtraOptionCheckbox();
            });
        } else {
            //Hide the whole extra options view
            mExtraOptionWrapper.setVisibility(View.GONE);
            mExtraOptionSeperator.setVisibility(View.GONE);
        }
    }

    private void setupCompanyNoteSection() {
        //If we have a reservation note, show it.
        if (mReservationNoteResource != null) {
            // The note's own flag decides visibility, while the title and text are filled in
            // regardless.
            mCompanyNoteWrapper.setVisibility(mReservationNoteResource.mustShowCompanyNote() ? View.VISIBLE : View.GONE);
            mCompanyNoteTitle.setText(getTranslation("5429.App_reservationPartnerNoteTitle"));
            mCompanyNote.setText(mReservationNoteResource.getNote());
        } else {
            mCompanyNoteWrapper.setVisibility(View.GONE);
        }
    }

    private void updateExtraOptionCheckbox() {
        // Only the drawable reflects the state; the request is updated on submit.
        if (extraOptionChecked) {
            mExtraOptionCheckbox.setImageDrawable(getResources().getDrawable(R.drawable.extra_option_checkbox_background_selected));
        } else {
            mExtraOptionCheckbox.setImageDrawable(getResources().getDrawable(R.drawable.extra_option_checkbox_background));
        }
    }

    private void showReservationSuccess() {
        // Posts the confirmation event; reached only from a successful `onResponse`.
        BusProvider.getInstance().post(new ConfirmReservationEvent());
    }

    public void modifyPhoneNumber() {
        // The phone picker is requested over the bus; its result comes back through
        // `onPhoneNumberChanged`.
        BusProvider.getInstance().post(new PhoneNumberEvent());
    }

    private void modifyRemarkChange() {
        if (mRemark != null && mReservationRequest != null) {
            // The remark is trimmed before storing; for example, "  window seat " becomes "window
            // seat".
            String remark = mRemark.getText().toString().trim();
            mReservationRequest.setRemark(remark);
        }
    }

    public void onPlaceReservationButtonClicked() {
        // A required but blank remark marks the field as an error, closes the keyboard, shows the
        // dialog, and stops here without touching the request.
        if (mReservationModuleResource != null && mReservationModuleResource.isCustomerRemarkRequired) {
            if (!isRemarkValid()) {
                mRemark.setErrorEnabled(true);
                mRemark.clearFocus();
                KeyboardUtil.hideKeyboard(getActivity());
                showRemarkRequiredDialog();
                return;
            }
        }

        // The remark and checkbox state are copied into the request first, because the event below
        // carries this same request object.
        modifyRemarkChange();

        mReservationRequest.setExtraOption(extraOptionChecked);

        // The loader stays up until `onResponse`, `onFailure` or `onDestroy` hides it.
        LoaderService.getInstance().show(getActivity());

        // In multi-select mode the request goes to the multi-select step; otherwise it goes
        // straight to validation.
        if (mShowMultiSelect) {
            BusProvider.getInstance().post(new ReservationMultiSelectEvent(mReservationRequest));
        } else {
            BusProvider.getInstance().post(new ValidateEvent(mReservationRequest));
        }

    }

    public void onDealItemClicked() {
        // A remark that is still being typed is saved before leaving, since it is otherwise stored
        // only on submit or the Next action.
        if (mRemark.hasFocus()) {
            modifyRemarkChange();
        }

        // Outside the multi-select case with more than one bought, tapping the deal row only saves
        // the remark.
        if (mAmountBought > 1 && mShowMultiSelect) {
            BusProvider.getInstance().post(new ReservationGoToEvent(MyReservationsActivity.Screen.deals));
        }
    }

    public void onAlterDateClicked() {
        if (mRemark.hasFocus()) {
            modifyRemarkChange();
        }

        // Without a module there is no amount screen to go to, so the previous screen is restored
        // instead.
        if (mReservationModuleResource == null) {
            // Without a reservation module, just go back
            getActivity().onBackPressed();
        } else {
            BusProvider.getInstance().post(new ReservationGoToEvent(MyReservationsActivity.Screen.numberofentities));
        }
    }

    public void onSelectPhoneButtonClicked() {
        modifyPhoneNumber();
    }

    @Override
    public void onResponse(Call<VoucherInfoResource> call, Response<VoucherInfoResource> response) {
        // The loader is hidden first, on both the success and the error path.
        LoaderService.getInstance().hide(getActivity());

        //The creation was a success!
        if (response.body() != null) {
            // The result is cached under "reservation-" plus the bought-deal unique value; for
            // example, "abc" gives the key "reservation-abc".
            Application.set(String.format("reservation-%s", response.body().getBoughtDealUnique()), response.body());
            this.showReservationSuccess();
            return;
        }

        // The code stays 0 when there is no error body or no error type, which leads to the
        // generic message below.
        int errorCode = 0;
        APIError error = null;

        if (response.errorBody() != null) {
            error = RestService.convertAPIError(response.errorBody());

            if (error != null && error.getType() != null) {
                errorCode = error.getType();
            }
        }

        // Only the not-enough-vouchers type gets a translated message; any other error shows the
        // response's string form.
        if (errorCode == ErrorType.NOT_ENOUGH_VOUCHERS) {
            Utils.showErrorDialog(getActivity(), getTranslation("4232.App_errorNoVouchers"));
        } else {
            Utils.showErrorDialog(getActivity(), response.toString());
        }
    }

    @Override
    public void onFailure(Call<VoucherInfoResource> call, Throwable t) {
        LoaderService.getInstance().hide(getActivity());
        Utils.showErrorDialog(getActivity(), t);
    }

    @Subscribe
    public void onPhoneNumberChanged(PhoneNumberChangedEvent event) {
        PhoneNumberResource phoneNumberResource = event.getPhoneNumberResource();

        //Check first if the phone number is empty, if so, clear out the reservation request
        if (TextUtils.isEmpty(phoneNumberResource.getCompletePhoneNumber())) {
            mReservationRequest.setPhoneNumber("");
            mReservationRequest.setPhoneNumberName("");
        } else {
            mReservationRequest.setPhoneNumber(phoneNumberResource.getCompletePhoneNumber());
            mReservationRequest.setPhoneNumberName(phoneNumberResource.getName());
        }

        // The phone section is redrawn from the updated request, which now takes first place in
        // its source order.
        setupPhoneNumberSection();
    }

    private boolean isRemarkValid() {
        // Whitespace counts as missing: "   " is invalid, while " a " is valid.
        return !this.mRemark.getText().isBlank();
    }

    private void showRemarkRequiredDialog() {
        // Without a context no dialog appears, but the field is already marked with an error.
        if (getContext() == null)
            return;

        new AlertDialog
                .Builder(getContext(), R.style.AppTheme_Dialog)
                .setTitle(getTranslation("63607.App_TextAreaRemarkRequiredAlertTitle"))
                .setMessage(getTranslation("63608.App_TextAreaRemarkRequiredAlertMessage"))
                .setPositiveButton(getTranslation("63609.App_TextAreaRemarkRequiredAlertButton"), (dialog, which) -> {
                    dialog.dismiss();
                    mRemark.requestFocus();
                    KeyboardUtil.showKeyboard(getActivity());
                })
                .setCancelable(false)
                .show();
    }

    // Instance state keeps what the setters gave, for onCreate of a recreated fragment.
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match those read in `onCreate`; the checkbox state and the member are
        // not saved.
        outState.putInt("amountBought", mAmountBought);
        outState.putBoolean("showMultiSelect", mShowMultiSelect);
        outState.putString("dateLabel", mDateLabel);
        outState.putString("dealDescription", mDealDescription);
        outState.putSerializable("reservationModule", mReservationModuleResource);
        outState.putSerializable("reservationAvailability", mReservationAvailabilityResource);
        outState.putSerializable("reservationRequest", mReservationRequest);
        outState.putSerializable("reservationNote", mReservationNoteResource);
        outState.putBoolean("isEditingReservation", isEditingReservation);
    }
}
