/*
 * Shows the signed-in member's personal details (salutation, first and last name, e-mail and birth
 * date) as editable inputs and sends changes to the account endpoint. The member is read from
 * LoginManager once in onCreate. onCreateView fills the inputs from it and wires the salutation
 * bottom sheet, the birth date spinner and the store button. Picker choices are kept in
 * selectedSalutation and memberBirthDate, and storeData combines them with the typed text into a
 * MemberRequest. A successful response replaces the stored member and token, posts
 * MemberUpdatedEvent and pops the screen; a validation error marks fields, clears focus on valid
 * ones and shows an alert whose buttons open a link or refocus the offending field.
 */
package app.nl.galralix.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.nl.galralix.R;
import app.nl.galralix.base.fragment.SDBaseFragment;
import app.nl.galralix.data.events.MemberUpdatedEvent;
import app.nl.galralix.data.events.SetToolAndNavigationBarEvent;
import app.nl.galralix.databinding.FragmentMemberDetailsBinding;
import app.nl.galralix.interfaces.KeyboardListener;
import app.nl.galralix.models.requests.MemberRequest;
import app.nl.galralix.models.resources.APIError;
import app.nl.galralix.models.resources.ErrorType;
import app.nl.galralix.models.resources.login.MemberResource;
import app.nl.galralix.modules.launchers.IntentLauncher;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.services.LoaderService;
import app.nl.galralix.services.LoginManager;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.utils.KeyboardUtil;
import app.nl.galralix.utils.Utils;
import app.nl.galralix.utils.constant.Constants;
import app.nl.galralix.utils.date.DateCreator;
import app.nl.galralix.utils.imageLoader.ImageLoader;
import app.nl.galralix.utils.localehandler.LocaleHandler;
import app.nl.galralix.view.bottomsheet.SDBottomSheetDialogFragment;
import app.nl.galralix.view.interfaces.OnItemClickListener;

