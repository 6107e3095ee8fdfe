/*
 * Lets the user pick a city. It loads the city list from the REST endpoint and groups it into five
 * country sections. It also shows history and popular places fetched for a geo point. A city can
 * come from those lists, from search predictions (looked up through CitySelectModel and then
 * resolved to coordinates), or from the device location. Places and coordinates map to the nearest
 * listed city unless the nearestCity extra is false, in which case an ad-hoc CityResource is
 * built. The selection paths end in selectCity, which may post to history, opens
 * OpeningSoonActivity for opening-soon cities, or returns cities, city and a geo-point string as
 * the result and finishes; search is wired up only once settings are present, which
 * onSettingsEvent completes when they are not.
 */
package app.nl.galralix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProviders;

import app.nl.galralix.data.adapters.CityAdapter;
import app.nl.galralix.data.adapters.PlacesAdapter;
import app.nl.galralix.data.adapters.PredictionsAdapter;
import app.nl.galralix.data.events.SettingsEvent;
import app.nl.galralix.databinding.ActivityLocationBinding;
import app.nl.galralix.features.cityselect.CitySelectModel;
import app.nl.galralix.interfaces.CitySelectHelper;
import app.nl.galralix.interfaces.ViewInitializable;
import app.nl.galralix.models.requests.HistoryCityRequest;
import app.nl.galralix.models.resources.APIError;
import app.nl.galralix.models.resources.CityResource;
import app.nl.galralix.models.resources.ErrorType;
import app.nl.galralix.models.resources.GooglePlaceResource;
import app.nl.galralix.models.resources.LocationResource;
import app.nl.galralix.models.resources.PlacesResponse;
import app.nl.galralix.models.resources.PredictionResource;
import app.nl.galralix.services.LoaderService;
import app.nl.galralix.services.LocationService;
import app.nl.galralix.services.RequestManager;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.utils.KeyboardUtil;
import app.nl.galralix.utils.Navigate;
import app.nl.galralix.utils.Tablet;
import app.nl.galralix.utils.Utils;
import app.nl.galralix.utils.constant.Alignment;
import app.nl.galralix.utils.constant.RequestCode;
import app.nl.galralix.utils.localehandler.LocaleHandler;
import app.nl.galralix.view.ListView;
import app.nl.galralix.view.ScrollViewBottomFade;
import app.nl.galralix.view.inputs.SDEditText;
import app.nl.galralix.view.location.model.CityListCountry;
import app.nl.galralix.view.location.model.CityListSection;

