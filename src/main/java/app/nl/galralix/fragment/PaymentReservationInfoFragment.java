/*
 * Collects reservation details for a cart during payment, in one of two modes: typed member name
 * and phone fields, or a phone number picked from a list. It also handles an optional remark and
 * an extra-option toggle. The cart comes from the arguments or saved state, and its
 * ReservationInfoRequest is edited as the user acts. Pressing continue writes the fields back into
 * the cart and posts a ReservationInfoChangedEvent on the Otto bus. Between onResume and onPause
 * the fragment also receives PhoneNumberChangedEvent, which sets the picked phone, and
 * ContentValidationEvent, which shows an error dialog and then marks invalid inputs.
 */
package app.nl.galralix.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.nl.galralix.Application;
import app.nl.galralix.R;
import app.nl.galralix.base.fragment.SDBaseFragment;
import app.nl.galralix.data.events.ContentValidationEvent;
import app.nl.galralix.data.events.PhoneNumberChangedEvent;
import app.nl.galralix.data.events.ReservationInfoChangedEvent;
import app.nl.galralix.databinding.FragmentPaymentReservationInfoBinding;
import app.nl.galralix.features.payment.PaymentActivity;
import app.nl.galralix.interfaces.KeyboardListener;
import app.nl.galralix.models.requests.ReservationInfoRequest;
import app.nl.galralix.models.resources.CartResource;
import app.nl.galralix.models.resources.CountryCodeResource;
import app.nl.galralix.models.resources.MemberInfoResource;
import app.nl.galralix.models.resources.PhoneNumberResource;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.utils.KeyboardUtil;
import app.nl.galralix.utils.Utils;
import app.nl.galralix.utils.constant.Alignment;
import app.nl.galralix.utils.constant.Constants;
import app.nl.galralix.view.bottomsheet.SDBottomSheetDialogFragment;

