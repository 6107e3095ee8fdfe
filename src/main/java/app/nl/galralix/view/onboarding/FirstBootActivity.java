/*
 * Runs the first-boot onboarding, which walks the user through a location step and then a
 * notification step, with every screen text fetched from the server for the current step. The
 * location step asks for location permission and stores the nearest open city. Cancelling instead
 * offers a dialog that leads to manual city selection through LocationActivity, whose result comes
 * back in onActivityResult. The notification step asks for POST_NOTIFICATIONS where the platform
 * needs it, then opens the main screen with the saved url and finishes. The fields
 * splashScreenView, mRequestNotification and splashScreenResponse are shared between these steps
 * and decide what the buttons and dialogs do.
 */
package app.nl.galralix.view.onboarding;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import app.nl.galralix.Application;
import app.nl.galralix.BaseActivity;
import app.nl.galralix.LocationActivity;
import app.nl.galralix.R;
import app.nl.galralix.databinding.ActivityFirstBootBinding;
import app.nl.galralix.features.language.Language;
import app.nl.galralix.features.language.LanguageRepository;
import app.nl.galralix.models.bundle.MainActivityBundle;
import app.nl.galralix.models.resources.CityResource;
import app.nl.galralix.selectlanguage.fragments.SelectLanguageDialogFragment;
import app.nl.galralix.selectlanguage.models.LanguageDialogFragmentProperties;
import app.nl.galralix.selectlanguage.models.SplashScreenResponse;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.services.LoaderService;
import app.nl.galralix.services.LocationService;
import app.nl.galralix.services.LoginManager;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.services.rest.service.SDCallback;
import app.nl.galralix.utils.Tablet;
import app.nl.galralix.utils.constant.RequestCode;
import app.nl.galralix.utils.localehandler.LocaleHandler;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Location permission results arrive in onRequestPermissionsResult. The notification permission
 * result arrives through an Activity Result launcher instead.
 */
