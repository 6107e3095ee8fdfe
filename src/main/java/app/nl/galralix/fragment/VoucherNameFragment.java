/*
 * Builds a form that collects the member details a MemberInfoResource lists as wanted (salutation
 * and name, address, phone number with country code, birth date), fills it from that resource, and
 * sends everything in one update request. onCreate restores the resource, and onCreateView builds
 * only the wanted sections. Each section registers its inputs in mViewsHash under InputField
 * names, which later drive error clearing and focus. Country and country-code lists come from the
 * Application model cache while their timestamp is fresh, otherwise from REST, and feed
 * bottom-sheet pickers. On store, a validation error marks fields; success clears the member's
 * info-needed flag, leaves the screen and tells the host activity.
 */
package app.nl.galralix.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import app.nl.galralix.Application;
import app.nl.galralix.R;
import app.nl.galralix.VoucherActivity;
import app.nl.galralix.base.fragment.SDBaseFragment;
import app.nl.galralix.data.events.SetTitleEventSD;
import app.nl.galralix.databinding.FragmentVouchersNameNewBinding;
import app.nl.galralix.features.loyaltycampaign.LoyaltyCampaignActivity;
import app.nl.galralix.features.reservations.MyReservationsActivity;
import app.nl.galralix.interfaces.KeyboardListener;
import app.nl.galralix.interfaces.ViewInitializable;
import app.nl.galralix.models.requests.MemberInfoRequest;
import app.nl.galralix.models.resources.APIError;
import app.nl.galralix.models.resources.CountryCodeResource;
import app.nl.galralix.models.resources.CountryResource;
import app.nl.galralix.models.resources.ErrorType;
import app.nl.galralix.models.resources.MemberInfoResource;
import app.nl.galralix.models.resources.login.MemberResource;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.services.LoaderService;
import app.nl.galralix.services.LoginManager;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.utils.KeyboardUtil;
import app.nl.galralix.utils.Utils;
import app.nl.galralix.utils.constant.Alignment;
import app.nl.galralix.utils.constant.Constants;
import app.nl.galralix.utils.date.DateCreator;
import app.nl.galralix.utils.localehandler.LocaleHandler;
import app.nl.galralix.view.bottomsheet.SDBottomSheetDialogFragment;
import app.nl.galralix.view.interfaces.OnItemClickListener;

import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import nl.galralix.inputs.TextInput;
import nl.galralix.inputs.interfaces.TextInputListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements DatePickerDialog.OnDateSetListener through onDateSet. The spinner dialog built in
 * showDateSpinnerDialog uses its own callback, which does the same two steps: it sets mDate and
 * shows the date in the display format.
 */
public class VoucherNameFragment extends SDBaseFragment implements DatePickerDialog.OnDateSetListener, ViewInitializable, KeyboardListener {

    /**
     * Set in onCreateView. Every method that touches a view goes through it, so those methods can
     * only run once the view has been created.
     */
    private FragmentVouchersNameNewBinding binding;

    private MemberResource mMember;
    private CountryCodeResource mCountryCodes;
    private CountryResource mCountries;
    private MemberInfoResource mMemberInfo;
    /**
     * Sections taken from mMemberInfo.getWanted(). The build loop uses them to decide which
     * sections to show. onStoreButtonClicked uses them to decide, per section, whether to send
     * input values or the stored ones.
     */
    private ArrayList<MemberInfoResource.Section> mWanted;

    private OnNameVoucherShownListener mOnNameVoucherShownListener;
    private ArrayList<MemberResource.MemberSalutation> salutations;

    /**
     * Birth date behind the birth-date input. setBirthDate fills it from the stored info, and each
     * picker selection replaces it. If it is null when storing, the stored birth-date string is
     * sent instead.
     */
    private Date mDate;