import com.facebook.FacebookSdk;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import nl.galralix.inputs.TextInput;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentReservationInfoFragment extends SDBaseFragment implements KeyboardListener {
    TextInput mInputFirstName, mInputLastName, mInputPhoneNumber ;
    LinearLayout mMemberInfo, remark_section, mSelectPhone;
    RelativeLayout mContinueButton;
    TextInput mRemark;
    TextView mReservationInfoTextView, mReservationInfoLabel, mContinueText, mPhoneNumberText, mPhoneName, mCompanyNoteText, mExtraOptionText, mCompanyNoteTitle;
    private CartResource mCartResource;
    /**
     * Taken from the cart in onCreateView, changed by the checkbox and the continue button, and
     * handed back to the cart with setReservationInfo on continue.
     */
    private ReservationInfoRequest mReservationInfo;
    /**
     * Stays null until a PhoneNumberChangedEvent arrives. Once set, its name and complete number
     * replace the stored phone when continue is pressed in phone-list mode.
     */
    private PhoneNumberResource mPhoneNumberResource;
    private CountryCodeResource mCountryCodes;
    private FragmentPaymentReservationInfoBinding binding;
    /**
     * Maps MemberInfoResource field names to their inputs so validate() can clear every error
     * flag. It is filled only in member-info mode and stays empty otherwise.
     */
    private LinkedHashMap<String, View> mViewsHash = new LinkedHashMap<>();
    /**
     * Fixed once in onCreateView from the cart, and decides which branch onContinueButtonClicked
     * takes.
     */
    private boolean isMemberInfoNeeded;
    LinearLayout mCompanyNote, mExtraReservationOption;
    ImageView mExtraOptionCheckbox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FacebookSdk.sdkInitialize(getActivity().getApplicationContext());
        // Saved state wins over the arguments, so a recreated fragment gets the cart stored by
        // onSaveInstanceState. Without saved state, the arguments must hold the cart, as
        // newInstance sets them up.
        if (savedInstanceState != null) {
            // Restore the cart from the saved state
            mCartResource = (CartResource) savedInstanceState.getSerializable("cartResource");
        } else {
            // Otherwise read the cart from the fragment arguments
            mCartResource = (CartResource) getArguments().getSerializable("cartResource");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPaymentReservationInfoBinding.inflate(inflater, container, false);

        // Depends on onCreate having set mCartResource, because every view setup below reads from
        // the cart.
        mReservationInfo = mCartResource.getReservationInfo();
        mRemark = binding.inputRemark;
        mPhoneName = binding.txtPhoneName;
        mContinueText = binding.txtContinue;
        mContinueButton = binding.btnContinue;
        mInputLastName = binding.inputLastname;
        remark_section = binding.wrapperRemark;
        mMemberInfo = binding.wrapperMemberInfo;
        mInputFirstName = binding.inputFirstname;
        mSelectPhone = binding.wrapperSelectPhone;
        mPhoneNumberText = binding.txtPhoneNumber;
        mInputPhoneNumber = binding.inputPhonenumber;
        mReservationInfoTextView = binding.txtReservationInfo;
        mReservationInfoLabel = binding.txtReservationInfoLabel;
        mCompanyNoteText = binding.companyNoteView.txtCompanyNote;
        mCompanyNote = binding.companyNoteView.wrapperCompanyNote;
        mExtraOptionText = binding.extraOptionView.txtExtraOption;
        mCompanyNoteTitle = binding.companyNoteView.txtCompanyNoteTitle;
        mExtraOptionCheckbox = binding.extraOptionView.extraOptionCheckbox;
        mExtraReservationOption = binding.extraOptionView.wrapperExtraOption;

        mContinueButton.setOnClickListener(view -> onContinueButtonClicked());
        mSelectPhone.setOnClickListener(view -> onSelectPhoneButtonClicked());
        mExtraOptionCheckbox.setOnClickListener(v -> onCheckBoxExtraReservationClicked());
        mExtraReservationOption.setOnClickListener(v -> onExtraReservationClicked());

        // Both sections start hidden so that the branch below shows exactly one of them.
        mSelectPhone.setVisibility(View.GONE);
        mMemberInfo.setVisibility(View.GONE);

        if (mCartResource.isNeedMemberInfo()) {
            mMemberInfo.setVisibility(View.VISIBLE);
            isMemberInfoNeeded = true;
            initializeMemberInfoNeeded();
        }else {
            mSelectPhone.setVisibility(View.VISIBLE);
            isMemberInfoNeeded = false;
            // Shows the stored phone name and number when both are present. Otherwise it shows the
            // select-phone prompt.
            initializeMissingPhoneNumber(mReservationInfo.getPhoneName(), mReservationInfo.getPhone());
        }

        mContinueText.setText(getTranslation("3912.App_bookingStoreButton"));
        remark_section.setVisibility(mReservationInfo.mustShowConsumerRemark() ? View.VISIBLE: View.GONE);

        if (!TextUtils.isEmpty(mReservationInfo.getRemarks())) {
            mRemark.setText(mReservationInfo.getRemarks());
        }
        // The title shows whether a remark is required. The same flag makes
        // onContinueButtonClicked refuse a blank remark.
        if (mCartResource.getDealInfo().isCustomerRemarkRequired) {
            mRemark.setTitle(getTranslation("63600.App_TextAreaRemarkRequiredLabel"));
        } else {
            mRemark.setTitle(getTranslation("3879.App_bookingRemarksLabelTitle"));
        }
        if (mCartResource.getDealInfo() != null && mCartResource.getDealInfo().getAvailability() != null) {
            mRemark.setPlaceholder(mCartResource.getDealInfo().getAvailability().getRemarksPlaceholder());
        }
        mReservationInfoLabel.setText(getTranslation("4087.App_extraReservationInfoTitle"));
        mReservationInfoTextView.setText(getTranslation("4088.App_extraReservationgInfoMessage"));
        // Runs after the binding fields above are assigned, since it reads the extra-option and
        // company-note views.
        initializeExtraReservationOption();

        addKeyboardListener(binding.getRoot());
        return binding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Registration is limited to the resumed period, so phone and validation events posted
        // while the fragment is paused do not reach it.
        BusProvider.getInstance().register(this); // register in event bus
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.setTitle(getTranslation("3625.App_extraInfoTitle"));
        }
        setWhatsAppButtonAlignment(Alignment.ABOVE_BOTTOM_NAVIGATION);
    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this); // unregister in event bus
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Hides the keyboard while getActivity still returns the host. After super.onDetach it
        // would be null.
        if (getActivity() != null) KeyboardUtil.hideKeyboard(getActivity());
        super.onDetach();
    }

    /**
     * A required remark is checked first: a blank one marks the field, shows a dialog and returns
     * without saving anything. In member mode the trimmed names are capitalized and stored with
     * the prefix and number, and setPhoneNumber runs only for a non-empty number so an empty field
     * leaves the old value. In phone-list mode, having no picked phone plus a stored phone or name
     * that is empty opens the phone list and stops. Example: stored phone "0612", empty name,
     * nothing picked, so the list opens.
     */
    public void onContinueButtonClicked() {
        if (mCartResource != null) {
            if (mCartResource.getDealInfo().isCustomerRemarkRequired && !isRemarkValid()) {
                mRemark.setErrorEnabled(true);
                mRemark.clearFocus();
                KeyboardUtil.hideKeyboard(getActivity());
                showRemarkRequiredDialog();
                return;
            }
        }

        if (isMemberInfoNeeded) {
            mReservationInfo.setFirstName(Utils.capitalizeString(mInputFirstName.getText().toString().trim()));
            mReservationInfo.setLastName(Utils.capitalizeString(mInputLastName.getText().toString().trim()));
            mReservationInfo.setPhoneCountryCode(mInputPhoneNumber.getPrefix());
            mReservationInfo.setTelephoneNumber(mInputPhoneNumber.getText().toString().trim());

            if (!TextUtils.isEmpty(mInputPhoneNumber.getText().toString().trim())) {
                mReservationInfo.setPhoneNumber(mInputPhoneNumber.getText());
            }
        } else {

            if (mCartResource != null) {
                // If needed, go to phone list
                boolean hasPickedPhone = mPhoneNumberResource != null && !TextUtils.isEmpty(mPhoneNumberResource.getCompletePhoneNumber());
                if (!hasPickedPhone && (TextUtils.isEmpty(mReservationInfo.getPhone()) || TextUtils.isEmpty(mReservationInfo.getPhoneName()))) {
                    onSelectPhoneButtonClicked();
                    return;
                }
            }

            if(mPhoneNumberResource != null) {
                mReservationInfo.setPhoneName(mPhoneNumberResource.getName());
                mReservationInfo.setPhoneNumber(mPhoneNumberResource.getCompletePhoneNumber());
            }
        }

        // The remark is stored untrimmed, unlike the name and phone fields.
        String remarks = mRemark.getText().toString();

        // persist the reservation info in the CartResource
        mReservationInfo.setRemarks(remarks);

        // Marks the extra info as seen only when the reservation now holds a phone number.
        mReservationInfo.setSeenExtraInfo(mReservationInfo.hasPhoneNumber());
        mReservationInfo.setChecked(mReservationInfo.isChecked());
        mCartResource.setReservationInfo(mReservationInfo);

        // Subscribers receive the updated cart through this event. The fragment itself does not
        // navigate.
        BusProvider.getInstance().post(new ReservationInfoChangedEvent(mCartResource));
    }

    /**
     * Clears the error flag on every input registered in mViewsHash, then sets it only for the
     * field names listed in errors, ignoring unknown names. Example: errors ["last_name"] leaves
     * only the last-name input flagged.
     */
    private void validate(ArrayList<String> errors, String focusField) {
        for (Map.Entry<String, View> entry : mViewsHash.entrySet()) {
            View view = entry.getValue();
            if (view instanceof TextInput) {
                ((TextInput) view).setErrorEnabled(false);
            }
        }

        for (String entry : errors) {
            switch (entry) {
                case "first_name":
                    mInputFirstName.setErrorEnabled(true);
                    break;
                case "last_name":
                    mInputLastName.setErrorEnabled(true);
                    break;
                case "phone_number":
                    mInputPhoneNumber.setErrorEnabled(true);
                    break;
            }
        }
    }

    public void onSelectPhoneButtonClicked() {
        // The cast requires the host to be PaymentActivity; any other host throws
        // ClassCastException here.
        PaymentActivity activity = (PaymentActivity) getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.showPhoneList();
        }
    }

    public void onCheckBoxExtraReservationClicked(){
        // Flips the flag on the reservation info itself, so the choice is held there before
        // continue is pressed, and then redraws the checkbox.
        mReservationInfo.setChecked(!mReservationInfo.isChecked());
        updateExtraOptionCheckbox();
    }

    public void onExtraReservationClicked() {
        // A tap anywhere on the option row acts the same as a tap on the checkbox.
        onCheckBoxExtraReservationClicked();
    }

    /**
     * The extra-option row appears only when the deal has an extra option and the text view
     * exists. The company note is set only when the cart, its deal info and all three note views
     * are present, and it is visible only if the deal says to show the reservation note.
     */
    public void initializeExtraReservationOption(){
        mExtraReservationOption.setVisibility(View.GONE);
        if (mCartResource.getDealInfo().hasExtraOption() && mExtraOptionText != null) {
            mExtraReservationOption.setVisibility(View.VISIBLE);
            mExtraOptionText.setText(mCartResource.getDealInfo().getExtraOption());
        }
        if (isAllCompanyNoteComponentValid()) {
            mCompanyNote.setVisibility(mCartResource.getDealInfo().mustShowReservationNote() ? View.VISIBLE: View.GONE);
            mCompanyNoteTitle.setText(getTranslation("5429.App_reservationPartnerNoteTitle"));
            mCompanyNoteText.setText(mCartResource.getDealInfo().getReservationNote());
        }
        // The line limit is applied whether or not the row is visible.
        mExtraOptionText.setMaxLines(Constants.MAX_LINES);
        updateExtraOptionCheckbox();
    }

    private boolean isAllCompanyNoteComponentValid() {
        return mCartResource != null && mCartResource.getDealInfo() != null && mCompanyNote != null && mCompanyNoteTitle != null && mCompanyNoteText != null;
    }

    private void initializeMemberInfoNeeded() {
        // set titles and placeholder
        mInputFirstName.setTitle(getTranslation("11917.App_InputPersonalDataFirstNameTitle"));
        mInputLastName.setTitle(getTranslation("11918.App_InputPersonalDataLastNameTitle"));
        mInputPhoneNumber.setTitle(getTranslation("3629.App_cartPhoneNumber"));
        mInputPhoneNumber.setPlaceholder(getTranslation("11901.App_InputPhoneNumberPlaceholder"));

        // Reads the cached country-code list, which may be null when nothing was stored yet.
        mCountryCodes = Application.getModelObject("country_codes", CountryCodeResource.class);
        setupCountryCodeData();

        mViewsHash.put(MemberInfoResource.InputField.first_name.toString(), mInputFirstName);
        mViewsHash.put(MemberInfoResource.InputField.last_name.toString(), mInputLastName);
        mViewsHash.put(MemberInfoResource.InputField.phone_number.toString(), mInputPhoneNumber);

    }

    private void setupCountryCodeData() {
        long timestamp = Application.getLong("country_codes_timestamp");

        // Uses the cache only when its timestamp is not expired under Constants.MONTHS_3 and the
        // list exists. Otherwise it fetches asynchronously, and on success stores the list with a
        // fresh timestamp. On failure or an empty body the prefix is never set.
        if (!Utils.isTimestampExpired(timestamp, Constants.MONTHS_3) && mCountryCodes != null) {
            initializeCountryCodes(mCountryCodes);
        } else {
            RestService.getSDEndPoint().getCountryCodes().enqueue(new Callback<CountryCodeResource>() {
                @Override
                public void onResponse(Call<CountryCodeResource> call, Response<CountryCodeResource> response) {
                    if (response.body() != null) {
                        mCountryCodes = response.body();

                        Application.set("country_codes", mCountryCodes);
                        Application.set("country_codes_timestamp", Utils.getCurrentTimeStamp());

                        initializeCountryCodes(mCountryCodes);
                    }
                }

                @Override
                public void onFailure(Call<CountryCodeResource> call, Throwable t) {
                }
            });
        }
    }

    private void initializeCountryCodes(CountryCodeResource resource) {
        // The first entry of the full list supplies the default prefix and flag, so the list must
        // not be empty.
        mInputPhoneNumber.setPrefix(resource.getFullList().get(0).getCode());
        mInputPhoneNumber.setLeftCombineIcons(resource.getFullList().get(0).getFlagIcon());
        // The callback's flag tells whether the drawable was tapped. Only then does the
        // bottom-sheet picker open, and the chosen item replaces both prefix and flag.
        mInputPhoneNumber.onClick(drawableClicked -> {
            if (drawableClicked) {
                SDBottomSheetDialogFragment<CountryCodeResource.CountryCode> dialog = new SDBottomSheetDialogFragment<>(this);
                dialog.setTitle(getTranslation("3699.App_accountItemPhoneNumber"))
                        .setData(resource.getFullList())
                        .setCallback((__, ___, item) -> {
                            mInputPhoneNumber.setPrefix(item.getCode());
                            mInputPhoneNumber.setLeftCombineIcons(item.getFlagIcon());
                        })
                        .show(getActivity().getSupportFragmentManager(), "PAYMENT_RESERVATION_INFO");
            }
        });
    }

    /**
     * Starts with the select prompt and replaces it with the number only when both number and name
     * are non-empty. Otherwise the name view is hidden and the prompt stays. Example: name "Home"
     * with an empty number keeps the prompt.
     */
    private void initializeMissingPhoneNumber(String phoneNumberName, String phoneNumber) {

        mPhoneNumberText.setText(getTranslation("3682.App_selectPhonenumberLabel"));

        if (!TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(phoneNumberName)) {
            mPhoneNumberText.setText(phoneNumber);
            mPhoneName.setVisibility(View.VISIBLE);
            mPhoneName.setText(phoneNumberName);
        } else {
            mPhoneName.setVisibility(View.GONE);
            mPhoneName.setText(getTranslation("3629.App_cartPhoneNumber"));
        }
    }

    /**
     * Stores the cart under "cartResource", the same key that onCreate and onSaveInstanceState
     * use.
     */
    public static PaymentReservationInfoFragment newInstance(CartResource cartResource) {
        PaymentReservationInfoFragment fragment = new PaymentReservationInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("cartResource", cartResource);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Save current fragment state
        outState.putSerializable("cartResource", this.mCartResource);

        super.onSaveInstanceState(outState);
    }

    @Subscribe
    public void onPhoneNumberChanged(PhoneNumberChangedEvent phoneNumberChangedEvent){

        String phoneNumberName, phoneNumber;
        // The resource is kept even when its number is empty. In that case hasPickedPhone in
        // onContinueButtonClicked is false, and the stored phone is checked instead.
        mPhoneNumberResource = phoneNumberChangedEvent.getPhoneNumberResource();

        // An empty number sends blanks to the display, which brings back the select prompt and
        // hides the name.
        if (TextUtils.isEmpty(mPhoneNumberResource.getCompletePhoneNumber())) {
            phoneNumberName = Constants.STRINGS_BLANK;
            phoneNumber = Constants.STRINGS_BLANK;
        } else {
            phoneNumber = mPhoneNumberResource.getCompletePhoneNumber();
            phoneNumberName = mPhoneNumberResource.getName();
        }

        initializeMissingPhoneNumber(phoneNumberName, phoneNumber);
    }

    @Subscribe
    public void onContentValidation(ContentValidationEvent contentValidationEvent) {
        // The field errors are applied only when the dialog's callback runs, after the alert is
        // shown.
        Utils.showErrorDialog(getActivity(), contentValidationEvent.getAlert(), contentValidationEvent.getErrorMessage(), () -> {
            validate(contentValidationEvent.getErrors(), contentValidationEvent.getFocusField());
        });
    }

    private void updateExtraOptionCheckbox() {
        // Picks the selected or plain checkbox background from the current checked flag on the
        // reservation info.
        mExtraOptionCheckbox.setImageDrawable(getResources().getDrawable((mReservationInfo.isChecked() ? R.drawable.extra_option_checkbox_background_selected : R.drawable.extra_option_checkbox_background)));
    }

    @Override
    public ArrayList<View> getInputList() {
        // Returns the three member-info inputs in both modes, including phone-list mode where they
        // are hidden.
        return new ArrayList<>(Arrays.asList(mInputPhoneNumber, mInputFirstName, mInputLastName));
    }

    private boolean isRemarkValid() {
        // Any blank remark counts as missing, so the required-remark check in
        // onContinueButtonClicked fails for it.
        return !mRemark.getText().isBlank();
    }

    private void showRemarkRequiredDialog() {
        // Does nothing when the fragment has no context, which means no dialog is shown while
        // detached.
        if (getContext() == null) return;

        // The dialog cannot be cancelled, so the user must press its button. That returns focus to
        // the remark field and opens the keyboard.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AppTheme_Dialog);
        builder.setTitle(getTranslation("63607.App_TextAreaRemarkRequiredAlertTitle"))
                .setMessage(getTranslation("63608.App_TextAreaRemarkRequiredAlertMessage"))
                .setPositiveButton(getTranslation("63609.App_TextAreaRemarkRequiredAlertButton"), (dialog, id) -> {
                    dialog.dismiss();
                    mRemark.requestFocus();
                    KeyboardUtil.showKeyboard(getActivity());
                })
                .setCancelable(false)
                .show();
    }
}