import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import nl.galralix.inputs.interfaces.TextInputListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemberDetailsFragment extends SDBaseFragment implements DatePickerDialog.OnDateSetListener, KeyboardListener {

    private FragmentMemberDetailsBinding binding;
    /**
     * Last keyboard visibility reported, so onKeyboardVisibilityChanged reacts only to real
     * changes.
     */
    private boolean isKeyboardVisible;
    private MemberResource memberResource;
    /**
     * Birth date sent on save. It is seeded from the member and replaced whenever a date is
     * picked, even when the seeded value was never displayed.
     */
    private Date memberBirthDate;
    private ArrayList<MemberResource.MemberSalutation> salutations;
    /**
     * Null until the member's stored salutation matches the list or the user picks one; storeData
     * then falls back to OTHER.
     */
    MemberResource.MemberSalutation selectedSalutation;
    /**
     * Renders dates in the app's chosen locale, e.g. the 5th of March 1990 becomes "5 March 1990"
     * in an English locale.
     */
    private final DateFormat simpleDateFormat = new SimpleDateFormat("d MMMM yyyy", LocaleHandler.Companion.getInstance().getLocale());

    @Override
    public String getTitle() {
        return getTranslation("3607.App_personalInfoHeader");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public MemberDetailsFragment() {
    }

    public static MemberDetailsFragment newInstance() {
        MemberDetailsFragment fragment = new MemberDetailsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken once per fragment instance, so changes to LoginManager's member made elsewhere
        // show only after the fragment is recreated.
        this.memberResource = LoginManager.getInstance().getMember();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        binding = FragmentMemberDetailsBinding.inflate(inflater, container, false);
        Utils.fullScreenInset(binding.getRoot(), (AppCompatActivity) getActivity());

        // Paired with the event posted in onDestroyView, which switches the bars the other way.
        BusProvider.getInstance().post(new SetToolAndNavigationBarEvent(true, false));

        // List order is significant: index 0 is MALE and index 1 is FEMALE, and the lookup below
        // uses the member's salutation ordinal as an index into this list.
        this.salutations = new ArrayList<MemberResource.MemberSalutation>() {{
            add(new MemberResource.MemberSalutation(getTranslation("3875.App_accountMale"), MemberResource.Salutation.MALE));
            add(new MemberResource.MemberSalutation(getTranslation("3876.App_accountFemale"), MemberResource.Salutation.FEMALE));
        }};

        // Without an attached activity there is no fragment manager to show the bottom sheet, so
        // the salutation input is left without listener or labels.
        if (getActivity() != null) {
            binding.salutationTextInput.onClick(new TextInputListener() {
                @Override
                public void onClick(boolean drawableClicked) {
                    new SDBottomSheetDialogFragment<MemberResource.MemberSalutation>(MemberDetailsFragment.this)
                            .setTitle(getTranslation("11916.App_InputPersonalDataSalutionTitle"))
                            .setData(salutations)
                            .setCallback(new OnItemClickListener<MemberResource.MemberSalutation>() {
                                @Override
                                public void onItemClick(View view, int position, MemberResource.MemberSalutation selectedItem) {
                                    selectedSalutation = selectedItem;
                                    binding.salutationTextInput.setText(selectedItem.salutationLabel);
                                }
                            }).show(getActivity().getSupportFragmentManager(), "BOTTOM_SHEET_DIALOG");
                }
            });

            binding.salutationTextInput.setTitle(getTranslation("11916.App_InputPersonalDataSalutionTitle"));
            binding.salutationTextInput.setPlaceholder(getTranslation("10743.App_InputPlaceholderPersonalDataSalution"));
        }

        if (memberResource != null) {

            // The ordinal must be a valid index. A salutation whose ordinal is 2 or more leaves
            // the input empty and selectedSalutation null.
            if (memberResource.getSalutation() != null && memberResource.getSalutation().ordinal() < salutations.size()) {
                selectedSalutation = salutations.get(memberResource.getSalutation().ordinal());
                binding.salutationTextInput.setText(selectedSalutation.getLabelOne());
            }

            //Update avatar
            if (!TextUtils.isEmpty(memberResource.getAvatar()) && getActivity() != null) {
                ImageLoader.INSTANCE.loadImage(memberResource.getAvatar(), binding.imgAvatar, R.drawable.ic_account_circle_grey_600_36dp, true, true);
            }

            if (memberResource != null && !TextUtils.isEmpty(this.memberResource.getFirstName())) {
                //Account name
                binding.txtName.setText(String.format("%s %s", memberResource.getFirstName(), memberResource.getLastName()));
            }

            binding.txtEmail.setText(memberResource.getEmail());
            binding.inputFirstname.setTitle(getTranslation("11917.App_InputPersonalDataFirstNameTitle"));
            binding.inputFirstname.setText(memberResource.getFirstName());
            binding.inputLastname.setTitle(getTranslation("11918.App_InputPersonalDataLastNameTitle"));
            binding.inputLastname.setText(memberResource.getLastName());
            binding.inputEmail.setTitle(getTranslation("11924.App_InputPersonalDataEmailTitle"));
            binding.inputEmail.setText(memberResource.getEmail());

            // The store button is shown and wired only when a member exists, so storeData cannot
            // be reached from this screen without one.
            binding.saveAccountDetailsButton.setVisibility(View.VISIBLE);
            binding.saveAccountDetailsButtonText.setText(
                    getTranslation("3870.App_storeButtonAccountText"));
            binding.saveAccountDetailsButton.setOnClickListener(v -> onStoreButtonClicked());

            // Birth date setup also depends on the member being present.
            setMemberBirthDate();
        }
        // Registers keyboard visibility callbacks on the content view, which drive
        // onKeyboardVisibilityChanged.
        addKeyboardListener(binding.contentView);
        return binding.getRoot();
    }

    /**
     * Seeds memberBirthDate from the member and shows it when it falls after the default minimum
     * date. It also makes the input open the spinner dialog and then clear focus from all inputs.
     */
    private void setMemberBirthDate() {
        if (this.memberResource != null) {
            this.memberBirthDate = this.memberResource.getBirthDate();
            Calendar calendar = Calendar.getInstance();
            binding.dateOfBirthTextInput.setPlaceholder(getTranslation("11920.App_InputBirthDatePlaceholder"));
            // A birth date on or before the default minimum stays blank on screen, yet
            // memberBirthDate still holds it and storeData sends it unchanged.
            if (this.memberBirthDate != null && this.memberBirthDate.after(getDefaultMinDate())){
                calendar.setTime(this.memberBirthDate);
                String dateOfBirth = simpleDateFormat.format(memberBirthDate);
                binding.dateOfBirthTextInput.setText(dateOfBirth);
            }
            binding.dateOfBirthTextInput.setTitle(getTranslation("11919.App_InputBirthDateTitle"));
            binding.dateOfBirthTextInput.onClick(drawableClicked -> {

                // The spinner starts at the date DateCreator supplies, not at memberBirthDate.
                showDateSpinnerDialog(DateCreator.Companion.getYear(), DateCreator.Companion.getMonth(), DateCreator.Companion.getDay());
                clearAllFocus();
            });
        }
    }

    /**
     * Builds the current moment with year, month and day replaced by the default constants. The
     * time of day stays that of the call, so setMemberBirthDate compares against that exact
     * instant.
     */
    public Date getDefaultMinDate() {
        Calendar current = Calendar.getInstance();
        current.set(Calendar.YEAR, Constants.DATE_DEFAULT_YEAR);
        current.set(Calendar.MONTH, Constants.DATE_DEFAULT_MONTH);
        current.set(Calendar.DATE, Constants.DATE_DEFAULT_DAY);

        return current.getTime();
    }

    public void onStoreButtonClicked() {
        KeyboardUtil.hideKeyboard(this.getActivity());
        storeData();
    }

    /**
     * Does nothing if no member is signed in. Otherwise it sends the typed names and e-mail, the
     * chosen salutation and memberBirthDate as one request, with the loader shown until a response
     * or failure arrives.
     */
    public void storeData(){
        if (LoginManager.getInstance().getMember() != null) {
            String firstName = binding.inputFirstname.getText();
            String lastname = binding.inputLastname.getText();
            String email = binding.inputEmail.getText();

            LoaderService.getInstance().show(getActivity());


            // Default used when the user never picked a salutation and the stored one did not
            // match the list.
            MemberResource.Salutation memberSalutation = MemberResource.Salutation.OTHER;
            if (selectedSalutation != null) {
                memberSalutation = this.selectedSalutation.salutationEnum;
            }

            MemberRequest memberRequest = new MemberRequest(memberSalutation, firstName, lastname, this.memberBirthDate, email);
            RestService.getSDEndPoint().updateAccountInfo(LoginManager.getInstance().getMember().getUnique(), memberRequest).enqueue(new Callback<MemberResource>() {
                @Override
                public void onResponse(Call<MemberResource> call, Response<MemberResource> response){
                    // The loader is hidden only while the fragment is still attached; after
                    // detaching, getActivity returns null.
                    if (getActivity() != null) {
                        LoaderService.getInstance().hide(getActivity());
                    }
                    // On success the returned member and its token replace the stored ones before
                    // the event is posted, so listeners read the new data; then the screen is
                    // closed.
                    if (response.body() != null) {
                        LoginManager.getInstance().updateMember(response.body());
                        LoginManager.getInstance().updateToken(response.body().getToken());
                        BusProvider.getInstance().post(new MemberUpdatedEvent());
                        if (getActivity() != null) {
                            getActivity().onBackPressed();
                        }
                    } else if (response.errorBody() != null) {
                        APIError apiError = RestService.convertAPIError(response.errorBody());
                        // Only validation errors typed "invalid-input" are shown. Any other error
                        // body ends with just the loader hidden.
                        if (apiError != null && apiError.getStatus() == ErrorType.FAILED_VALIDATION_EXTRA && apiError.getTypeString().equals("invalid-input")){
                            // Field markers are applied before the alert so they are already
                            // visible behind it; the alert's button later moves focus.
                            updateErrorInputFields(apiError);
                            updateValidInputFields(apiError);
                            showErrorAlertDialog(apiError);
                        }
                    }

                }

                @Override
                public void onFailure(Call<MemberResource> call, Throwable t) {
                    // On a network or conversion failure the generic error dialog is shown only
                    // while attached.
                    if (getActivity() != null) {
                        LoaderService.getInstance().hide(getActivity());
                        Utils.showErrorDialog(getActivity(), t);
                    }
                }
            });


        }
    }

    @Override
    public void onPause() {
        super.onPause();
        KeyboardUtil.hideKeyboard(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, whether or not anything was saved, so listeners refresh the
        // member either way.
        BusProvider.getInstance().post(new MemberUpdatedEvent());
    }

    @Override
    public void onDestroyView() {
        // Posted before super so the bars are restored while this fragment is still being torn
        // down.
        BusProvider.getInstance().post(new SetToolAndNavigationBarEvent(false, true));
        super.onDestroyView();
    }


    /**
     * Same handling as the spinner callback: the picker's month is passed through as given, and
     * the input shows the formatted result.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        memberBirthDate = DateCreator.Companion.create(year, month, dayOfMonth);
        binding.dateOfBirthTextInput.setText(simpleDateFormat.format(memberBirthDate));
    }

    /**
     * Opens the spinner picker bounded from 1 January 1900 (month 0 is January) to the current
     * year's default maximum month and day. A chosen date updates memberBirthDate and the input.
     */
    private void showDateSpinnerDialog(int yearSelected, int monthSelected, int dayOfMonthSelected) {
        Calendar currentSelectedDate = Calendar.getInstance();

        AlertDialog dialog = new SpinnerDatePickerDialogBuilder()
                .context(getActivity())
                .callback((view, year1, monthOfYear, dayOfMonth) -> {
                    memberBirthDate = DateCreator.Companion.create(year1, monthOfYear, dayOfMonth);
                    binding.dateOfBirthTextInput.setText(simpleDateFormat.format(memberBirthDate));
                })
                .spinnerTheme(R.style.AppTheme_DatePicker_Birthday)
                .showTitle(true)
                .showDaySpinner(true)
                .defaultDate(yearSelected, monthSelected, dayOfMonthSelected)
                .minDate(1900, 0, 1)
                .maxDate(currentSelectedDate.get(Calendar.YEAR), Constants.DATE_DEFAULT_MAX_MONTH, Constants.DATE_DEFAULT_MAX_DAY)
                .build();
        dialog.show();
        // The dialog buttons exist only after show(), so recolouring them must follow it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    /**
     * Maps each API field key in the error list to its input and marks it as erroneous, ignoring
     * unknown keys and nulls. Typed inputs lose focus first; the two picker inputs are only
     * marked.
     */
    private void updateErrorInputFields(APIError apiError) {
        if (apiError != null && apiError.getErrors() != null) {

            for (String error : apiError.getErrors()) {
                if (error != null) {
                    if (error.equals("salutation")) {
                        binding.salutationTextInput.setErrorEnabled(true);
                    }
                    else if (error.equals("first_name")) {
                        binding.inputFirstname.clearFocus();
                        binding.inputFirstname.setErrorEnabled(true);

                    }
                    else if (error.equals("last_name")) {
                        binding.inputLastname.clearFocus();
                        binding.inputLastname.setErrorEnabled(true);
                    }
                    else if (error.equals("birth_date")) {
                        binding.dateOfBirthTextInput.setErrorEnabled(true);
                    }
                    else if (error.equals("email")) {
                        binding.inputEmail.clearFocus();
                        binding.inputEmail.setErrorEnabled(true);
                    }
                }
            }
        }
    }

    /**
     * Moves focus to the field named by the error and does nothing for a null or empty name. The
     * keyboard is opened only for the three typed fields, since salutation and birth date are
     * filled through pickers.
     */
    private void requestFocusOnInputText(APIError apiError) {
        if (apiError != null && apiError.getFocusField() != null && !apiError.getFocusField().equals("")) {
            if (apiError.getFocusField().equals("salutation")) {
                binding.salutationTextInput.requestFocus();
            }
            else if (apiError.getFocusField().equals("first_name")) {
                binding.inputFirstname.requestFocus();
                KeyboardUtil.showKeyboard(getActivity());
            }
            else if (apiError.getFocusField().equals("last_name")) {
                binding.inputLastname.requestFocus();
                KeyboardUtil.showKeyboard(getActivity());
            }
            else if (apiError.getFocusField().equals("birth_date")) {
                binding.dateOfBirthTextInput.requestFocus();
            }
            else if (apiError.getFocusField().equals("email")) {
                binding.inputEmail.requestFocus();
                KeyboardUtil.showKeyboard(getActivity());
            }

        }
    }

    /**
     * Clears focus on each field the API reports as valid and leaves the error markers set by
     * updateErrorInputFields untouched.
     */
    private void updateValidInputFields(APIError apiError) {
        if (apiError != null && apiError.getValidFields() != null) {

            for (String validField : apiError.getValidFields()) {
                if (validField != null) {
                    if (validField.equals("salutation")) {
                        binding.salutationTextInput.clearFocus();
                    }
                    else if (validField.equals("first_name")) {
                        binding.inputFirstname.clearFocus();

                    }
                    else if (validField.equals("last_name")) {
                        binding.inputLastname.clearFocus();
                    }
                    else if (validField.equals("birth_date")) {
                        binding.dateOfBirthTextInput.clearFocus();
                    }
                    else if (validField.equals("email")) {
                        binding.inputEmail.clearFocus();
                    }
                }
            }
        }
    }

    private void handleCallToAction(APIError apiError){
        if (apiError != null && apiError.getAlert() != null) {
            // A "link" call to action opens its link in the browser, as on the gift card screen.
            String link = apiError.getAlert().getCallToActionLink();
            if (link != null) {
                IntentLauncher.INSTANCE.launchBrowser(link);
            }
        }
    }

    /**
     * With a call-to-action button the alert has two buttons: positive opens the link, and
     * negative carries the positive title and refocuses the field. Otherwise a single positive
     * button refocuses. The dialog cannot be cancelled, so one of these handlers runs.
     */
    private void showErrorAlertDialog(APIError apiError) {
        if (getActivity() != null && apiError != null && apiError.getAlert() != null) {
            AlertDialog.Builder dialog =
                    new AlertDialog.Builder(
                            getActivity(),
                            R.style.AppTheme_Dialog)
                            .setTitle(apiError.getAlert().getTitle())
                            .setMessage(apiError.getAlert().getMessage())
                            .setCancelable(false);
            if (apiError.getAlert().getCallToActionButton() != null) {
                dialog.setPositiveButton(apiError.getAlert().getCallToActionButton(), (dialogInterface, i) -> handleCallToAction(apiError));
                dialog.setNegativeButton(apiError.getAlert().getPositiveButtonTitle(), (dialogInterface, i) -> requestFocusOnInputText(apiError));
            }
            else {
                dialog.setPositiveButton(apiError.getAlert().getPositiveButtonTitle(), (dialogInterface, i) -> requestFocusOnInputText(apiError));
            }
            // Showing a dialog on a finishing activity is skipped.
            if (getActivity() != null && !getActivity().isFinishing()) {
                dialog.show();
            }
        }
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean visible) {
        super.onKeyboardVisibilityChanged(visible);
        // Repeated reports of the same state are ignored, and a change to hidden clears focus from
        // all inputs.
        if (this.isKeyboardVisible != visible) {
            this.isKeyboardVisible = visible;
            if (!visible) {
                // Clear focus when keyboard is off
                clearAllFocus();
            }
        }
    }

    /**
     * Returns a new list on each call, holding the five inputs in this order.
     */
    @Override
    public ArrayList<View> getInputList() {
        return new ArrayList<View>(Arrays.asList(
                binding.salutationTextInput,
                binding.inputFirstname,
                binding.inputLastname,
                binding.inputEmail,
                binding.dateOfBirthTextInput));
    }

    @Override
    public Activity getKeyboardListenerContext() {
        return getActivity();
    }
}