public class FirstBootActivity extends BaseActivity
        implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Assigned in onCreate by registerNotificationPermissionLauncher. The Activity Result API
     * requires registration before the activity reaches STARTED, so it cannot be registered lazily
     * on the button click.
     */
    private ActivityResultLauncher<String> notificationPermissionLauncher;
    /**
     * Key for saving splashScreenView, so that onCreate can bring the notification step back after
     * recreation.
     */
    private static final String BUNDLE_VIEW_STATE = "FirstBootActivity.BUNDLE_VIEW_STATE";
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    /**
     * Last non-null body returned by loadData. It stays null until a request succeeds, and while
     * it is null both cancel dialogs silently do nothing.
     */
    private SplashScreenResponse splashScreenResponse;

    /**
     * Covers the content while the activity is paused, and is hidden again on resume.
     */
    private FrameLayout mOverlay;

    /**
     * Filled by loadCities when the request returns. Until then it is empty, so a location found
     * earlier selects no city.
     */
    private ArrayList<CityResource> mCities = new ArrayList<>();
    /**
     * Keyed by distance in meters from the current location, so firstEntry is the nearest city.
     * Two cities at exactly the same distance keep only the one put last.
     */
    private final TreeMap<Float, CityResource> mSortedCities = new TreeMap<>();
    private LocationService locationService;
    /**
     * Becomes true once the notification step is shown. From then on the action and cancel buttons
     * serve that step instead of the location step.
     */
    private boolean mRequestNotification = false;
    /**
     * Set just before opening location settings and consumed in onResume, so the location lookup
     * is retried once when the user returns.
     */
    private boolean didOpenLocationSettings;

    /**
     * Current step name, "location" or "notification". It is sent to the server as the view, saved
     * in instance state, and reused after a language change.
     */
    private String splashScreenView = "location";
    /**
     * Deep-link url handed on to MainActivityBundle when onboarding ends.
     */
    private String mUrl = null;

    private Animation mAnimFadeIn;
    private Animation mAnimFadeOut;

    private ActivityFirstBootBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityFirstBootBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());

        initAnimation();
        Tablet.init(this);

        mOverlay = (FrameLayout) findViewById(R.id.overlay);
        locationService = new LocationService(this);

        binding.btnCancel.setOnClickListener(view -> onCancelButtonClicked());
        binding.btnFirstbootAction.setOnClickListener(view -> onActionButtonClicked());
        binding.languageButtonMainView.languageButton.setOnClickListener(view -> onLanguageButtonClicked());

        // Starts both requests for the location step: the city list and the step texts.
        showRequestLocationView();

        // May finish the activity when Play services are missing and the error cannot be resolved.
        // onCreate still runs to the end in that case.
        checkPlayServices();
        registerNotificationPermissionLauncher();

        // On a fresh start the url comes from the launch intent. After recreation it comes from
        // the saved state, and a saved "notification" step is replayed on top of the location step
        // already requested at 101.
        if(savedInstanceState == null){
            mUrl = getIntent().getStringExtra("url");
        } else {
            mUrl = savedInstanceState.getString("url");
            //onSavedInstance - Draaien we de notificationviews terug
            if(savedInstanceState.getString(BUNDLE_VIEW_STATE).equals("notification")){
                showRequestNotificationView();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with unregister in onPause, so the bus only delivers to this activity while it is
        // resumed.
        BusProvider.getInstance().register(this);
        if (locationService != null) {
            locationService.resumeLocationUpdatesIfNeeded();
        }
        // The flag is cleared before retrying, so later resumes do not repeat the lookup.
        if (this.didOpenLocationSettings) {
            this.didOpenLocationSettings = false;
            LoaderService.getInstance().show(this);
            useCurrentLocation();
        }
        if (mOverlay != null) {
            mOverlay.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
        // Hides any loader still showing so it does not stay up over another screen.
        LoaderService.getInstance().hide(this);
        this.locationService.pauseLocationUpdates();
        // The overlay is skipped when the activity is finishing, because it is leaving for good.
        if (mOverlay != null && !isFinishing()) {
            mOverlay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved before super so both values are in the bundle that the system keeps.
        outState.putString(BUNDLE_VIEW_STATE, splashScreenView);
        outState.putString("url", mUrl);
        super.onSaveInstanceState(outState);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so no menu items appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Check if user is already logged in and must renew password
        if(LoginManager.getInstance().isLoggedIn() && LoginManager.getInstance().getMember().needToAlterPassword()){
            return;
        }

        // Handle result for city selection
        if (requestCode == RequestCode.SELECT_CITY) {
            if (resultCode == RESULT_OK) {
                showRequestNotificationView();
            } else if (resultCode == RESULT_CANCELED) {
                launchMain(null);
                finish();
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // LOCATION_PERMISSION_REQUEST_CODE is the code passed by requestLocationPermission. An
        // empty grantResults, as for an interrupted request, counts as denied.
        if (requestCode == LocationService.LOCATION_PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                useCurrentLocation();
            } else {
                showAlertDialogNoGps();
            }
        }
    }

    /**
     * SUCCESS does nothing. A resolvable error shows Google's error dialog, and any other error
     * closes the activity.
     */
    private void checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(this, result,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                finish();
            }
        }
        return;
    }

    //-----------------------------------------------
    //
    //  Private - Methods
    //
    //-----------------------------------------------

    private void initAnimation() {
        // Loaded once and shared by every transition, so whichever listener was set last on
        // mAnimFadeOut is the one that runs.
        mAnimFadeIn = AnimationUtils.loadAnimation(this, R.anim.view_fade_in);
        mAnimFadeOut = AnimationUtils.loadAnimation(this, R.anim.view_fade_out);
    }

    private void showRequestLocationView() {
        loadCities();
        loadData("location");
    }

    /**
     * Requests the notification texts first. It then fades the permission block out, and only when
     * the fade-out ends swaps the image and fades the block back in, so the swap is never visible.
     */
    private void showRequestNotificationView() {
        loadData("notification");
        mRequestNotification = true;
        mAnimFadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationRepeat(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.imgStatus.setImageResource(R.drawable.ic_onboarding_notfication);
                binding.llPermissionWrapper.startAnimation(mAnimFadeIn);
            }
        });

        binding.llPermissionWrapper.startAnimation(mAnimFadeOut);
    }

    //-----------------------------------------------
    //
    //  Public - Methods
    //
    //-----------------------------------------------

    public static void launch(AppCompatActivity fromActivity, String mUrl) {
        Intent starter = new Intent(fromActivity, FirstBootActivity.class);
        starter.putExtra("url", mUrl);
        fromActivity.startActivity(starter);
    }

    /**
     * The same button serves both steps, and mRequestNotification picks which one.
     */
    public void onActionButtonClicked() {
        if (mRequestNotification) {
            acceptNotificationRequest();
        } else {
            requestLocationPermission();
        }
    }

    public void onCancelButtonClicked() {
        if (mRequestNotification) {
            showCancelNotificationConfirmationDialog();
        } else {
            showCancelLocationConfirmationDialog();
        }
    }

    /**
     * The button height is passed to the dialog. The loader shown here is hidden only when a
     * chosen language has been applied. After that, the current step's texts are fetched again in
     * the new locale.
     */
    public void onLanguageButtonClicked() {
        ViewGroup.LayoutParams params = binding.languageButtonMainView.languageButton.getLayoutParams();
        FragmentManager fm = this.getSupportFragmentManager();
        LoaderService.getInstance().show(this);

        LanguageRepository.INSTANCE.getLanguages(false, languages -> {
            LanguageDialogFragmentProperties props = new LanguageDialogFragmentProperties(languages, params.height,
                    (language) -> LocaleHandler.Companion.getInstance().updateLocale(language.getLocale(), true, (status) -> {
                        LoaderService.getInstance().hide(this);
                        loadData(splashScreenView);
                        return null;
                    }));

            SelectLanguageDialogFragment languageDialogFragment = new SelectLanguageDialogFragment(props);
            languageDialogFragment.show(fm, "SELECT_LANGUAGE_DIALOG FRAGMENT");
            return null;
        });
    }

    //-----------------------------------------------
    //
    //  Load Information
    //
    //-----------------------------------------------

    private void loadData(String view) {
        // The step is recorded before the request, so saved state and language reloads see it even
        // if the request fails.
        splashScreenView = view;
        LoaderService.getInstance().show(this);
        // When no city has been stored, an empty city is sent.
        String city = "";
        CityResource selectedCity = Application.getModelObject("selectedCity", CityResource.class);
        if(selectedCity != null && selectedCity.getUnique() != null){
            city = selectedCity.getUnique();
        }

        enqueueCall(RestService.getSDEndPoint().getSplashScreen(view, city), new SDCallback<SplashScreenResponse>() {
            @Override
            public void onResponse(Call<SplashScreenResponse> call, Response<SplashScreenResponse> response) {
                // Retrofit gives a null body for non-2xx responses. In that case only the loader
                // is hidden and the previous texts stay on screen.
                SplashScreenResponse body = response.body();
                if(body != null){
                    splashScreenResponse = body;
                    updateUIComponents();
                } else {
                    LoaderService.getInstance().hide(FirstBootActivity.this);
                }
            }

            @Override
            public void onFailure(Call<SplashScreenResponse> call, Throwable t) {
                LoaderService.getInstance().hide(FirstBootActivity.this);
            }
        });
    }

    /**
     * Copies the four server texts onto the screen, and is the normal place where loadData's
     * loader is hidden.
     */
    private void updateUIComponents() {
        binding.txtPermissionTitle.setText(splashScreenResponse.getTitle());
        binding.txtPermissionMessage.setText(splashScreenResponse.getDescription());
        binding.btnFirstbootAction.setText(splashScreenResponse.getPermissionButtonTitle());
        binding.btnCancel.setText(splashScreenResponse.getNotNowButtonTitle());

        updateLanguageButtonIcon();
        LoaderService.getInstance().hide(this);
    }

    private void updateLanguageButtonIcon() {
        // The first language returned for true decides the button icon. An empty list leaves the
        // current icon unchanged.
        LanguageRepository.INSTANCE.getLanguages(true, languages -> {
            if(languages.isEmpty()) return null;

            Language language = languages.get(0);
            binding.languageButtonMainView.languageButton.setImageResource(language.getIconResource());
            return null;
        });
    }

    /**
     * The outcome comes back in onRequestPermissionsResult with the same request code.
     */
    private void requestLocationPermission() {
        this.locationService.requestLocationPermissions(LocationService.LOCATION_PERMISSION_REQUEST_CODE);
    }

    /**
     * The fade-outs are started, but the views are set to GONE at once. firstTime is stored as
     * false here, whereas accepting stores true.
     */
    private void ignoreNotificationRequest() {
        mAnimFadeOut.setAnimationListener(null);
        binding.llPermissionWrapper.startAnimation(mAnimFadeOut);
        binding.llButtonWrapper.startAnimation(mAnimFadeOut);
        binding.wrapperLogo.startAnimation(mAnimFadeOut);
        binding.llPermissionWrapper.setVisibility(View.GONE);
        binding.llButtonWrapper.setVisibility(View.GONE);
        binding.wrapperLogo.setVisibility(View.GONE);
        Application.set("firstTime", false);

        launchMain(new MainActivityBundle(null, mUrl, null));
        finish();
    }

    private void registerNotificationPermissionLauncher() {
        notificationPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                result -> afterNotificationPermissionSet()
        );
    }
    private void acceptNotificationRequest() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). Older versions
        // continue straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        } else {
            afterNotificationPermissionSet();
        }
    }

    /**
     * Runs whether the notification permission was granted or denied, because the launcher's
     * result value is not read.
     */
    private void afterNotificationPermissionSet() {
        mAnimFadeOut.setAnimationListener(null);
        binding.llPermissionWrapper.startAnimation(mAnimFadeOut);
        binding.llButtonWrapper.startAnimation(mAnimFadeOut);
        binding.llPermissionWrapper.setVisibility(View.GONE);
        binding.llButtonWrapper.setVisibility(View.GONE);
        Application.set("firstTime", true);

        launchMain(new MainActivityBundle(null, mUrl, null));
        finish();
    }

    private void showCancelNotificationConfirmationDialog() {
        // Without server texts there is nothing to put in the dialog, so the tap is ignored.
        if (this.splashScreenResponse == null) { return; }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppTheme_Dialog);

        builder.setTitle(this.splashScreenResponse.getAlert().getTitle())
                .setMessage(this.splashScreenResponse.getAlert().getMessage())
                .setCancelable(false)
                .setPositiveButton(this.splashScreenResponse.getAlert().getAllowButtonText(), (dialog, id) -> acceptNotificationRequest())
                .setNegativeButton(this.splashScreenResponse.getAlert().getIgnoreButtonText(), (dialog, id) -> ignoreNotificationRequest());

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Allow asks for location permission again. Ignore opens the city picker, whose result returns
     * to onActivityResult as SELECT_CITY.
     */
    private void showCancelLocationConfirmationDialog() {
        if (this.splashScreenResponse == null) { return; }

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppTheme_Dialog);

        builder.setTitle(this.splashScreenResponse.getAlert().getTitle())
                .setMessage(this.splashScreenResponse.getAlert().getMessage())
                .setCancelable(false)
                .setPositiveButton(this.splashScreenResponse.getAlert().getAllowButtonText(), (dialog, id) -> requestLocationPermission())
                .setNegativeButton(this.splashScreenResponse.getAlert().getIgnoreButtonText(), (dialog, id) -> openCitySelect());

        AlertDialog alert = builder.create();
        alert.show();
        return;
    }

    private void openCitySelect() {
        LocationActivity.launch(this, RequestCode.SELECT_CITY);
    }

    //-----------------------------------------------
    //
    //  City & Location
    //
    //-----------------------------------------------

    private void loadCities() {
        // This call is enqueued directly instead of through enqueueCall. On failure it only hides
        // the loader.
        Call<CityResource> call = RestService.getSDEndPoint().getCities(false);
        call.enqueue(new Callback<CityResource>() {
            @Override
            public void onResponse(@NonNull Call<CityResource> call, @NonNull retrofit2.Response<CityResource> response) {
                if (response.body() != null) {
                    mCities = response.body().getCities();
                    // mCities takes the response value even when it is null or empty. Only a
                    // non-empty list is stored in Application.
                    if (mCities != null && mCities.size() > 0) {
                        Application.set("cities", mCities);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<CityResource> call, @NonNull Throwable t) {
                LoaderService.getInstance().hide(FirstBootActivity.this);
            }
        });
    }

    private void selectCityForLocation(Location location) {
        // Stored as "latitude,longitude" (for example "52.1,5.3") before any city check, so it is
        // kept even when no city can be chosen.
        Application.set("current_location_coordinates", location.getLatitude() + "," + location.getLongitude());

        if (mCities == null) {
            return;
        }

        for (CityResource city : mCities) {
            // distanceTo returns meters, so the map orders cities nearest first.
            mSortedCities.put(location.distanceTo(city.getLocation().getLocation()), city);
        }

        Map.Entry<Float, CityResource> entry = mSortedCities.firstEntry();
        if(entry == null) {
            return;
        }

        // Skip cities that are not open yet, nearest first
        CityResource selectedCity = entry.getValue();
        int index = 0;
        // This walks the map in distance order until it finds a city that is not opening soon. For
        // example, with a city at 1200 m that is opening soon and one at 3400 m that is open, the
        // 3400 m city is chosen. If every city is opening soon, the loop stops at the farthest
        // one.
        while(selectedCity.isOpeningSoon() && index + 1 < mSortedCities.size()){
            selectedCity = Iterables.get(mSortedCities.entrySet(), ++index).getValue();
        }
        Application.set("selectedCity", selectedCity);

        // The notification step is reached this way only when a city has been stored.
        showRequestNotificationView();
    }

    /**
     * There are three cases. If GPS can be used, the location is fetched, and a null result shows
     * the not-found alert. If GPS is on but cannot be used yet, permission is requested. If GPS is
     * off, the enable-GPS dialog is shown.
     */
    private void useCurrentLocation() {
        if (this.locationService.getCanUseGPS()) {
            LoaderService.getInstance().show(this);
            this.locationService.getCurrentLocation((currentLocation -> {
                LoaderService.getInstance().hide(this);
                if (currentLocation == null) {
                    showLocationNotFoundAlert();
                } else {
                    selectCityForLocation(currentLocation);
                }
            }));
        } else if (this.locationService.isGPSEnabled()) {
            requestLocationPermission();
        } else {
            LoaderService.getInstance().hide(this);
            showGPSDisabledDialog();
        }
    }

    private void showAlertDialogNoGps() {
        // No dialog is built once the activity is finishing.
        if (isFinishing()) {
            return;
        }

        new AlertDialog.Builder(this, R.style.AppTheme_Dialog)
                .setTitle(this.getTranslation("4036.App_locationDialogTitle"))
                .setMessage(this.getTranslation("4037.App_locationDialogMessage"))
                .setNegativeButton(this.getTranslation("3922.App_dialogButtonBack"), (dialogInterface, i) -> dialogInterface.dismiss())
                .setPositiveButton(this.getTranslation("4035.App_goToSettings"), (dialogInterface, i) -> {
                    // Only SELECT_CITY is handled in onActivityResult, and didOpenLocationSettings
                    // is not set on this path, so returning from settings does not retry the
                    // lookup by itself.
                    final int LOCATION_ENABLE_REQUEST_CODE = 27;
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, LOCATION_ENABLE_REQUEST_CODE);
                })
                .setCancelable(false).create().show();
    }

    private void showLocationNotFoundAlert() {
        if (isFinishing()) {
            return;
        }

        new AlertDialog.Builder(this, R.style.AppTheme_Dialog)
                .setTitle(this.getTranslation("6453.App_locationNotFoundAlertTitle"))
                .setMessage(this.getTranslation("6454.App_locationNotFoundAlertMessage"))
                .setNegativeButton(this.getTranslation("3922.App_dialogButtonBack"), (dialogInterface, i) -> dialogInterface.dismiss())
                .setPositiveButton(this.getTranslation("6455.App_locationNotFoundAlertSearchButtonTitle"), (dialogInterface, i) -> openCitySelect())
                .setCancelable(false).create().show();
    }

    private void showGPSDisabledDialog() {
        if (isFinishing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.AppTheme_Dialog);

        builder.setTitle(this.getTranslation("4036.App_locationDialogTitle"))
                .setMessage(this.getTranslation("4337.App_enableGPSMessage"))
                .setCancelable(false)
                .setNegativeButton(this.getTranslation("4339.App_noButton"), null)
                .setPositiveButton(this.getTranslation("4338.App_yesButton"), (dialog, id) -> openLocationSettings());

        AlertDialog alert = builder.create();
        alert.show();

        return;
    }

    private void openLocationSettings() {
        // The flag is set before leaving, so onResume retries the location lookup when the user
        // comes back.
        this.didOpenLocationSettings = true;
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