    /**
     * Display format for the birth-date input. In an English locale, 5 March 1990 shows as "5 -
     * March - 1990". The month name follows the app locale from LocaleHandler.
     */
    private DateFormat sdf = new SimpleDateFormat("d - MMMM - yyyy", LocaleHandler.Companion.getInstance().getLocale());
    /**
     * Format sent to the server. The same date becomes "1990-03-05", which is all digits, so it
     * does not depend on the locale's month names.
     */
    private DateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd", LocaleHandler.Companion.getInstance().getLocale());
    /**
     * Maps InputField names to the views registered by each loaded section, in the order the
     * sections appear in mWanted. put replaces an existing key, so registering a field again does
     * not add a second entry.
     */
    private LinkedHashMap<String, View> mViewsHash = new LinkedHashMap<>();
    /**
     * Saves mMemberInfo under the same "memberInfo" key the arguments use, so onCreate reads a
     * single key whichever bundle it gets.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("memberInfo", mMemberInfo);
    }

    /**
     * Creates the fragment with an empty arguments bundle. The listener is kept only in a field
     * and is not put into the bundle.
     */
    public static VoucherNameFragment newInstance(VoucherNameFragment.OnNameVoucherShownListener onNameVoucherShownListener) {
        VoucherNameFragment voucherNameFragment = new VoucherNameFragment();
        Bundle bundle = new Bundle();
        voucherNameFragment.setArguments(bundle);
        voucherNameFragment.setOnNameVoucherShownListener(onNameVoucherShownListener);
        return voucherNameFragment;
    }

