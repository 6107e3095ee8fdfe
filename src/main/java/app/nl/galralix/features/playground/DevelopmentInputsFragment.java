/*
 * Shows a development screen of input widgets: a text field, a read-only birthday field that opens
 * a spinner date dialog, a country spinner and a multi-line remark. The country list comes from
 * the stored model object while its stored timestamp is within Constants.MONTHS_3. Otherwise it
 * comes from a REST call, whose result is stored with a new timestamp. Either path ends in
 * initializeCountries, which sets the spinner's adapter and selection.
 */
package app.nl.galralix.features.playground;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import app.nl.galralix.Application;
import app.nl.galralix.R;
import app.nl.galralix.data.adapters.CountriesArrayAdapter;
import app.nl.galralix.data.events.SetTitleEventSD;
import app.nl.galralix.data.events.SetToolAndNavigationBarEvent;
import app.nl.galralix.fragment.AnalyticsFragment;
import app.nl.galralix.models.resources.CountryResource;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.utils.KeyboardUtil;
import app.nl.galralix.utils.Utils;
import app.nl.galralix.utils.constant.Constants;
import app.nl.galralix.utils.localehandler.LocaleHandler;
import app.nl.galralix.view.inputs.SDAppCompatSpinner;
import app.nl.galralix.view.inputs.SDEditText;
import app.nl.galralix.view.inputs.SDEditTextMultiLine;
import app.nl.galralix.view.inputs.SDReadOnlyEditView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DevelopmentInputsFragment extends AnalyticsFragment {

    @BindView(R.id.text_input)
    SDEditText textInput;

    @BindView(R.id.txt_birthdate)
    SDReadOnlyEditView mBirthDate;

    @BindView(R.id.spinner_country)
    SDAppCompatSpinner mSpinnerCountry;

    @BindView(R.id.input_remark)
    SDEditTextMultiLine mRemark;

    /**
     * Shared by the cache check and both REST callbacks. It is loaded from the stored model in
     * onCreateView before getCountries reads it.
     */
    private CountryResource mCountries;

    /**
     * Gives the day without a leading zero, the full month name and a four-digit year. Month names
     * follow the locale from LocaleHandler.
     */
    private DateFormat sdf = new SimpleDateFormat("d MMMM yyyy", LocaleHandler.Companion.getInstance().getLocale());

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public DevelopmentInputsFragment() {
        // Required empty public constructor
    }

    public static DevelopmentInputsFragment newInstance() {
        DevelopmentInputsFragment fragment = new DevelopmentInputsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().post(new SetTitleEventSD("Inputs"));
        BusProvider.getInstance().post(new SetToolAndNavigationBarEvent(true, false));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KeyboardUtil.hideKeyboard(getActivity());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_dev_inputs, container, false);
        ButterKnife.bind(this, rootView);

        textInput.setHint("Input title");
        textInput.setPlaceholder("Input placeholder");

        mBirthDate.setHint("Birthday");
        // Each tap presets the dialog to the current year and the default month and day constants,
        // not to a date already chosen.
        mBirthDate.getTextView().setOnClickListener(view -> showDateSpinnerDialog(
                Calendar.getInstance().get(Calendar.YEAR),
                Constants.DATE_DEFAULT_MONTH,
                Constants.DATE_DEFAULT_DAY
        ));

        mSpinnerCountry.setTitle("Country");
        mCountries = Application.getModelObject("country", CountryResource.class);
        getCountries();

        mRemark.setHint("Multi-line input");
        mRemark.enableTextInputLayout(true);


        return rootView;
    }

    private void showDateSpinnerDialog(int defaultYear, int defaultMonth, int defaultDay) {

        // The earliest selectable year is 100 years before now. The latest is the defaultYear
        // passed in, so with the current caller no future year can be picked.
        int minDate = Calendar.getInstance().get(Calendar.YEAR) - 100;

        AlertDialog spinnerDialog = new SpinnerDatePickerDialogBuilder()
                .context(getActivity())
                .callback((view, year, monthOfYear, dayOfMonth) -> {
                    // Date(int,int,int) reads its year as an offset from 1900 and its month as
                    // zero-based. The picked year is lowered by Constants.DATE_DEFAULT_YEAR before
                    // it is passed.
                    Date date = new Date(year - Constants.DATE_DEFAULT_YEAR, monthOfYear, dayOfMonth);
                    mBirthDate.setText(sdf.format(date));
                    mBirthDate.setTextColor(getResources().getColor(R.color.textDarkGray));
                }).spinnerTheme(R.style.AppTheme_DatePicker_Birthday)
                .showTitle(true)
                .showDaySpinner(true)
                .defaultDate(defaultYear, defaultMonth, defaultDay)
                .minDate(minDate, Constants.DATE_DEFAULT_MONTH, Constants.DATE_DEFAULT_DAY)
                .maxDate(defaultYear, Constants.DATE_DEFAULT_MAX_MONTH, Constants.DATE_DEFAULT_MAX_DAY)
                .build();

        spinnerDialog.show();
        // The buttons are fetched after show, because AlertDialog creates them when shown;
        // getButton before that returns null.
        Button positiveButton = spinnerDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setTextColor(getResources().getColor(R.color.colorPrimary));

        Button negativeButton = spinnerDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negativeButton.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    /**
     * Initialize the country spinner with the given list.
     *
     * @param countries the countries to show in the spinner
     */
    private void initializeCountries(CountryResource countries) {
        // The list is stored first so the field matches what the spinner shows.
        this.mCountries = countries;
        CountriesArrayAdapter countriesArrayAdapter = new CountriesArrayAdapter(getContext(), mCountries.getFullList());
        mSpinnerCountry.setAdapter(countriesArrayAdapter);
        mSpinnerCountry.setSelection(getCountryCode());
    }

    /**
     * Get countries list
     */
    private void getCountries() {

        // The stored list is used only when the timestamp is still valid and a list exists. A
        // stale timestamp or a missing list starts a fetch; for example, a fresh timestamp with no
        // stored model still goes to the network.
        if (!(Utils.isTimestampExpired(
                Application.getLong("country_timestamp"), Constants.MONTHS_3))
                && mCountries != null) {
            initializeCountries(mCountries);
        } else {
            Call<CountryResource> mCall = RestService.getSDEndPoint().getCountries();
            mCall.enqueue(new Callback<CountryResource>() {
                @Override
                public void onResponse(Call<CountryResource> call, Response<CountryResource> response) {
                    // Retrofit also sends non-success HTTP statuses here, with a null body. In
                    // that case the spinner gets no adapter, and onFailure is not called.
                    if (response.body() != null) {
                        mCountries = response.body();
                        // Saving the list and a new timestamp lets later visits within the expiry
                        // window skip the network.
                        Application.set("country", mCountries);
                        Application.set("country_timestamp", Utils.getCurrentTimeStamp());

                        initializeCountries(mCountries);
                    }
                }

                @Override
                public void onFailure(Call<CountryResource> call, Throwable t) {
                    // Falls back to the stored list when the fetch fails.
                    if (mCountries != null) {
                        initializeCountries(mCountries);
                    }
                }
            });
        }
    }
}