import com.google.common.collect.Iterables;
import com.squareup.otto.Subscribe;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocationActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback, AdapterView.OnItemClickListener, ViewInitializable, CitySelectHelper {

    /**
     * Request code passed to LocationService.requestLocationPermissions in requestPermissions and
     * matched in onRequestPermissionsResult; results for any other code are ignored there.
     */
    public static final int PERMISSIONS_REQUEST_GET_LOCATION = 1600;

    /**
     * Indexes into the list buildCountrySections returns. sortCities pairs them, in order, with
     * the Dutch, Belgian, German, French and Austrian header and list views, and
     * hideLocationSection maps them back to those views.
     */
    public static final int SECTION_FIRST_LOCATION = 0;
    public static final int SECTION_SECOND_LOCATION = 1;
    public static final int SECTION_THIRD_LOCATION = 2;
    public static final int SECTION_FOURTH_LOCATION = 3;
    public static final int SECTION_FIFTH_LOCATION = 4;

    /**
     * Obtained in subscribeToCitySelectModel during onCreate; search calls autoComplete on it, so
     * it must be set before any text change can trigger a query.
     */
    private CitySelectModel model;
    private ActivityLocationBinding binding;
    public ListView googlePlacesListView;
    public TextView lastLocationTextView;
    public ListView lastLocationListView;
    public TextView nearbyLocationTextView;
    public ListView nearbyLocationsListView;
    public TextView dutchCitiesTextView;
    public ListView dutchCitiesListView;
    public TextView belgiumCitiesTextView;
    public ListView belgiumCitiesListView;
    public TextView germanCitiesTextView;
    public ListView germanCitiesListView;
    public TextView franceCitiesTextView;
    public ListView franceCitiesListView;
    public TextView austriaCitiesTextView;
    public ListView austriaCitiesListView;

    public LinearLayout currentLocationButton;
    public TextView useCurrentLocationTextView;
    public TextView noCitiesFoundTextView;
    public LinearLayout noResultsState;
    public SDEditText locationSearchBar;
    public ScrollViewBottomFade scrollView;
    public ImageView closeButton;

    /**
     * City list from the last getCities response that had a body. It is written to Application
     * under "cities" only when non-empty, and is sent back in the result of selectCity.
     */
    private ArrayList<CityResource> mCities;
    /**
     * City passed in by the caller or restored from saved state. When no device fix is known it
     * supplies the geo point for popular places and the centre for sorting.
     */
    private CityResource mSelectedCity;
    /**
     * A non-empty list switches the screen into notification-list mode (see isNotificationList):
     * history and popular are hidden and selectCity returns at once. Each CityAdapter also
     * receives this list.
     */
    private ArrayList<String> mSubscribedCities;
    /**
     * Point used to sort cities and to request popular places. Besides a device fix, sortCities
     * and arrangeSortCities can replace it with the selected city's coordinates.
     */
    private Location mCurrentLocation;
    /**
     * Holds only a device fix, unlike mCurrentLocation. The nearest-city choice in
     * useCurrentLocation and selectNearestCityAfterAlertIfNeeded measures from it.
     */
    private Location mOrginalCurrentLocation;
    /**
     * Cities keyed by distance in metres from mCurrentLocation; two cities at exactly the same
     * distance keep only the later one. Null until the first sortCities call, and
     * useCurrentLocation treats null as "cities not loaded yet".
     */
    private TreeMap<Float, CityResource> mSortedCities;
    private boolean mGPSAvailable;
    private boolean mShowBackButton;
    private boolean mLmd;
    private LocationService locationService;
    /**
     * Guards initializeLocationLists, which onCreate and setupSearchResults both call, so adapters
     * and listeners are created only once.
     */
    private boolean didInitializeLocationAdapters;
    private PredictionsAdapter mPredictionsAdapter;
    /**
     * Set when a permission request starts. A later permission result or resume then picks the
     * nearest city, once cities are sorted and a fix is known.
     */
    private boolean selectNearestCityAfterPermissionAlert;
    /**
     * Both lists start empty so the size checks in fetchHistoryAndPopular work before the first
     * popular/history response arrives.
     */
    private ArrayList<PlacesResponse.Place> mPopular = new ArrayList<>();
    private ArrayList<PlacesResponse.Place> mHistory = new ArrayList<>();
    private PlacesAdapter historyAdapter;
    private PlacesAdapter popularAdapter;
    /**
     * Last lowercased search-bar text, written by the text watcher and by search. showResult reads
     * its length, so it must be set before showResult runs.
     */
    private String search;
    /**
     * Set when the text changes while a lookup is pending. The autocomplete observer in search
     * then issues one more lookup with the current text.
     */
    private boolean shouldMakeRequestAfterCompletion;
    /**
     * Set when the user denies location permission; requestPermissions then only checks the GPS
     * provider instead of asking again. useCurrentLocation clears it when no fix is available.
     */
    private boolean mCancelRequestPermission;
    /**
     * When true, initializeLocationProcess asks for location permission as soon as setup runs.
     */
    private boolean showLocationAlert;
    private boolean isKeyboardVisible;
    /**
     * When true, selectCity stores the chosen city in Application under "selectedCity" before
     * returning it.
     */
    private boolean mSaveLocation;
    /**
     * Defaults to true. When true, picked places, predictions and the device fix map to the
     * nearest listed city; when false, an ad-hoc CityResource is built from the coordinates.
     */
    private boolean mFetchNearestCity;
    /**
     * A "lat, lon" string returned as the "geo-point" extra. It is set from the device fix in
     * useCurrentLocation or from a fetched place in getGooglePlace, and stays null otherwise.
     */
    private String getNearbyCityListGeoPointAfterCityChange = null;
    /**
     * In forced-reset mode the close button is hidden and back presses are ignored. When the
     * opening-soon screen returns OK, the app goes to deals instead of returning a result.
     */
    private boolean mForceCityReset;
    /**
     * Whether the popular-places request used mCurrentLocation; it picks between the nearby title
     * and the city-named title in fetchHistoryAndPopular.
     */
    private boolean mUsedCurrentLocation;
    /**
     * Debounce flag for search: set when a delayed lookup is scheduled, and cleared when the
     * autocomplete result is handled or the text turned empty.
     */
    private boolean requestRunning;
    private boolean mLoadWithoutLimitedContent;
    /**
     * Makes selectCity post to history even when it is called with saveToHistory false.
     */
    private boolean addToHistoryOnSelect;
    ConstraintLayout mContainer;

    /**
     * No current city, back-button and lmd extras false, saveLocation true. With two boolean
     * arguments this resolves to the six-argument overload that takes lmd and lastMinuteDine.
     */
    public static void launch(AppCompatActivity activity, int requestCode) {
        launch(activity, null, false, false, requestCode, true);
    }

    /**
     * Delegates with showLocationAlert false. The lmd argument goes to the "backButton" extra
     * here, not to "lmd".
     */
    public static void launch(AppCompatActivity activity, CityResource currentCity, ArrayList<CityResource> cities, boolean lmd, int requestCode) {
        launch(activity, currentCity, cities, lmd, requestCode, false);
    }

    /**
     * Always uses request code SELECT_CITY, which onActivityResult handles. The showLocationAlert
     * argument is stored as forceCityReset, not as showLocationAlert.
     */
    public static void launch(AppCompatActivity appCompatActivity, CityResource currentCity, boolean lmd, boolean showLocationAlert) {
        Intent intent = new Intent(appCompatActivity, LocationActivity.class);
        intent.putExtra("selectedCity", (Serializable) currentCity);
        intent.putExtra("backButton", lmd);
        intent.putExtra("saveLocation", true);
        intent.putExtra("forceCityReset", showLocationAlert);
        appCompatActivity.startActivityForResult(intent, RequestCode.SELECT_CITY);
        appCompatActivity.overridePendingTransition(R.anim.view_slide_up_fast, R.anim.view_slide_down);
    }

    /**
     * A non-empty subs list opens the screen in notification-list mode, so the chosen city comes
     * straight back without being stored or posted to history.
     */
    public static void launch(AppCompatActivity appCompatActivity, CityResource currentCity, boolean lmd, ArrayList<String> subs, int requestCode) {
        Intent intent = new Intent(appCompatActivity, LocationActivity.class);
        intent.putExtra("selectedCity", (Serializable) currentCity);
        intent.putExtra("backButton", lmd);
        intent.putExtra("subscribedCities", subs);
        intent.putExtra("saveLocation", true);
        appCompatActivity.startActivityForResult(intent, requestCode);
        appCompatActivity.overridePendingTransition(R.anim.view_slide_up_fast, R.anim.view_slide_down);
    }

    public static void launch(AppCompatActivity appCompatActivity, CityResource currentCity, boolean lmd, boolean lastMinuteDine, int requestCode, boolean save) {

        Intent intent = new Intent(appCompatActivity, LocationActivity.class);
        intent.putExtra("selectedCity", currentCity);
        intent.putExtra("backButton", lmd);
        intent.putExtra("lmd", lastMinuteDine);
        intent.putExtra("saveLocation", save);
        appCompatActivity.startActivityForResult(intent, requestCode);
        appCompatActivity.overridePendingTransition(R.anim.view_slide_up_fast, R.anim.view_slide_down);
    }

    /**
     * The current city is attached only when it has a unique id. No "saveLocation" extra is
     * written, so onCreate defaults it to true. With showLocationAlert true, the screen asks for
     * location permission during setup.
     */
    public static void launch(AppCompatActivity appCompatActivity, CityResource currentCity, ArrayList<CityResource> cities, boolean lmd, int requestCode, boolean showLocationAlert) {
        Intent intent = new Intent(appCompatActivity, LocationActivity.class);
        if (currentCity != null && currentCity.getUnique() != null)
            intent.putExtra("selectedCity", (Serializable) currentCity);

        intent.putExtra("cities", (Serializable) cities);
        intent.putExtra("backButton", lmd);
        intent.putExtra("showLocationAlert", showLocationAlert);

        appCompatActivity.startActivityForResult(intent, requestCode);
        appCompatActivity.overridePendingTransition(R.anim.view_slide_up_fast, R.anim.view_slide_down);
    }

    /**
     * Like the six-argument overload plus the nearestCity extra; false makes selections return
     * ad-hoc cities built from coordinates instead of the nearest listed city.
     */
    public static void launch(AppCompatActivity appCompatActivity, CityResource currentCity, boolean lmd, boolean lastMinuteDine, int requestCode, boolean save, boolean nearestCity) {

        Intent intent = new Intent(appCompatActivity, LocationActivity.class);
        intent.putExtra("selectedCity", currentCity);
        intent.putExtra("backButton", lmd);
        intent.putExtra("lmd", lastMinuteDine);
        intent.putExtra("saveLocation", save);
        intent.putExtra("nearestCity", nearestCity);

        appCompatActivity.startActivityForResult(intent, requestCode);
        appCompatActivity.overridePendingTransition(R.anim.view_slide_up_fast, R.anim.view_slide_down);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLocationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        bindViews();

        Tablet.init(this);

        // A fresh launch reads the intent extras; a recreated activity reads the same keys from
        // the bundle written by onSaveInstanceState. saveLocation and nearestCity default to true,
        // the other flags to false.
        if (savedInstanceState == null) {
            mSelectedCity = (CityResource) getIntent().getSerializableExtra("selectedCity");
            mSubscribedCities = getIntent().getStringArrayListExtra("subscribedCities");
            mShowBackButton = getIntent().getBooleanExtra("backButton", false);
            mLmd = getIntent().getBooleanExtra("lmd", false);
            showLocationAlert = getIntent().getBooleanExtra("showLocationAlert", false);
            mSaveLocation = getIntent().getBooleanExtra("saveLocation", true);
            mFetchNearestCity = getIntent().getBooleanExtra("nearestCity", true);
            mForceCityReset = getIntent().getBooleanExtra("forceCityReset", false);
            mLoadWithoutLimitedContent = getIntent().getBooleanExtra("loadWithoutLimitedContent", false);
            addToHistoryOnSelect = getIntent().getBooleanExtra("addToHistoryOnSelect", false);
        } else {
            mSelectedCity = (CityResource) savedInstanceState.getSerializable("selectedCity");
            // Subscribed cities come from the intent in both branches; the intent survives
            // recreation.
            mSubscribedCities = getIntent().getStringArrayListExtra("subscribedCities");
            mShowBackButton = savedInstanceState.getBoolean("backButton", false);
            mLmd = savedInstanceState.getBoolean("lmd", false);
            showLocationAlert = savedInstanceState.getBoolean("showLocationAlert", false);
            mSaveLocation = savedInstanceState.getBoolean("saveLocation", true);
            mFetchNearestCity = savedInstanceState.getBoolean("nearestCity", true);
            mForceCityReset = savedInstanceState.getBoolean("forceCityReset", false);
            mLoadWithoutLimitedContent = savedInstanceState.getBoolean("loadWithoutLimitedContent", false);
            addToHistoryOnSelect = savedInstanceState.getBoolean("addToHistoryOnSelect", false);
        }

        locationService = new LocationService(this);

        // Must run before setupSearch can trigger search, which calls the model.
        subscribeToCitySelectModel();

        if (isViewInitialized(this.locationSearchBar)) {
            this.locationSearchBar.setHint(getTranslation("4034.App_citySelectSearchPlaceholder"));
        }

        this.useCurrentLocationTextView.setText(getTranslation("5582.App_nearbyButtonTitle"));
        this.noCitiesFoundTextView.setText(Html.fromHtml(getTranslation("3600.App_searchNoCityFound")));

        // Headers start hidden. The call to initializeLocationLists below shows the history and
        // popular headers again outside notification mode, and fetchHistoryAndPopular later hides
        // whichever list comes back empty.
        this.lastLocationTextView.setVisibility(View.GONE);
        this.nearbyLocationTextView.setVisibility(View.GONE);

        this.dutchCitiesTextView.setVisibility(View.GONE);
        this.belgiumCitiesTextView.setVisibility(View.GONE);
        this.germanCitiesTextView.setVisibility(View.GONE);

        initializeLocationLists();

        // Search setup needs settings. Without them a settings request is started, and
        // onSettingsEvent finishes setup when the SettingsEvent arrives.
        if (Application.getSetting() != null) {
            initializeLocationProcess();
        } else {
            RequestManager.getInstance().getGalraLixSettings();
        }

        // A forced reset counts as a first visit, so the close button stays hidden. Otherwise the
        // stored "firstTime" flag decides, defaulting to true.
        boolean firstTime = mForceCityReset ? true : Application.getBoolean("firstTime", true);
        this.closeButton.setVisibility(firstTime ? View.GONE : View.VISIBLE);

        if (Application.isTablet()) {
            // On tablets the window neither resizes nor pans when the keyboard opens.
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }

        // Keyboard changes on the root container arrive in onKeyboardVisibilityChanged.
        this.addKeyboardListener(mContainer);
        this.setupWhatsAppButton();
    }

    /**
     * Takes the root views of the included list and label layouts. It then routes clicks on the
     * current-location button, the close button and the root container to their handlers.
     */
    private void bindViews() {
        this.googlePlacesListView = this.binding.listviewGooglePlaces.getRoot();

        this.lastLocationListView = this.binding.listviewLastLocation.getRoot();
        this.nearbyLocationsListView = this.binding.listviewNearbyLocation.getRoot();
        this.dutchCitiesListView = this.binding.listviewDutchCities.getRoot();
        this.belgiumCitiesListView = this.binding.listviewBelgiumCities.getRoot();
        this.germanCitiesListView = this.binding.listviewGermanCities.getRoot();
        this.franceCitiesListView = this.binding.listviewFranceCities.getRoot();
        this.austriaCitiesListView = this.binding.listviewAustriaCities.getRoot();

        this.lastLocationTextView = this.binding.txtLastLocationLabel.getRoot();
        this.nearbyLocationTextView = this.binding.txtNearbyLocationLabel.getRoot();

        this.dutchCitiesTextView = this.binding.txtDutchCitiesLabel.getRoot();
        this.belgiumCitiesTextView = this.binding.txtBelgiumCitiesLabel.getRoot();
        this.germanCitiesTextView = this.binding.txtGermanCitiesLabel.getRoot();
        this.franceCitiesTextView = this.binding.txtFranceCitiesLabel.getRoot();
        this.austriaCitiesTextView = this.binding.txtAustriaCitiesLabel.getRoot();

        this.currentLocationButton = this.binding.currentLocation;
        this.useCurrentLocationTextView = this.binding.txtUseCurrentlocation;
        this.noCitiesFoundTextView = this.binding.txtNoCityFound;
        this.noResultsState = this.binding.noResults;
        this.scrollView = this.binding.scrollview;
        this.closeButton = this.binding.closeLocation;
        this.locationSearchBar = this.binding.locationSearchBar;
        this.mContainer = this.binding.rootLayout;

        this.currentLocationButton.setOnClickListener(view -> LocationActivity.this.onCurrentLocationBtnClick());
        this.closeButton.setOnClickListener(view -> LocationActivity.this.onCloseLocationButton());
        this.mContainer.setOnClickListener(view -> LocationActivity.this.onOverlayClicked());
    }

    public void subscribeToCitySelectModel() {
        this.model = ViewModelProviders.of(this).get(CitySelectModel.class);
    }

    /**
     * Focuses and highlights the search bar. From then on any scroll of the page hides the
     * keyboard. Called after each city load that gets that far.
     */
    private void focusSearchField() {
        if (isViewInitialized(this.locationSearchBar)) {
            this.locationSearchBar.setUIFocus();
            this.locationSearchBar.setEditTextToSelectedState();
            this.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    KeyboardUtil.hideKeyboard(LocationActivity.this);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On each resume a fix is requested. Without one, the held history/popular lists are
        // redrawn and the held cities resorted (sortCities ignores a null list). Either way cities
        // and popular places are reloaded. loadCities is asynchronous, so the nearest-city check
        // right after only succeeds if an earlier load already set mSortedCities.
        if (this.locationService != null) {
            this.locationService.resumeLocationUpdatesIfNeeded();

            this.locationService.getCurrentLocation(currentLocation -> {
                if (currentLocation == null) {
                    mCurrentLocation = null;
                    fetchHistoryAndPopular();
                    sortCities(mCities);
                } else {
                    mCurrentLocation = currentLocation;
                    mOrginalCurrentLocation = currentLocation;
                }
                loadAllCities();
                selectNearestCityAfterAlertIfNeeded();
            });
        }

        setWhatsAppButtonAlignment(Alignment.BOTTOM);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops location updates and hides any loader the screen's requests left showing.
        this.locationService.pauseLocationUpdates();
        LoaderService.getInstance().hide(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keys mirror those onCreate reads back from the saved bundle.
        outState.putSerializable("cities", this.mCities);
        outState.putSerializable("selectedCity", this.mSelectedCity);
        outState.putSerializable("subscribedCities", this.mSubscribedCities);
        outState.putBoolean("backButton", this.mShowBackButton);
        outState.putBoolean("lmd", this.mLmd);
        outState.putBoolean("showLocationAlert", this.showLocationAlert);
        outState.putBoolean("saveLocation", this.mSaveLocation);
        outState.putBoolean("nearestCity", this.mFetchNearestCity);
        outState.putBoolean("forceCityReset", this.mForceCityReset);
        outState.putBoolean("loadWithoutLimitedContent", this.mLoadWithoutLimitedContent);
        outState.putBoolean("addToHistoryOnSelect", this.addToHistoryOnSelect);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST_GET_LOCATION) {
            // An empty result array also counts as a denial; Android returns one when the request
            // is interrupted. After a denial, requestPermissions stops asking and only checks GPS.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                this.mCancelRequestPermission = true;
                return;
            }
            // On grant, reloads cities and popular places and tries the pending nearest-city
            // selection, which still needs sorted cities and a fix.
            loadAllCities();
            selectNearestCityAfterAlertIfNeeded();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_exit) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * For request code 1 with resultCode RESULT_OK, the stored cities and city are passed back, or in
     * forced-reset mode the app goes to deals. RESULT_CODE_NEAREST runs current-location selection
     * again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (!this.mForceCityReset) {
                Intent intent = new Intent();
                // These values come from Application storage, not from the fields. selectCity
                // launches the opening-soon screen before it stores the city, so the stored
                // selectedCity is whatever was saved earlier.
                intent.putExtra("cities", (Serializable) Application.getModelObjectArrayList("cities", CityResource.class));
                intent.putExtra("city", (Serializable) Application.getModelObject("selectedCity", CityResource.class));
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                Navigate.goToDeals(this, null);
                finish();
            }
        } else if (requestCode == 1 && resultCode == OpeningSoonActivity.RESULT_CODE_NEAREST) {
            useCurrentLocation();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored in forced-reset mode. Without the back-button flag, MainActivity is
        // started in a cleared task with shouldFinish true; with it, this screen simply finishes.
        if (!this.mForceCityReset) {
            if (!this.mShowBackButton) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("shouldFinish", true);
                startActivity(intent);
            } else
                finish();
        }
    }

    public void onCurrentLocationBtnClick() {
        KeyboardUtil.hideKeyboard(this);
        useCurrentLocation();
    }

    public void onCloseLocationButton() {
        KeyboardUtil.hideKeyboard(this);
        onBackPressed();
    }

    /**
     * Runs from onCreate when settings exist, or from onSettingsEvent. setupSearch attaches a new
     * text watcher on every call, while initializeLocationLists only acts the first time.
     */
    private void initializeLocationProcess() {
        setupSearchResults();
        setupSearch();
        setTitle((String) null);

        if (showLocationAlert)
            requestPermissions();
    }

    /**
     * Handles the current-location button and the opening-soon "nearest" result. Checks run in
     * order: GPS ability, loaded cities, then a fix.
     */
    private void useCurrentLocation() {
        if (this.locationService != null) {
            // The device cannot use GPS, so the no-GPS dialog is shown and nothing else happens.
            if (!this.locationService.getCanUseGPS()) {
                showAlertDialogNoGps();
                return;
            }

            // Cities are not sorted yet, so the load starts and the method stops. Nothing is
            // selected when that load finishes, so the user has to trigger this again.
            if (this.mSortedCities == null) {
                loadCities();
                return;
            }

            this.locationService.getCurrentLocation(currentLocation -> {
                mOrginalCurrentLocation = currentLocation;
                if (mOrginalCurrentLocation != null) {
                    // Nearest-city mode skips cities with limited content. It picks the nearest
                    // city that is not opening soon; if every candidate is opening soon, the loop
                    // ends on the farthest one. Example: 1200 m opening soon and 3400 m open gives
                    // index 1, the 3400 m city.
                    if (mFetchNearestCity) {
                        TreeMap<Float, CityResource> treeMap = new TreeMap<>();
                        for (CityResource cityResource : LocationActivity.this.mCities) {

                            if (cityResource.getLimitedContent())
                                continue;

                            float distanceTo = mOrginalCurrentLocation.distanceTo(cityResource.getLocation().getLocation());
                            // Distances are metres from the fix; a city at exactly the same
                            // distance as an earlier one replaces it.
                            treeMap.put(distanceTo, cityResource);
                        }
                        // The fix becomes the result's geo point, even if no city qualifies and
                        // nothing is selected.
                        getNearbyCityListGeoPointAfterCityChange = mOrginalCurrentLocation.getLatitude() + ", " + mOrginalCurrentLocation.getLongitude();
                        if (treeMap.size() > 0) {
                            CityResource cityResource = treeMap.get(treeMap.firstKey());
                            int index = 0;
                            // Skip cities that are opening soon, nearest first
                            while (cityResource.isOpeningSoon() && treeMap.size() > index + 1) {
                                index++;
                                cityResource = Iterables.get(treeMap.entrySet(), index).getValue();
                            }
                            selectCity(cityResource);
                        }
                    } else {
                        // Without nearest-city mode, the fix itself becomes an ad-hoc city at the
                        // device coordinates and is posted to history.
                        LocationResource location = new LocationResource(mOrginalCurrentLocation.getLatitude(), mOrginalCurrentLocation.getLongitude());
                        CityResource city = new CityResource(location, 10f);
                        selectCity(city);
                    }
                } else {
                    // No fix: asking is allowed again. requestPermissions asks for permission if
                    // it is missing, and otherwise only checks that GPS is enabled.
                    mCancelRequestPermission = false;
                    requestPermissions();
                }
            });
        }
    }

    /**
     * Starts the asynchronous city load. Outside notification mode it also fetches popular places
     * and history for a geo point.
     */
    private void loadAllCities() {
        loadCityList();

        if (isNotificationList())
            return;

        String geoLocation;
        // The geo point is mCurrentLocation when set; otherwise the selected city's coordinates
        // when both are present; otherwise an empty string. Example: latitude 12.5 and longitude
        // 4.25 give "12.5, 4.25".
        if (mCurrentLocation != null) {
            geoLocation = mCurrentLocation.getLatitude() + ", " + mCurrentLocation.getLongitude();
            mUsedCurrentLocation = true;
        } else {
            geoLocation = mSelectedCity != null && mSelectedCity.getLocation() != null && mSelectedCity.getLocation().getLatitude() != null && mSelectedCity.getLocation().getLongitude() != null ? mSelectedCity.getLocation().getLatitude() + ", " + mSelectedCity.getLocation().getLongitude() : "";
            mUsedCurrentLocation = false;
        }

        Call<PlacesResponse> call = RestService.getSDEndPoint().getPopularAndHistory(geoLocation);

        LoaderService.getInstance().show(this);
        call.enqueue(new Callback<PlacesResponse>() {
            @Override
            public void onResponse(Call<PlacesResponse> call, Response<PlacesResponse> response) {
                // The error type defaults to 0 when the error body cannot be parsed.
                // SERVICE_UNAVAILABLE stops here and leaves the lists untouched. Other errors fall
                // through with a null body, so the previous lists are redrawn.
                if (response.errorBody() != null) {
                    APIError error = RestService.convertAPIError(response.errorBody());
                    int errorType = 0;
                    if (error != null && error.getType() != null) {
                        errorType = error.getType().intValue();
                    }

                    if (errorType == ErrorType.SERVICE_UNAVAILABLE) {
                        return;
                    }
                }

                if (response.body() != null) {
                    mPopular = response.body().getPopular();
                    mHistory = response.body().getHistory();
                }

                fetchHistoryAndPopular();
                LoaderService.getInstance().hide(LocationActivity.this);
            }

            @Override
            public void onFailure(Call<PlacesResponse> call, Throwable t) {
                LoaderService.getInstance().hide(LocationActivity.this);
            }
        });
    }

    private void loadCityList() {
        loadCities();
    }

    /**
     * Case-insensitive substring match on name or header name, returning the first match in list
     * order. An empty list gives null. Example: the query "dam" matches a city named "Rotterdam".
     */
    private CityResource findCity(ArrayList<CityResource> cities, String city) {
        String query = city.toLowerCase();

        if (cities.size() == 0)
            return null;

        for (CityResource c : cities) {
            String nameLowerCase = c.getName().toLowerCase();
            String headerNameLowerCase = c.getHeaderName().toLowerCase();

            if (nameLowerCase.contains(query) || headerNameLowerCase.contains(query))
                return c;
        }

        return null;
    }

    /**
     * Redraws the history and popular sections from mHistory and mPopular. Each is shown only when
     * non-empty and outside notification mode.
     */
    private void fetchHistoryAndPopular() {
        ArrayList<CityResource> cities = new ArrayList<>();
        for (CityResource c : Application.getModelObjectArrayList("cities", CityResource.class)) {
            if (mLmd && !c.hasLastMinuteDine())
                continue;

            cities.add(c);
        }

        // History handler
        if (mHistory.size() > 0 && !isNotificationList()) {
            historyAdapter.setPlaces(mHistory);
            lastLocationTextView.setVisibility(View.VISIBLE);
            lastLocationListView.setVisibility(View.VISIBLE);

        } else {
            lastLocationTextView.setVisibility(View.GONE);
            lastLocationListView.setVisibility(View.GONE);
        }

        // Popular section title, with non-breaking hyphens and spaces in the city name
        String headerName = mSelectedCity != null && mSelectedCity.getHeaderName() != null ? mSelectedCity.getHeaderName().replace("-", "\u2011").replace(" ", "\u00A0") : "";
        nearbyLocationTextView.setText(mUsedCurrentLocation ? getTranslation("5656.App_popularNearbySectionTitle") : getTranslation("5657.App_popularNearbyCitySectionTitle").replaceAll(":city", headerName));

        // Popular handler
        if (mPopular.size() > 0 && !isNotificationList()) {
            popularAdapter.setPlaces(mPopular);
            nearbyLocationTextView.setVisibility(View.VISIBLE);
            nearbyLocationsListView.setVisibility(View.VISIBLE);

        } else {
            nearbyLocationTextView.setVisibility(View.GONE);
            nearbyLocationsListView.setVisibility(View.GONE);
        }
    }

    private void showAlertDialogNoGps() {
        // The dialog cannot be cancelled; its OK button has no listener, so it only dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppTheme_Dialog);
        builder.setTitle((CharSequence) getTranslation("5524.App_unableToLocateDeviceTitle")).setMessage((CharSequence) getTranslation("5525.App_unableToLocateDeviceMessage")).setCancelable(false).setPositiveButton((CharSequence) getTranslation("3921.App_dialogButtonOK"), null);
        builder.create().show();
    }

    private void setupSearchResults() {
        initializeLocationLists();
    }

    /**
     * The activity is the single item-click listener for every list here; onItemClick tells them
     * apart by adapter type.
     */
    private void initializeLocationLists() {
        if (!didInitializeLocationAdapters) {
            didInitializeLocationAdapters = true;

            mPredictionsAdapter = new PredictionsAdapter(this, true);
            googlePlacesListView.setAdapter(mPredictionsAdapter);
            googlePlacesListView.setOnItemClickListener(this);

            if (!isNotificationList()) {
                lastLocationTextView.setVisibility(View.VISIBLE);
                lastLocationTextView.setText(getTranslation("5655.App_yourLocationsSectionTitle"));
                historyAdapter = new PlacesAdapter(this);
                lastLocationListView.setVisibility(View.VISIBLE);
                lastLocationListView.setAdapter(historyAdapter);
                lastLocationListView.setOnItemClickListener(this);

                nearbyLocationTextView.setVisibility(View.VISIBLE);
                popularAdapter = new PlacesAdapter(this);
                nearbyLocationsListView.setVisibility(View.VISIBLE);
                nearbyLocationsListView.setAdapter(popularAdapter);
                nearbyLocationsListView.setOnItemClickListener(this);
            } else {
                lastLocationTextView.setVisibility(View.GONE);
                lastLocationListView.setVisibility(View.GONE);
                nearbyLocationTextView.setVisibility(View.GONE);
                nearbyLocationsListView.setVisibility(View.GONE);
            }

            // sortCities later replaces each of these with a new adapter holding that section's
            // cities.
            dutchCitiesListView.setAdapter(new CityAdapter(this, mSubscribedCities));
            dutchCitiesListView.setOnItemClickListener(this);
            belgiumCitiesListView.setAdapter(new CityAdapter(this, mSubscribedCities));
            belgiumCitiesListView.setOnItemClickListener(this);
            germanCitiesListView.setAdapter(new CityAdapter(this, mSubscribedCities));
            germanCitiesListView.setOnItemClickListener(this);
            franceCitiesListView.setAdapter(new CityAdapter(this, mSubscribedCities));
            franceCitiesListView.setOnItemClickListener(this);
            austriaCitiesListView.setAdapter(new CityAdapter(this, mSubscribedCities));
            austriaCitiesListView.setOnItemClickListener(this);

        }
    }

    private void setupSearch() {
        if (isViewInitialized(locationSearchBar)) {
            locationSearchBar.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    search = locationSearchBar.getText().toString().toLowerCase();
                    // Lookups start at three characters. Typing "ams" schedules one 200 ms later,
                    // which rereads the text then, so keystrokes during the wait are included.
                    // Keystrokes while a lookup is pending only set
                    // shouldMakeRequestAfterCompletion. One or two characters change nothing, and
                    // empty text hides the results.
                    if (search.length() > 2) {
                        if (!requestRunning) {
                            requestRunning = true;
                            // The Handler binds to the current thread's looper, which is the UI
                            // thread because text callbacks run there.
                            Handler handler = new Handler();
                            handler.postDelayed(() -> {
                                search = locationSearchBar.getText().toString().toLowerCase();
                                // If the text was cleared during the wait, the lookup is dropped
                                // and the flag released so later typing can schedule again.
                                if (search.isEmpty()) {
                                    requestRunning = false;
                                    return;
                                }

                                search(search);
                                shouldMakeRequestAfterCompletion = false;
                            }, 200);
                        } else {
                            shouldMakeRequestAfterCompletion = true;
                        }
                    } else if (search.isEmpty()) {
                        showResult(false);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }

            });
        }
    }

    /**
     * Each call observes a new LiveData from model.autoComplete with this activity as lifecycle
     * owner, so results stop arriving once the screen is destroyed.
     */
    private void search(String query) {

        model.autoComplete(query).observe(this, termResult -> {

            requestRunning = true;

            // On error the flag is released and the generic error dialog shown; the predictions on
            // screen stay as they were.
            if (termResult.showError()) {
                requestRunning = false;
                Utils.showErrorDialog(this);
            } else {

                // If text changed during this lookup, another search runs with the latest text.
                // The predictions for the current query are still shown below.
                if (shouldMakeRequestAfterCompletion) {
                    String q = "";
                    if (isViewInitialized(locationSearchBar)) {
                        q = locationSearchBar.getText().toString().toLowerCase();
                    }
                    search = q;
                    search(q);
                }

                shouldMakeRequestAfterCompletion = false;

                ArrayList<PredictionResource> googlePlaces = termResult.getGooglePlaces();

                googlePlacesHandler(googlePlaces, query);
                requestRunning = false;
            }
        });
    }

    /**
     * Posts to the main looper, fills the predictions adapter, toggles the result views and
     * scrolls the page back to the top.
     */
    private void googlePlacesHandler(ArrayList<PredictionResource> googlePlaces, String query) {
        new Handler(getMainLooper()).post(() -> {

            mPredictionsAdapter.setContent(googlePlaces);

            loadResultLayout(googlePlaces, query);

            scrollView.scrollTo(0, 0);
        });
    }

    /**
     * The predictions list is shown when at least one prediction arrived.
     */
    private void loadResultLayout(ArrayList<PredictionResource> googlePlaces, String query) {
        boolean showResult = googlePlaces.size() > 0;

        showResult(showResult);
    }

    /**
     * Shown: list visible, empty state hidden. Not shown with more than two characters: empty
     * state visible. Empty text hides both, whatever was decided above. One or two characters with
     * nothing to show leave the views unchanged. Each branch that runs makes the current-location
     * button visible.
     */
    private void showResult(boolean shouldShow) {
        if (shouldShow) {
            googlePlacesListView.setVisibility(View.VISIBLE);
            noResultsState.setVisibility(View.GONE);
            currentLocationButton.setVisibility(View.VISIBLE);
        } else if (search.length() > 2) {
            googlePlacesListView.setVisibility(View.GONE);
            noResultsState.setVisibility(View.VISIBLE);
            currentLocationButton.setVisibility(View.VISIBLE);
        }

        if (search.length() <= 0) {
            noResultsState.setVisibility(View.GONE);
            googlePlacesListView.setVisibility(View.GONE);
            currentLocationButton.setVisibility(View.VISIBLE);
        }
    }

    private void getGooglePlace(String fullName, String placeId) {
        String query;

        try {
            // Encodes the name as a query value. Java requires UTF-8 support, so the raw-name
            // fallback is not expected to run.
            query = URLEncoder.encode(fullName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            query = fullName;
            e.printStackTrace();
        }

        Call<GooglePlaceResource> call = RestService.getSDEndPoint().fetchGooglePlace(query, placeId);

        LoaderService.getInstance().show(this);
        call.enqueue(new Callback<GooglePlaceResource>() {
            @Override
            public void onResponse(Call<GooglePlaceResource> call, Response<GooglePlaceResource> response) {
                LoaderService.getInstance().hide(LocationActivity.this);

                if (response.body() != null) {
                    // Nearest-city mode takes the result's geo point from the fetched place, then
                    // selects the listed city closest to it.
                    if (mFetchNearestCity) {
                        getNearbyCityListGeoPointAfterCityChange = response.body().getLatitude() + ", " + response.body().getLongitude();
                        getNearestCity(response.body());
                    } else {
                        // Without nearest-city mode, the prediction's full text names an ad-hoc
                        // city, which is posted to history only if addToHistoryOnSelect is set.
                        selectGooglePlace(fullName, response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<GooglePlaceResource> call, Throwable t) {
                LoaderService.getInstance().hide(LocationActivity.this);
            }
        });
    }

    private void loadCities() {
        Call<CityResource> call = RestService.getSDEndPoint().getCities(mLoadWithoutLimitedContent);

        LoaderService.getInstance().show(this);
        call.enqueue(new Callback<CityResource>() {
            @Override
            public void onResponse(Call<CityResource> call, Response<CityResource> response) {
                if (response.errorBody() != null) {
                    APIError error = RestService.convertAPIError(response.errorBody());
                    int errorType = 0;
                    if (error != null && error.getType() != null) {
                        errorType = error.getType().intValue();
                    }

                    if (errorType == ErrorType.SERVICE_UNAVAILABLE) {
                        return;
                    }
                }

                if (response.body() != null) {
                    // mCities takes the response list as is, possibly null or empty. The stored
                    // copy is overwritten only by a non-empty list, and sortCities ignores null.
                    mCities = response.body().getCities();

                    if (mCities != null && mCities.size() > 0) {
                        Application.set("cities", mCities);
                    }

                    sortCities(mCities);
                }

                LoaderService.getInstance().hide(LocationActivity.this);
                // The search bar is focused after every load that reaches here, with or without
                // cities.
                focusSearchField();
            }

            @Override
            public void onFailure(Call<CityResource> call, Throwable t) {
                LoaderService.getInstance().hide(LocationActivity.this);
            }
        });
    }

    /**
     * Selects the listed city closest to the fetched place; nothing happens when mCities is null.
     */
    private void getNearestCity(GooglePlaceResource place) {
        CityResource city = getNearestCity(place.getLatitude(), place.getLongitude());

        if (city != null) {
            selectCity(city);
        }
    }

    private void selectGooglePlace(String address, GooglePlaceResource place) {
        LocationResource location = new LocationResource(place.getLatitude(), place.getLongitude());
        CityResource cityResource = new CityResource(address, location, 10f);

        selectCity(cityResource, false);
    }

    /**
     * Measures metres from the given point to every listed city. On an exact tie, a later city
     * replaces the earlier one only if its country matches the app locale's country
     * (case-insensitive). Otherwise the earlier one stays.
     */
    private CityResource getNearestCity(double lat, double lon) {
        if (mCities == null)
            return null;

        Map<Float, CityResource> cityDistances = new HashMap<>();

        String countryCode = LocaleHandler.Companion.getInstance().getLocale().getCountry();

        Location target = new Location("selected_city");
        target.setLatitude(lat);
        target.setLongitude(lon);

        for (CityResource city : mCities) {
            Location currentLocation = new Location(city.getName());
            currentLocation.setLatitude(city.getLocation().getLatitude());
            currentLocation.setLongitude(city.getLocation().getLongitude());

            float distanceTo = target.distanceTo(currentLocation);
            if (cityDistances.containsKey(distanceTo)) {
                if (city.getCountry().toLowerCase().equals(countryCode.toLowerCase()))
                    cityDistances.put(distanceTo, city);
            } else {
                cityDistances.put(distanceTo, city);
            }

        }

        // The starting candidate is whichever entry the HashMap iterates first. An entry without
        // limited content replaces it when strictly closer or when the candidate has limited content.
        float _distance = cityDistances.entrySet().iterator().next().getKey();

        CityResource _nearestCity = cityDistances.entrySet().iterator().next().getValue();

        for (Map.Entry<Float, CityResource> entry : cityDistances.entrySet()) {
            // Example with iteration order A 500 m limited, B 800 m, C 300 m: A is the start; B
            // replaces it because A is limited; C replaces B because 300 < 800. If every city has
            // limited content, the first-iterated one is returned.
            if ((entry.getKey() < _distance || _nearestCity.getLimitedContent()) && entry.getValue() instanceof CityResource && entry.getValue() != null && !entry.getValue().getLimitedContent()) {
                _nearestCity = entry.getValue();
                _distance = entry.getKey();
            }
        }

        return _nearestCity;
    }

    /**
     * If permission is already held, or the user declined earlier, it only checks that the GPS
     * provider is enabled and shows the dialog if not. Otherwise it marks a pending nearest-city
     * selection and asks; the answer arrives in onRequestPermissionsResult.
     */
    private void requestPermissions() {

        if (mCancelRequestPermission || locationService.getHasLocationPermissions()) {
            LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                showAlertDialogNoGps();
            }
        } else {

            selectNearestCityAfterPermissionAlert = true;
            this.locationService.requestLocationPermissions(PERMISSIONS_REQUEST_GET_LOCATION);

        }

    }

    /**
     * One-shot: the flag is cleared once the cities are sorted and a location is known; until
     * then nothing is selected and a later call may still select. Unlike
     * useCurrentLocation, limited-content cities are candidates here. mOrginalCurrentLocation is
     * set in useCurrentLocation's callback and when a location is found on resume.
     */
    private void selectNearestCityAfterAlertIfNeeded() {
        if (!selectNearestCityAfterPermissionAlert)
            return;

        if (mSortedCities == null) return;
        if (mOrginalCurrentLocation == null) return;
        selectNearestCityAfterPermissionAlert = false;

        TreeMap<Float, CityResource> treeMap = new TreeMap<>();
        // Distances are metres from the device fix. Equal distances keep the later city, and if
        // every city is opening soon the farthest one is selected.
        for (CityResource cityResource : mCities) {
            float distanceTo = mOrginalCurrentLocation.distanceTo(cityResource.getLocation().getLocation());
            treeMap.put(distanceTo, cityResource);
        }

        if (treeMap.size() > 0) {
            CityResource cityResource = treeMap.get(treeMap.firstKey());
            int index = 0;
            // Skip cities that are opening soon, nearest first
            while (cityResource.isOpeningSoon() && treeMap.size() > index + 1) {
                index++;
                cityResource = Iterables.get(treeMap.entrySet(), index).getValue();
            }
            selectCity(cityResource);
        }
    }

    /**
     * A null list is ignored. When mGPSAvailable is false and a city is selected, sorting centres
     * on that city's coordinates, and that point stays in mCurrentLocation for later popular-place
     * requests.
     */
    private void sortCities(ArrayList<CityResource> loaderCities) {
        if (loaderCities == null)
            return;
        if (mSelectedCity != null && !mGPSAvailable) {
            this.mCurrentLocation = new Location("");
            this.mCurrentLocation.setLongitude(this.mSelectedCity.getLocation().getLongitude());
            this.mCurrentLocation.setLatitude(this.mSelectedCity.getLocation().getLatitude());
        }

        arrangeSortCities(loaderCities);

        // Each SECTION_ index must exist in the returned list, whose size is the number of
        // countries getCountryOrder yields.
        ArrayList<CityListSection> sections = buildCountrySections(loaderCities);
        updateCityLocation(sections, dutchCitiesTextView, dutchCitiesListView, SECTION_FIRST_LOCATION);
        updateCityLocation(sections, belgiumCitiesTextView, belgiumCitiesListView, SECTION_SECOND_LOCATION);
        updateCityLocation(sections, germanCitiesTextView, germanCitiesListView, SECTION_THIRD_LOCATION);
        updateCityLocation(sections, franceCitiesTextView, franceCitiesListView, SECTION_FOURTH_LOCATION);
        updateCityLocation(sections, austriaCitiesTextView, austriaCitiesListView, SECTION_FIFTH_LOCATION);
    }

    /**
     * A non-empty section gets a new adapter with its cities and a visible header; any U+FFFD
     * replacement character in the title becomes ë. An empty section is hidden.
     */
    private void updateCityLocation(ArrayList<CityListSection> sections, TextView cityTextView, ListView cityList, int section) {
        CityListSection citySection = sections.get(section);
        if (citySection.getItems().size() > 0) {
            CityAdapter cityAdapter = new CityAdapter(this, mSubscribedCities);
            cityList.setAdapter(cityAdapter);
            cityAdapter.setContent(citySection.getItems());
            cityTextView.setVisibility(View.VISIBLE);
            cityTextView.setText(citySection.getTitle().replace("\ufffd", "\u00eb"));
            cityList.setVisibility(View.VISIBLE);
            return;
        }
        hideLocationSection(section);
    }

    /**
     * Builds one section per country, in getCountryOrder order, holding cities whose country
     * equals that region code exactly (case-sensitive). The full list is scanned for each country,
     * so a deal-maker city is found on the first pass and put first in every section (the last one
     * if several). With one present, no section is empty or hidden.
     */
    private ArrayList<CityListSection> buildCountrySections(ArrayList<CityResource> loaderCityArray) {
        ArrayList<CityListSection> cityListSections = new ArrayList<>();
        CityResource dealMakerCity = null;

        for (CityListCountry country : getCountryOrder()) {
            String countryName = country.getTitle();

            ArrayList<CityResource> cityResources = new ArrayList<>();
            ArrayList<CityResource> loaderCities = loaderCityArray;
            for (CityResource city : loaderCities) {
                if (city.isDealMakerCity()) {
                    dealMakerCity = city;
                } else if (city.getCountry().equals(country.getRegionCode())) {
                    cityResources.add(city);
                }
            }

            if (dealMakerCity != null) {
                cityResources.add(0, dealMakerCity);
            }

            cityListSections.add(new CityListSection(countryName, cityResources));
        }

        return cityListSections;
    }

    /**
     * An index outside the five SECTION_ values hides nothing.
     */
    private void hideLocationSection(int section) {
        if (section != SECTION_FIRST_LOCATION) {
            if (section != SECTION_SECOND_LOCATION) {
                if (section != SECTION_THIRD_LOCATION) {
                    if (section != SECTION_FOURTH_LOCATION) {
                        if (section == SECTION_FIFTH_LOCATION) {
                            this.austriaCitiesTextView.setVisibility(View.GONE);
                            this.austriaCitiesListView.setVisibility(View.GONE);
                            return;
                        }
                        return;
                    }
                    this.franceCitiesTextView.setVisibility(View.GONE);
                    this.franceCitiesListView.setVisibility(View.GONE);
                    return;
                }
                this.germanCitiesTextView.setVisibility(View.GONE);
                this.germanCitiesListView.setVisibility(View.GONE);
                return;
            }
            this.belgiumCitiesTextView.setVisibility(View.GONE);
            this.belgiumCitiesListView.setVisibility(View.GONE);
            return;
        }
        this.dutchCitiesTextView.setVisibility(View.GONE);
        this.dutchCitiesListView.setVisibility(View.GONE);
    }

    /**
     * The default path posts the city to history.
     */
    private void selectCity(CityResource city) {
        selectCity(city, true);
    }

    private void selectCity(CityResource city, boolean saveToHistory) {

        // getNearestCity can return null, and that case does nothing.
        if (city == null) {
            return;
        }

        // Notification-list mode returns at once, skipping history, the opening-soon check and
        // storage.
        if (isNotificationList()) {
            Intent intent = new Intent();
            intent.putExtra("cities", this.mCities);
            intent.putExtra("city", city);
            intent.putExtra("geo-point", this.getNearbyCityListGeoPointAfterCityChange);

            setResult(Activity.RESULT_OK, intent);
            finish();
            return;
        }

        // The history post runs before the opening-soon check, so opening-soon cities are recorded
        // too.
        if (saveToHistory || addToHistoryOnSelect)
            addCityToHistory(city);

        // Opening-soon cities open their own screen and this one stays open; onActivityResult
        // handles the outcome. The city is not stored in Application on this path.
        if (city.isOpeningSoon()) {
            OpeningSoonActivity.launch(this, city);
            return;
        }

        if (mSaveLocation)
            Application.set("selectedCity", city);

        // The result carries the loaded cities, the chosen city and the geo point, which may be
        // null.
        Intent intent = new Intent();
        intent.putExtra("cities", this.mCities);
        intent.putExtra("city", city);
        intent.putExtra("geo-point", this.getNearbyCityListGeoPointAfterCityChange);

        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * isLocal is 1 when the city is followed, 0 otherwise. The geo region is the city's own "lat,
     * lon". The response is ignored, and selectCity usually finishes the screen right after.
     */
    private void addCityToHistory(CityResource city) {
        int isLocal = city.getFollowing() ? 1 : 0;
        HistoryCityRequest cityRequest = new HistoryCityRequest(city.getHeaderName(), city.getLocation().getLatitude(), city.getLocation().getLongitude(), isLocal);
        String geoRegion = city.getLocation().getLatitude() + ", " + city.getLocation().getLongitude();
        RestService.getSDEndPoint().postPopularAndHistory(geoRegion, cityRequest).enqueue(new Callback<PlacesResponse>() {
            @Override
            public void onResponse(Call<PlacesResponse> call, Response<PlacesResponse> response) {
            }

            @Override
            public void onFailure(Call<PlacesResponse> call, Throwable t) {
            }
        });
    }

    private void didSelectPlace(PlacesResponse.Place place) {
        // Unlike getGooglePlace, this path does not update the geo point, so the result carries
        // whatever was set earlier.
        if (mFetchNearestCity) {
            CityResource city = getNearestCity(place.getLatitude(), place.getLongitude());

            if (city != null) {
                selectCity(city);
            }
        } else { //nearest city is not needed, just another city
            LocationResource location = new LocationResource(place.getLatitude(), place.getLongitude());
            CityResource cityResource = new CityResource(place.getName(), location, 10f);

            selectCity(cityResource, false);

        }

    }

    private void arrangeSortCities(ArrayList<CityResource> loaderCities) {
        this.mSortedCities = new TreeMap<>();

        // Range is in metres, matching Location.distanceTo: 100000 m without settings, the
        // configured maximum otherwise. Only cities within range are kept.
        Float range = 100000.0f;
        if (Application.getSetting() != null) {

            range = Application.getSetting().getMaxRangeNearCities();

        }

        for (CityResource cityResource : loaderCities) {
            if (this.mCurrentLocation != null) {
                float distanceTo = this.mCurrentLocation.distanceTo(cityResource.getLocation().getLocation());
                if (distanceTo <= range) {
                    this.mSortedCities.put(distanceTo, cityResource);
                }
            }
        }

        // Fallback when nothing was in range or no location was known: recentre on the selected
        // city's coordinates and include every city regardless of range. Example: a device 150 km
        // from every city under the default range falls back here.
        if (this.mSortedCities.values().size() == 0 && this.mSelectedCity != null && this.mSelectedCity.getLocation() != null && this.mSelectedCity.getLocation().getLongitude() != null && this.mSelectedCity.getLocation().getLatitude() != null) {
            this.mCurrentLocation = new Location("");
            this.mCurrentLocation.setLongitude(this.mSelectedCity.getLocation().getLongitude());
            this.mCurrentLocation.setLatitude(this.mSelectedCity.getLocation().getLatitude());
            for (CityResource cityResource : loaderCities) {
                this.mSortedCities.put(Float.valueOf(this.mCurrentLocation.distanceTo(cityResource.getLocation().getLocation())), cityResource);
            }
        }
    }

    /**
     * The resource argument is the clicked row's position and is passed to getItem. City rows
     * select directly, prediction rows fetch place details first, and place rows go through
     * didSelectPlace.
     */
    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int resource, long position) {
        KeyboardUtil.hideKeyboard(this);

        if (adapter.getAdapter() instanceof CityAdapter) {
            selectCity(((CityAdapter) adapter.getAdapter()).getItem(resource));
            return;
        }

        if (adapter.getAdapter() instanceof PredictionsAdapter) {
            PredictionResource predictionResource = ((PredictionsAdapter) adapter.getAdapter()).getItem(resource);
            getGooglePlace(predictionResource.getFullName(), predictionResource.getPlaceId());
        } else if (adapter.getAdapter() instanceof PlacesAdapter) {
            didSelectPlace(((PlacesAdapter) adapter.getAdapter()).getItem(resource));
        }
    }

    /**
     * True only for a non-null, non-empty subscribed-cities list.
     */
    private boolean isNotificationList() {
        if (mSubscribedCities == null)
            return false;

        return mSubscribedCities.size() > 0;
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean isVisible) {
        super.onKeyboardVisibilityChanged(isVisible);
        // Reacts only to actual changes: updates the WhatsApp button for the new keyboard state,
        // and clears focus when the keyboard hides.
        if (isKeyboardVisible != isVisible) {
            isKeyboardVisible = isVisible;
            this.getWhatsAppButton().configureVisibility(isKeyboardVisible, this.getWhatsAppConfig());

            if (!isKeyboardVisible) {
                this.clearAllFocus();
            }
        }
    }

    @Subscribe
    public void onSettingsEvent(SettingsEvent settingsEvent) {
        // Runs on every SettingsEvent delivered through Otto and completes the setup onCreate
        // deferred when settings were missing.
        this.initializeLocationProcess();
    }

    @Override
    public boolean enableWhatsAppButton() {
        // Returns true for this screen; onCreate, onResume and onKeyboardVisibilityChanged
        // configure the button.
        return true;
    }
}