    /**
     * Puts the member info into the arguments under "memberInfo", where onCreate looks for it when
     * there is no saved state.
     */
    public static VoucherNameFragment newInstance(VoucherNameFragment.OnNameVoucherShownListener onNameVoucherShownListener, MemberInfoResource mMemberInfo) {
        VoucherNameFragment voucherNameFragment = new VoucherNameFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("memberInfo", mMemberInfo);
        voucherNameFragment.setArguments(bundle);
        voucherNameFragment.setOnNameVoucherShownListener(onNameVoucherShownListener);
        return voucherNameFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state is checked first; otherwise the arguments written by newInstance supply the
        // member info.
        if (savedInstanceState != null) {
            mMemberInfo = (MemberInfoResource) savedInstanceState.getSerializable("memberInfo");
        } else {
            mMemberInfo = (MemberInfoResource) getArguments().getSerializable("memberInfo");
        }

        // Posts the translated screen title on the event bus as soon as the fragment is created.
        BusProvider.getInstance().post(new SetTitleEventSD(getTranslation("4188.App_addNameToVouchersTitle")));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentVouchersNameNewBinding.inflate(inflater, container, false);

        // Current member from LoginManager; only setBirthDate reads it.
        mMember = LoginManager.getInstance().getMember();

        // The labels are translated when the view is created.
        salutations = new ArrayList<MemberResource.MemberSalutation>() {{
                                                                            add(new MemberResource.MemberSalutation(getTranslation("3875.App_accountMale"), MemberResource.Salutation.MALE));
                                                                            add(new MemberResource.MemberSalutation(getTranslation("3876.App_accountFemale"), MemberResource.Salutation.FEMALE));
                                                                        }};
        // Cached lists from the Application model store. getCountries and getCountryCodes use them
        // only if they are non-null and their timestamp has not expired; otherwise they fetch from
        // REST.
        mCountryCodes = Application.getModelObject("country_codes", CountryCodeResource.class);
        mCountries = Application.getModelObject("country", CountryResource.class);

        // Runs after salutations and the cached lists are set, because the section loaders read
        // both.
        buildVoucherNameView();

        addKeyboardListener(binding.getRoot());

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        setWhatsAppButtonAlignment(Alignment.ABOVE_BOTTOM_NAVIGATION);

        // Attached on every resume; setting a new click listener replaces the previous one, so
        // repeated resumes do not stack handlers.
        binding.buyButtonContainer.setOnClickListener(view -> onStoreButtonClicked());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Reports the screen as shown each time the fragment attaches, as long as a listener is
        // held.
        if (mOnNameVoucherShownListener != null) {
            mOnNameVoucherShownListener.onNameVoucherShown(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Reports hidden and then drops the listener. onDetach runs after onDestroy in the
        // fragment lifecycle, so it then finds null and does not report a second time.
        if (mOnNameVoucherShownListener != null) {
            mOnNameVoucherShownListener.onNameVoucherShown(false);
            mOnNameVoucherShownListener = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Reports hidden only while the listener is still held.
        if (mOnNameVoucherShownListener != null) {
            mOnNameVoucherShownListener.onNameVoucherShown(false);
        }
    }

    private void buildVoucherNameView() {
        binding.buyButtonTextView.setText(getTranslation("3870.App_storeButtonAccountText"));

        mWanted = mMemberInfo.getWanted();

        // The member container is shown whether or not the member section is wanted; the other
        // containers appear only for their sections.
        binding.memberSelectContainer.setVisibility(View.VISIBLE);

        // Sections are loaded in the order of mWanted, and any section without a case is skipped.
        // The phone and birth-date containers are also made visible inside their loaders, so the
        // extra calls here change nothing.
        for (MemberInfoResource.Section section : mWanted) {
            switch (section) {
                case member:
                    loadMemberSectionData();
                    break;

                case address:
                    loadAddressSectionData();
                    break;

                case phone_number:
                    loadPhoneNumberSectionData();
                    binding.phoneNumberContainer.setVisibility(View.VISIBLE);
                    break;

                case birth_date:
                    loadBirthDateSectionData();
                    binding.birthDayContainer.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    private void loadMemberSectionData() {
        binding.salutionDropDownTextInput.setTitle(getTranslation("11916.App_InputPersonalDataSalutionTitle"));
        binding.salutionDropDownTextInput.setPlaceholder(getTranslation("10743.App_InputPlaceholderPersonalDataSalution"));

        // Opens a bottom sheet listing the two translated salutations. The chosen item goes into
        // selectedSalutation, which onStoreButtonClicked reads when building the member.
        binding.salutionDropDownTextInput.onClick(drawableClicked -> {
            new SDBottomSheetDialogFragment<MemberResource.MemberSalutation>(this)
                    .setTitle(getTranslation("11916.App_InputPersonalDataSalutionTitle"))
                    .setData(salutations)
                    .setCallback((v, position, salutation) -> {
                        selectedSalutation = salutation;
                        binding.salutionDropDownTextInput.setText(salutation.salutationLabel);
                    }).show(getActivity().getSupportFragmentManager(), "BOTTOM_SHEET_DIALOG");
        });

        binding.firstNameTextInput.setTitle(getTranslation("11917.App_InputPersonalDataFirstNameTitle"));
        binding.lastNameTextInput.setTitle(getTranslation("11918.App_InputPersonalDataLastNameTitle"));

        // Only non-empty stored values are written into the inputs, so empty ones keep their
        // placeholder.
        if (getMemberInfo() != null) {
            if (getMemberInfo() != null && getMemberInfo().getSalutation() != null) {
                // The stored salutation is looked up in salutations by its enum value. A value
                // not in the list leaves the salutation unselected.
                for (MemberResource.MemberSalutation memberSalutation : salutations) {
                    if (memberSalutation.salutationEnum == getMemberInfo().getSalutation()) {
                        selectedSalutation = memberSalutation;
                        binding.salutionDropDownTextInput.setText(selectedSalutation.getLabelOne());
                    }
                }
            }
            if (!TextUtils.isEmpty(getMemberInfo().getFirstName())) {
                binding.firstNameTextInput.setText(getMemberInfo().getFirstName());
            }

            if (!TextUtils.isEmpty(getMemberInfo().getLastName())) {
                binding.lastNameTextInput.setText(getMemberInfo().getLastName());
            }
        }

        // Keys are the InputField names, such as "first_name", the same strings validate and
        // setFocusField match against.
        mViewsHash.put(MemberInfoResource.InputField.salutation.toString(), binding.salutionDropDownTextInput);
        mViewsHash.put(MemberInfoResource.InputField.first_name.toString(), binding.firstNameTextInput);
        mViewsHash.put(MemberInfoResource.InputField.last_name.toString(), binding.lastNameTextInput);

        binding.memberSelectContainer.setVisibility(View.VISIBLE);
    }

    private void loadAddressSectionData() {
        binding.addressStreetTextInput.setTitle(getTranslation("11904.App_InputStreetTitle"));
        binding.addressNumberTextInput.setTitle(getTranslation("3649.App_dialogAddressHouseNumberLabel"));
        binding.addressCityTextInput.setTitle(getTranslation("11907.App_InputCityTItle"));
        binding.addressZipCodeTextInput.setTitle(getTranslation("11906.App_InputZipCodeTitle"));
        binding.addressZipCodeTextInput.setPlaceholder(getTranslation("10730.App_InputPlaceholderZipCode"));
        binding.addressCountryDropdown.setTitle(getTranslation("11908.App_InputCountryTitle"));
        binding.addressCountryDropdown.setPlaceholder(getTranslation("11908.App_InputCountryTitle"));

        // The country list either loads now from the cache or later from REST. In both cases
        // initializeCountries leaves a stored country alone, so the prefill below is not
        // overwritten.
        getCountries();

        if (getAddress() != null) {
            if (!TextUtils.isEmpty(getAddress().getStreet())) {
                binding.addressStreetTextInput.setText(getAddress().getStreet());
            }

            if (!TextUtils.isEmpty(getAddress().getNumber())) {
                binding.addressNumberTextInput.setText(getAddress().getNumber());
            }

            if (!TextUtils.isEmpty(getAddress().getPostalCode())) {
                binding.addressZipCodeTextInput.setText(getAddress().getPostalCode());
            }

            if (!TextUtils.isEmpty(getAddress().getCity())) {
                binding.addressCityTextInput.setText(getAddress().getCity());
            }

            if (!TextUtils.isEmpty(getAddress().getCountry())) {
                binding.addressCountryDropdown.setText(getAddress().getCountry());
            }
        }

        mViewsHash.put(MemberInfoResource.InputField.street.toString(), binding.addressStreetTextInput);
        mViewsHash.put(MemberInfoResource.InputField.number.toString(), binding.addressNumberTextInput);
        mViewsHash.put(MemberInfoResource.InputField.city.toString(), binding.addressCityTextInput);
        mViewsHash.put(MemberInfoResource.InputField.postal_code.toString(), binding.addressZipCodeTextInput);
        mViewsHash.put(MemberInfoResource.InputField.country.toString(), binding.addressCountryDropdown);

        binding.addressContainer.setVisibility(View.VISIBLE);
    }

    private void loadPhoneNumberSectionData() {
        // The Dutch flag is the default left icon; it only changes when a code is picked in the
        // country-code sheet.
        binding.phoneNumberTextInput
                .setTitle(getTranslation("11903.App_InputPhoneNumberTitle"))
                .setLeftCombineIcons(R.drawable.ic_flag_nl)
                .setPlaceholder(getTranslation("11901.App_InputPhoneNumberPlaceholder"));

        // Sets the prefix and the code picker, from the cache right away or once the REST reply
        // arrives.
        getCountryCodes();

        if (getPhoneNumber() != null && !TextUtils.isEmpty(getPhoneNumber().getPhoneNumber())) {
            binding.phoneNumberTextInput.setText(getPhoneNumber().getPhoneNumber());
        }

        mViewsHash.put(MemberInfoResource.InputField.phone_number.toString(), binding.phoneNumberTextInput);

        binding.phoneNumberContainer.setVisibility(View.VISIBLE);
    }

    private void loadBirthDateSectionData() {
        binding.birthDayTextInput.setTitle(getTranslation("3873.App_accountBirthdate"));

        setBirthDate();

        mViewsHash.put(MemberInfoResource.InputField.birth_date.toString(), binding.birthDayTextInput);

        binding.birthDayContainer.setVisibility(View.VISIBLE);
    }


    private void getCountryCodes() {
        // The cache is used only when the timestamp is within the Constants.MONTHS_3 window and
        // the cached object exists; any other case falls through to the REST call.
        if (!Utils.isTimestampExpired(Application.getLong("country_codes_timestamp"), Constants.MONTHS_3)) {
            if(mCountryCodes != null){
                initializeCountryCodes(mCountryCodes);
                return;
            }
        }
        // Only a non-null body is used. It replaces the field, is cached with the current
        // timestamp so later screens can reuse it, and then initializes the input.
        RestService.getSDEndPoint().getCountryCodes().enqueue(new Callback<CountryCodeResource>() {
            @Override
            public void onResponse(Call<CountryCodeResource> call, Response<CountryCodeResource> response) {
                if(response.body() != null) {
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

    private void getCountries() {
        // Same cache rule as getCountryCodes, written as a single condition.
        if (!Utils.isTimestampExpired(Application.getLong("country_timestamp"), Constants.MONTHS_3) && mCountries != null) {
            initializeCountries(mCountries);
            return;
        }
        RestService.getSDEndPoint().getCountries().enqueue(new Callback<CountryResource>() {
            @Override
            public void onResponse(Call<CountryResource> call, Response<CountryResource> response) {
                // A non-null body is cached together with the current timestamp, then used to fill
                // the dropdown.
                if(response.body() != null) {
                    mCountries = response.body();

                    Application.set("country", mCountries);
                    Application.set("country_timestamp", Utils.getCurrentTimeStamp());
                    initializeCountries(mCountries);
                }
            }

            @Override
            public void onFailure(Call<CountryResource> call, Throwable t) {

            }
        });
    }

    private void initializeCountryCodes(CountryCodeResource countryCodes) {
        // A missing or empty stored country code falls back to "+31". This matches the default
        // flag icon set in loadPhoneNumberSectionData.
        MemberInfoResource.PhoneNumber storedPhoneNumber = getPhoneNumber();
        String storedCountryCode = storedPhoneNumber != null ? storedPhoneNumber.getCountryCode() : null;
        binding.phoneNumberTextInput.setPrefix(TextUtils.isEmpty(storedCountryCode) ? "+31" : storedCountryCode);
        // Tapping the phone input opens the country-code sheet. Picking a code changes both the
        // prefix and the flag, and the prefix is what onStoreButtonClicked sends along with the
        // number.
        binding.phoneNumberTextInput.onClick(new TextInputListener() {
            @Override
            public void onClick(boolean clicked) {
                if (clicked) {
                    new SDBottomSheetDialogFragment<CountryCodeResource.CountryCode>(VoucherNameFragment.this)
                            .setTitle(getTranslation("3699.App_accountItemPhoneNumber"))
                            .setData(countryCodes.getFullList())
                            .setCallback(new OnItemClickListener<CountryCodeResource.CountryCode>() {
                                @Override
                                public void onItemClick(View view, int position, CountryCodeResource.CountryCode countryCode) {
                                    binding.phoneNumberTextInput.setPrefix(countryCode.getCode());
                                    binding.phoneNumberTextInput.setLeftCombineIcons(countryCode.getFlagIcon());
                                }
                            }).show(getActivity().getSupportFragmentManager(), "BOTTOM_SHEET_DIALOG");
                }
            }
        });
    }

    /**
     * Keeps the list in mCountries before any view work, so the field is updated even when the
     * views are not touched.
     */
    private void initializeCountries(CountryResource countries) {
        mCountries = countries;

        // A REST reply can arrive after the fragment has lost its context; in that case the
        // dropdown is left untouched.
        if (getContext() != null) {
            // Without a stored country the first entry of the list is preselected, so the country
            // field is never blank once countries are loaded.
            if (getAddress() == null || TextUtils.isEmpty(getAddress().getCountry())) {
                binding.addressCountryDropdown.setText(mCountries.getFullList().get(0).getLabelOne());
            }
            // The sheet lists the same list passed in, and the chosen country's name becomes the
            // dropdown text that onStoreButtonClicked reads.
            binding.addressCountryDropdown.onClick(drawableClicked -> {
                new SDBottomSheetDialogFragment<CountryResource.Country>(this)
                        .setTitle(getTranslation("11908.App_InputCountryTitle"))
                        .setData(countries.getFullList())
                        .setCallback((v, position, country) -> binding.addressCountryDropdown.setText(country.getCountry()))
                        .show(getActivity().getSupportFragmentManager(), "BOTTOM_SHEET_DIALOG");
            });
        }
    }

    /**
     * Runs in three passes: clear the error state of every registered TextInput, turn errors on
     * for each name in errorFields, then turn them off for each name in validFields. The valid
     * pass runs last, so a name in both lists ends without an error. For example, errors
     * ["street","city"] with valid ["street"] flags only city. Names without a case are ignored.
     */
    private void validate(ArrayList<String> errorFields, ArrayList<String> validFields) {
        for (Map.Entry<String, View> entry : mViewsHash.entrySet()) {
            View view = entry.getValue();
            if (view instanceof TextInput) {
                ((TextInput) view).setErrorEnabled(false);
            }
        }

        for (String errorField : errorFields) {
            switch (errorField) {
                case "salutation":
                    binding.salutionDropDownTextInput.setErrorEnabled(true);
                    break;

                case "first_name":
                    binding.firstNameTextInput.setErrorEnabled(true);
                    break;

                case "last_name":
                    binding.lastNameTextInput.setErrorEnabled(true);
                    break;

                case "street":
                    binding.addressStreetTextInput.setErrorEnabled(true);
                    break;

                case "number":
                    binding.addressNumberTextInput.setErrorEnabled(true);
                    break;

                case "city":
                    binding.addressCityTextInput.setErrorEnabled(true);
                    break;

                case "country":
                    binding.addressCountryDropdown.setErrorEnabled(true);
                    break;

                case "postal_code":
                    binding.addressZipCodeTextInput.setErrorEnabled(true);
                    break;

                case "birth_date":
                    binding.birthDayTextInput.setErrorEnabled(true);
                    break;

                case "phone_number":
                    binding.phoneNumberTextInput.setErrorEnabled(true);
                    break;
            }
        }

        for (String validField : validFields) {
            switch (validField) {
                case "salutation":
                    binding.salutionDropDownTextInput.setErrorEnabled(false);
                    break;

                case "first_name":
                    binding.firstNameTextInput.setErrorEnabled(false);
                    break;

                case "last_name":
                    binding.lastNameTextInput.setErrorEnabled(false);
                    break;

                case "street":
                    binding.addressStreetTextInput.setErrorEnabled(false);
                    break;

                case "number":
                    binding.addressNumberTextInput.setErrorEnabled(false);
                    break;

                case "city":
                    binding.addressCityTextInput.setErrorEnabled(false);
                    break;

                case "postal_code":
                    binding.addressZipCodeTextInput.setErrorEnabled(false);
                    break;

                case "phone_number":
                    binding.phoneNumberTextInput.setErrorEnabled(false);
                    break;
            }
        }
    }

    /**
     * Matches focusField against the registered keys; with no match nothing happens. A matching
     * input of type 2 only gets focus, while any other type also shows the soft keyboard.
     */
    public void setFocusField(String focusField) {
        for (Map.Entry<String, View> entry : mViewsHash.entrySet()) {
            String key = entry.getKey();
            View view = entry.getValue();
            if (view instanceof TextInput && key.equals(focusField)) {
                if (((TextInput) view).getType() != 2) {
                    view.requestFocus();
                    KeyboardUtil.showKeyboard(getActivity());
                } else {
                    view.requestFocus();
                }
            }
        }
    }

    /**
     * Replaces any listener already held; onAttach, onDetach and onDestroy report through it.
     */
    public void setOnNameVoucherShownListener(OnNameVoucherShownListener onNameVoucherShownListener) {
        mOnNameVoucherShownListener = onNameVoucherShownListener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker gives a zero-based month, which is passed to DateCreator unchanged; the
        // result is shown in the display format.
        mDate = DateCreator.Companion.create(year, month, dayOfMonth);
        binding.birthDayTextInput.setText(sdf.format(mDate));
    }

    /**
     * Hides the keyboard and clears focus before reading the inputs. The loader shown next is
     * hidden in both REST callbacks.
     */
    public void onStoreButtonClicked() {
        KeyboardUtil.hideKeyboard(getActivity());

        View currentFocus = getActivity().getCurrentFocus();
        if (currentFocus != null) {
            currentFocus.clearFocus();
        }

        LoaderService.getInstance().show(getContext());

        // Clears old error marks first, so only errors from this request are shown.
        for (Map.Entry<String, View> entry : mViewsHash.entrySet()) {
            View view = entry.getValue();
            if (view instanceof TextInput) {
                ((TextInput) view).setErrorEnabled(false);
            }
        }

        // Member information
        MemberInfoResource.Member member;
        // For wanted sections the request carries the input values; for the others it reuses the
        // stored values, so every request has all four parts. With no salutation chosen, OTHER is
        // sent.
        if (mWanted.contains(MemberInfoResource.Section.member)) {
            String firstName = binding.firstNameTextInput == null ? "" : binding.firstNameTextInput.getText();
            String lastName = binding.lastNameTextInput == null ? "" : binding.lastNameTextInput.getText();
            MemberResource.Salutation salutation = selectedSalutation != null ? selectedSalutation.salutationEnum : MemberResource.Salutation.OTHER;

            member = new MemberInfoResource.Member(salutation, firstName, lastName);
        } else {
            member = getMemberInfo();
        }

        MemberInfoResource.PhoneNumber phoneNumber;
        if (mWanted.contains(MemberInfoResource.Section.phone_number)) {

            // The number and the current prefix travel as separate values.
            String phone = binding.phoneNumberTextInput.getText().toString();

            phoneNumber = new MemberInfoResource.PhoneNumber(phone, binding.phoneNumberTextInput.getPrefix());
        } else {
            phoneNumber = getPhoneNumber();
        }

        MemberInfoResource.Address address;
        if (mWanted.contains(MemberInfoResource.Section.address)) {
            String streetName = binding.addressStreetTextInput.getText().toString();
            String houseNumber = binding.addressNumberTextInput.getText().toString();
            String city = binding.addressCityTextInput.getText().toString();
            String country = binding.addressCountryDropdown.getText();
            String zipcode = binding.addressZipCodeTextInput.getText().toString();

            address = new MemberInfoResource.Address(streetName, houseNumber, zipcode, city, country);
        } else {
            address = getAddress();
        }

        String birthDate;
        // The picked date is sent only if the section is wanted and a date is set. For example, 5
        // March 1990 becomes "1990-03-05"; otherwise the stored birth-date string from mMemberInfo
        // is sent as it is.
        if (mWanted.contains(MemberInfoResource.Section.birth_date) && mDate != null) {
            birthDate = sdf2.format(mDate);
        } else {
            birthDate = mMemberInfo.getBirthDateString();
        }
        MemberInfoRequest memberInfoRequest = new MemberInfoRequest(address, member, phoneNumber, birthDate);

        RestService.getSDEndPoint().updateMemberInfo(memberInfoRequest).enqueue(new Callback<MemberInfoResource>() {
            @Override
            public void onResponse(Call<MemberInfoResource> call, Response<MemberInfoResource> response) {
                LoaderService.getInstance().hide(getContext());
                // Only an error body whose status is FAILED_VALIDATION_EXTRA is handled here: a
                // dialog opens whose action focuses the reported field, the listed fields are
                // marked, and the method returns. Any other error body falls through to the
                // generic error dialog, because its body is null.
                if (response.body() == null && response.errorBody() != null) {
                    APIError error = RestService.convertAPIError(response.errorBody());
                    if(error != null && error.getStatus() == ErrorType.FAILED_VALIDATION_EXTRA){
                        Utils.showErrorDialog(getActivity(), error.getAlert(), error.getDetail(), () -> {
                            setFocusField(error.getFocusField());
                        });
                        validate(error.getErrors(), error.getValidFields());
                        return;
                    }
                }


                // On success the member's info-needed flag is cleared and saved under "member", so
                // the rest of the app sees the info as filled in.
                if (response.body() != null) {
                    MemberResource member = LoginManager.getInstance().getMember();
                    if (member != null) {
                        member.setIsInfoNeeded(false);
                        Application.set("member", member);
                    }

                    Activity activity = getActivity();
                    // The fragment is popped first, then the host is told according to its
                    // activity type. The finishing check prevents acting on an activity that is
                    // already closing.
                    if (activity != null && !activity.isFinishing()) {
                        activity.onBackPressed();
                        if (activity instanceof MyReservationsActivity) {
                            ((MyReservationsActivity) activity).infoAdded();
                        }
                        if(activity instanceof VoucherActivity){
                            ((VoucherActivity) activity).infoAdded();
                        }
                        if(activity instanceof LoyaltyCampaignActivity){
                            ((LoyaltyCampaignActivity) activity).actionButtonPressed();
                        }
                    }
                } else {
                    Utils.showErrorDialog(getContext(), response.toString());
                }
            }

            @Override
            public void onFailure(Call<MemberInfoResource> call, Throwable t) {
                // Hides the loader before showing the throwable's error dialog.
                LoaderService.getInstance().hide(getContext());

                Utils.showErrorDialog(getContext(), t);
            }
        });
    }

    /**
     * Years run from 100 years before the current year up to the current year, with start and end
     * month and day taken from Constants. The spinner opens on mDate, or on today when no date is
     * set.
     */
    private void showDateSpinnerDialog() {

        Calendar today = Calendar.getInstance();
        int mixYear = today.get(Calendar.YEAR) - 100;
        int maxYear = today.get(Calendar.YEAR);

        Calendar currentSelectedDate = Calendar.getInstance();
        currentSelectedDate.setTime(getSelectedBirthDate());

        int year = currentSelectedDate.get(Calendar.YEAR);
        int month = currentSelectedDate.get(Calendar.MONTH);
        int day = currentSelectedDate.get(Calendar.DAY_OF_MONTH);

        AlertDialog dialog = new SpinnerDatePickerDialogBuilder()
                .context(getActivity())
                .callback((v, y, m, dayOfMonth) -> {
                    mDate = DateCreator.Companion.create(y, m, dayOfMonth);

                    binding.birthDayTextInput.setText(sdf.format(mDate));
                })
                .spinnerTheme(R.style.AppTheme_DatePicker_Birthday)
                .showTitle(true)
                .showDaySpinner(true)
                .defaultDate(year, month, day)
                .minDate(mixYear, Constants.DATE_DEFAULT_MONTH, Constants.DATE_DEFAULT_DAY)
                .maxDate(maxYear, Constants.DATE_DEFAULT_MAX_MONTH, Constants.DATE_DEFAULT_MAX_DAY)
                .build();

        // AlertDialog buttons exist only once the dialog is shown, so the colors are set after
        // show().
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
        // Removes focus from the birth-date input when the dialog closes.
        dialog.setOnDismissListener(dialogInterface -> {
            binding.birthDayTextInput.clearFocus();
        });
    }

    private void setBirthDate() {
        if (mMember != null) {
            mDate = mMember.getBirthDate();
        }

        binding.birthDayTextInput.setPlaceholder(getTranslation("11920.App_InputBirthDatePlaceholder"));

        String date = "";
        // mDate ends up with the birth date from mMemberInfo, whatever the member lookup above
        // set.
        mDate = getBirthDate();
        // Only dates after 1 January 1900 are displayed; a null or earlier date leaves the
        // placeholder. mDate still keeps the value, so the picker opens on it.
        if (mDate != null && mDate.after(getDefaultMinDate())) {
            Calendar calender = Calendar.getInstance();
            calender.setTime(mDate);
            date = sdf.format(mDate);
        }

        if (!date.isEmpty()) {
            binding.birthDayTextInput.setText(date);
        }

        // Tapping the input opens the spinner dialog instead of letting the user type a date.
        binding.birthDayTextInput.onClick(drawableClicked -> showDateSpinnerDialog());
    }

    private Date getSelectedBirthDate() {
        // Gives the picker a starting point: today when no date is set.
        return mDate != null ? mDate : new Date();
    }

    /**
     * Keeps the current time of day but sets the date to 1 January 1900; month 0 is January in
     * Calendar.
     */
    private Date getDefaultMinDate() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, 1900);
        cal.set(Calendar.MONTH, 0);
        cal.set(Calendar.DATE, 1);

        return cal.getTime();
    }

    /**
     * These four accessors read straight from mMemberInfo. Each part can be null, so callers check
     * before using it.
     */
    private MemberInfoResource.Member getMemberInfo() {
        return mMemberInfo.getMember();
    }

    private MemberInfoResource.Address getAddress() {
        return mMemberInfo.getAddress();
    }

    private MemberInfoResource.PhoneNumber getPhoneNumber() {
        return mMemberInfo.getPhoneNumber();
    }

    private Date getBirthDate() {
        return mMemberInfo.getBirthDate();
    }

    /**
     * Package-private; set by the salutation sheet or by the prefill loop. It stays null until one
     * of those runs, which makes the store step send OTHER.
     */
    MemberResource.MemberSalutation selectedSalutation;

    @Override
    public ArrayList<View> getInputList() {
        return new ArrayList<>(Arrays.asList(
                binding.salutionDropDownTextInput,
                binding.firstNameTextInput,
                binding.lastNameTextInput,
                binding.birthDayContainer,
                binding.addressStreetTextInput,
                binding.addressNumberTextInput,
                binding.addressCityTextInput,
                binding.addressCountryDropdown,
                binding.addressZipCodeTextInput,
                binding.phoneNumberTextInput
        ));
    }

    /**
     * Serializable. Receives true when the fragment attaches and false when it is destroyed or
     * detached.
     */
    public interface OnNameVoucherShownListener extends Serializable {
        void onNameVoucherShown(boolean nameVoucherShown);
    }
}
