/*
 * Guides a first launch through two onboarding steps, location and then notifications, before
 * opening the main screen. Each step fetches its texts from the server through loadData and shows
 * them with updateUIComponents, and the mRequestNotification flag decides whether the action and
 * cancel buttons act on location or on notifications. Granting location leads through
 * useCurrentLocation to the nearest open city, while declining, or a location that cannot be
 * found, leads to city selection, whose result returns through onActivityResult. Both paths reach
 * showRequestNotificationView, and accepting or ignoring notifications stores the firstTime flag,
 * opens the main screen with the saved url and closes this activity.
 */
package app.nl.galralix;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import app.nl.galralix.models.bundle.MainActivityBundle;
import app.nl.galralix.models.resources.CityResource;
import app.nl.galralix.selectlanguage.fragments.SelectLanguageDialogFragment;
import app.nl.galralix.selectlanguage.models.LanguageDialogFragmentProperties;
import app.nl.galralix.selectlanguage.models.LocalItem;
import app.nl.galralix.selectlanguage.models.SplashScreenResponse;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.services.LoaderService;
import app.nl.galralix.services.LocationService;
import app.nl.galralix.services.LoginManager;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.services.rest.service.SDCallback;
import app.nl.galralix.utils.constant.RequestCode;
import app.nl.galralix.utils.localehandler.LocaleHandler;
import app.nl.galralix.utils.localehandler.constants.LocaleConstant;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FirstBootActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Request code passed to the Play services error dialog; no result for it is handled in this
     * activity.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    @BindView(R.id.txt_permission_title)
    TextView mPermissionTitle;
    @BindView(R.id.txt_permission_message)
    TextView mPermissionMessage;
    @BindView(R.id.img_status)
    ImageView mStatusImage;
    @BindView(R.id.wrapper_logo)
    LinearLayout mLogoWrapper;
    @BindView(R.id.ll_button_wrapper)
    LinearLayout mButtonWrapper;
    @BindView(R.id.ll_permission_wrapper)
    LinearLayout mPermissionWrapper;
    @BindView(R.id.btn_action)
    AppCompatButton mActionButton;
    @BindView(R.id.btn_cancel)
    AppCompatButton mCancelButton;
    @BindView(R.id.language_button_main_view)
    LinearLayout mLanguageButtonMainView;
    /**
     * Looked up by hand rather than bound; it is shown while the activity is paused and hidden on
     * resume.
     */
    private FrameLayout mOverlay;
    @BindView(R.id.language_button)
    ImageButton mLanguageButton;
    private LocationService locationService;
    /**
     * Set when the location settings screen is opened from the GPS dialog, so that onResume
     * retries the location lookup once on return.
     */
    private boolean didOpenLocationSettings;
    /**
     * Filled by loadCities; it stays empty until that request returns, and may become null if the
     * response holds no list.
     */
    private ArrayList<CityResource> mCities = new ArrayList<>();
    /**
     * Cities keyed by their distance in metres from the current location, so the first entry is
     * the nearest; cities at exactly the same distance share one key and only the last one put
     * remains.
     */
    private final TreeMap<Float, CityResource> mSortedCities = new TreeMap<>();
    /**
     * False during the location step and true once the notification step starts; the action and
     * cancel buttons branch on it.
     */
    private boolean mRequestNotification = false;
    private Animation mAnimFadeIn, mAnimFadeOut;
    /**
     * Last texts received from the server; null until the first loadData call succeeds, and while
     * it is null the cancel dialogs and the language picker do nothing.
     */
    private SplashScreenResponse splashScreenResponse;
    private ActivityResultLauncher<String> notificationPermissionLauncher;
    /**
     * The step whose texts were last requested, reused to reload them after a language change.
     */
    private String splashScreenView = "location";
    /**
     * Url handed in by the launcher; it is carried across recreation and passed on to the main
     * screen.
     */
    private String mUrl = null;

    @Override
    protected void onCreate(final Bundle savedState) {
        super.onCreate(savedState);

        setContentView(R.layout.activity_first_boot);

        ButterKnife.bind(this);

        initAnimation();
        // On a fresh start the url comes from the launching intent, and after recreation from the
        // state written in onSaveInstanceState.
        if (savedState == null) {
            mUrl = getIntent().getStringExtra("url");
        } else {
            mUrl = savedState.getString("url");
        }

        mOverlay = findViewById(R.id.overlay);
        locationService = new LocationService(this);
        // Starts the location step: the city list and the step's texts are requested at once.
        showRequestLocationView();

        checkPlayServices();
        registerDevice();
        // Must run here because an activity result launcher has to be registered before the
        // activity is started.
        registerNotificationPermissionLauncher();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registered only while resumed; onPause unregisters it.
        BusProvider.getInstance().register(this);

        if (locationService != null) locationService.resumeLocationUpdatesIfNeeded();

        // Back from the location settings screen: the flag is cleared first so that later resumes
        // do not retry, then the location lookup runs again behind the loader.
        if (didOpenLocationSettings) {
            didOpenLocationSettings = false;
            LoaderService.getInstance().show(this);
            useCurrentLocation();
        }

        if (mOverlay != null)
            mOverlay.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();

        BusProvider.getInstance().unregister(this);
        LoaderService.getInstance().hide(this);
        locationService.pauseLocationUpdates();

        // Covers the content while paused, unless the activity is closing; onResume removes it.
        if (mOverlay != null && !isFinishing()) {
            mOverlay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle saveStates) {
        super.onSaveInstanceState(saveStates);
        // Keeps the url across recreation; onCreate reads it back.
        saveStates.putString("url", mUrl);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items, so the options menu stays empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A logged-in member who must change the password leaves the result unhandled.
        if (LoginManager.getInstance().isLoggedIn()) {
            if (LoginManager.getInstance().getMember().needToAlterPassword()) {
                return;
            }
        }

        // SELECT_CITY is the code openCitySelect passes to LocationActivity.launch. OK moves on to
        // the notification step. Cancel opens the main screen without a bundle and closes this one.
        if (requestCode == RequestCode.SELECT_CITY) {
            if (resultCode == Activity.RESULT_OK) {
                showRequestNotificationView();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                launchMain(null);
                finish();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request with code LOCATION_PERMISSION_REQUEST_CODE is handled here. An empty
        // grant array counts as denied and shows the settings dialog.
        if (requestCode == LocationService.LOCATION_PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // User gave permission to use the location, request it.
                useCurrentLocation();
            } else {
                showAlertDialogNoGps();
            }
        }
    }

    /**
     * Shows the Play services error dialog when the services are missing but the user can fix the
     * problem; when the error cannot be resolved by the user, the activity closes.
     */
    private void checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(this, result, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                finish();
            }
        }
    }

    private void initAnimation() {
        mAnimFadeIn = AnimationUtils.loadAnimation(this, R.anim.view_fade_in);
        mAnimFadeOut = AnimationUtils.loadAnimation(this, R.anim.view_fade_out);
    }

    /**
     * Both requests run asynchronously; the cities are needed later, when a location is matched to
     * a city.
     */
    private void showRequestLocationView() {
        this.loadCities();
        this.loadData("location");
    }

    /**
     * Switches to the notification step: the flag changes what the buttons do, and the permission
     * block fades out, swaps its image when the fade ends, then fades back in while the new texts
     * load.
     */
    private void showRequestNotificationView() {
        this.loadData("notification");
        mRequestNotification = true;
        mAnimFadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mStatusImage.setImageResource(R.drawable.ic_onboarding_notfication);
                mPermissionWrapper.startAnimation(mAnimFadeIn);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mPermissionWrapper.startAnimation(mAnimFadeOut);
    }

    /**
     * The caller's url travels as an extra and is later handed to the main screen.
     */
    public static void launch(AppCompatActivity context, String url) {
        Intent intent = new Intent(context, FirstBootActivity.class);
        intent.putExtra("url", url);

        context.startActivity(intent);
    }

    @OnClick(R.id.btn_action)
    public void onActionButtonClicked() {
        if (mRequestNotification) {
            acceptNotificationRequest();
        } else {
            requestLocationPermission();
        }
    }

    @OnClick(R.id.btn_cancel)
    public void onCancelButtonClicked() {
        if (mRequestNotification) {
            showCancelNotificationConfirmationDialog();
        } else {
            showCancelLocationConfirmationDialog();
        }
    }

    @OnClick(R.id.language_button)
    public void onLanguageButtonClicked() {
        // The language button's height is passed to the dialog; the dialog opens only once texts,
        // including the language list, have arrived.
        var layoutParams = this.mLanguageButton.getLayoutParams();
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (splashScreenResponse != null) {
            var dialogFragmentProperties =
                    new LanguageDialogFragmentProperties(splashScreenResponse, layoutParams.height, i -> {
                        LoaderService.getInstance().show(this);
                        // After the locale is updated, the texts of the step last shown are
                        // fetched again so that they appear in the new language, for example
                        // "notification" once the location step is done.
                        LocaleHandler.Companion.getInstance().updateLocale(i.getKey(), true, res -> {
                            LoaderService.getInstance().hide(this);
                            loadData(this.splashScreenView);
                            return null;
                        });
                    });
            new SelectLanguageDialogFragment(dialogFragmentProperties).show(fragmentManager, "SELECT_LANGUAGE_DIALOG FRAGMENT");
        }
    }

    /**
     * Fetches the texts for the given step and remembers the step for later reloads. The selected
     * city's unique value is sent when known, otherwise an empty string. The loader shown here is
     * hidden in updateUIComponents, or at once for a response without a body or a failure.
     */
    private void loadData(String splashScreenView) {
        this.splashScreenView = splashScreenView;
        LoaderService.getInstance().show(this);
        CityResource selectedCity = Application.getModelObject("selectedCity", CityResource.class);
        var cityUnique = selectedCity != null && selectedCity.getUnique() != null ? selectedCity.getUnique() : "";

        Call<SplashScreenResponse> callback = RestService.getSDEndPoint().getSplashScreen(splashScreenView, cityUnique);
        enqueueCall(callback, new SDCallback<>() {
            @Override
            public void onResponse(Call<SplashScreenResponse> call, Response<SplashScreenResponse> response) {
                SplashScreenResponse body = response.body();
                // A response without a body leaves the previous texts in place.
                if (body != null) {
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
     * Fills the labels from the stored response, then hides the loader that loadData showed.
     */
    private void updateUIComponents() {
        mPermissionTitle.setText(this.splashScreenResponse.getTitle());
        mPermissionMessage.setText(this.splashScreenResponse.getDescription());
        mActionButton.setText(this.splashScreenResponse.getPermissionButtonTitle());
        mCancelButton.setText(this.splashScreenResponse.getNotNowButtonTitle());

        updateLanguageButtonIcon();

        LoaderService.getInstance().hide(this);
    }

    private void updateLanguageButtonIcon() {
        // Each language marked selected sets the icon, so if several are selected the last one
        // wins; with none selected the icon is unchanged.
        for (LocalItem localItem : splashScreenResponse.getAvailableLanguages()) {
            if (localItem.getSelected()) {
                if (mLanguageButton != null) {
                    this.mLanguageButton.setImageResource(this.getLanguageIcon(localItem));
                }
            }
        }
    }

    /**
     * Returns the icon mapped to the language key in the supported-languages table, falling back
     * to ic_flag_nl when the key is not listed; for example, a key missing from the table yields
     * ic_flag_nl.
     */
    private int getLanguageIcon(LocalItem localItem) {
        var imageResource = R.drawable.ic_flag_nl;
        for (Map.Entry<String, Integer> entry : LocaleConstant.INSTANCE.getSupportedLanguages().entrySet()) {
            if (entry.getKey().equals(localItem.getKey())) {
                imageResource = entry.getValue();
            }
        }
        return imageResource;
    }

    private void requestLocationPermission() {
        locationService.requestLocationPermissions();
    }

    /**
     * Skips notifications: it stores firstTime as false and, unlike the accept path, also fades
     * out and hides the logo before opening the main screen. Clearing the fade-out listener keeps
     * this fade from running the image swap and fade-in set by showRequestNotificationView.
     */
    private void ignoreNotificationRequest() {
        // Hide layouts with animations.
        mAnimFadeOut.setAnimationListener(null);
        mPermissionWrapper.startAnimation(mAnimFadeOut);
        mButtonWrapper.startAnimation(mAnimFadeOut);
        mLogoWrapper.startAnimation(mAnimFadeOut);
        mPermissionWrapper.setVisibility(View.GONE);
        mButtonWrapper.setVisibility(View.GONE);
        mLogoWrapper.setVisibility(View.GONE);

        Application.set("firstTime", false);

        // The bundle carries only the url; its other two values are null.
        launchMain(new MainActivityBundle(null, mUrl, null));
        finish();
    }

    private void registerNotificationPermissionLauncher() {
        // The grant result is ignored: whether the permission is granted or denied, the flow
        // continues to afterNotificationPermissionSet.
        notificationPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                isGranted -> {
                    afterNotificationPermissionSet();
                });
    }

    private void acceptNotificationRequest() {
        // The runtime notification permission exists only from API 33 (TIRAMISU); on older systems
        // the flow moves on without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS);
        } else {
            afterNotificationPermissionSet();
        }
    }

    /**
     * End of the accept path, reached whether or not the permission was granted: it fades out and
     * hides the permission and button blocks, stores firstTime as true and opens the main screen
     * with the url.
     */
    private void afterNotificationPermissionSet() {
        // Hide layouts with animations.
        mAnimFadeOut.setAnimationListener(null);
        mPermissionWrapper.startAnimation(mAnimFadeOut);
        mButtonWrapper.startAnimation(mAnimFadeOut);
        mPermissionWrapper.setVisibility(View.GONE);
        mButtonWrapper.setVisibility(View.GONE);

        Application.set("firstTime", true);

        launchMain(new MainActivityBundle(null, mUrl, null));
        finish();
    }

    private void showCancelNotificationConfirmationDialog() {

        // Without server texts there is nothing to put in the dialog, so the tap is ignored.
        if (this.splashScreenResponse == null) {
            return;
        }
        // Not cancelable, so the user must choose allow, which asks for the permission again, or
        // ignore, which skips notifications.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppTheme_Dialog);
        builder.setTitle(this.splashScreenResponse.getAlert().getTitle())
                .setMessage(this.splashScreenResponse.getAlert().getMessage())
                .setCancelable(false)
                .setPositiveButton(this.splashScreenResponse.getAlert().getAllowButtonText(), (dialog, which) -> acceptNotificationRequest())
                .setNegativeButton(this.splashScreenResponse.getAlert().getIgnoreButtonText(), (dialog, which) -> ignoreNotificationRequest());

        builder.create().show();
    }

    /**
     * Uses the same dialog texts as the notification case; allow asks for location permission
     * again, and ignore opens manual city selection.
     */
    private void showCancelLocationConfirmationDialog() {
        if (this.splashScreenResponse == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppTheme_Dialog);
        builder.setTitle(this.splashScreenResponse.getAlert().getTitle())
                .setMessage(this.splashScreenResponse.getAlert().getMessage())
                .setCancelable(false)
                .setPositiveButton(this.splashScreenResponse.getAlert().getAllowButtonText(), (dialog, which) -> requestLocationPermission())
                .setNegativeButton(this.splashScreenResponse.getAlert().getIgnoreButtonText(), (dialog, which) -> openCitySelect());

        builder.create().show();
    }

    /**
     * Go to city selection
     */
    private void openCitySelect() {
        // The result comes back in onActivityResult under RequestCode.SELECT_CITY.
        LocationActivity.launch(this, RequestCode.SELECT_CITY);
    }

    private void registerDevice() {
        // Registers the device token with a null argument each time this screen is created.
        LoginManager.getInstance().registerDeviceToken(null);
    }

    private void loadCities() {
        // No loader is shown for this request; on failure only the loader is hidden, and mCities
        // stays as it was.
        Call<CityResource> callback = RestService.getSDEndPoint().getCities(false);

        callback.enqueue(new Callback<>() {
            @Override
            public void onResponse(Call<CityResource> call, Response<CityResource> response) {
                if (response.body() == null) {
                    return;
                }
                mCities = response.body().getCities();
                // Only a non-empty list is shared through Application under "cities".
                if (mCities != null && mCities.size() > 0) {
                    Application.set("cities", mCities);
                }
            }

            @Override
            public void onFailure(Call<CityResource> call, Throwable t) {
                LoaderService.getInstance().hide(FirstBootActivity.this);
            }
        });
    }

    /**
     * Stores the coordinates as "latitude,longitude", then picks the nearest city that is not
     * opening soon. Example: A at 1200 m and opening soon, B at 3400 m and open, gives B; if every
     * city is opening soon, the loop stops at the farthest one.
     */
    private void selectCityForLocation(Location curLoc) {
        Application.set("current_location_coordinates", curLoc.getLatitude() + "," + curLoc.getLongitude());
        // Without a city list the coordinates are still saved, but no city is chosen and the
        // location step stays on screen.
        if (mCities == null) {
            return;
        }
        for (CityResource city : mCities) {
            mSortedCities.put(curLoc.distanceTo(city.getLocation().getLocation()), city);
        }

        Map.Entry<Float, CityResource> entry = mSortedCities.firstEntry();
        if (entry == null) {
            return;
        }
        CityResource city = entry.getValue();

        int i = 0;
        // The check i + 1 < size keeps ++i inside the map, and Iterables.get walks the entries in
        // ascending distance order to reach position i.
        while (city.isOpeningSoon() && i + 1 < mSortedCities.size()) {
            Map.Entry<Float, CityResource> nextEntry = Iterables.get(mSortedCities.entrySet(), ++i);
            city = nextEntry.getValue();
        }
        Application.set("selectedCity", city);
        showRequestNotificationView();
    }


    /**
     * Gets the position when canUseGPS allows it; otherwise it asks for permission again if GPS is
     * on, or offers to turn GPS on.
     */
    private void useCurrentLocation() {
        if (locationService.canUseGPS()) {
            LoaderService.getInstance().show(this);
            locationService.getCurrentLocation(location -> {
                LoaderService.getInstance().hide(this);
                // A null location means none could be found, so the user is offered a manual city
                // search.
                if (location == null) {
                    showLocationNotFoundAlert();
                } else {
                    selectCityForLocation(location);
                }
            });
        } else {
            // Hides the loader that onResume may have shown before returning from settings.
            LoaderService.getInstance().hide(this);
            if (locationService.isGPSEnabled()) {
                requestLocationPermission();
            } else {
                showGPSDisabledDialog();
            }
        }
    }

    /**
     * Shown when location permission is denied; the settings button starts the location settings
     * screen for a result under RequestCode.LOCATION_SETTINGS.
     */
    private void showAlertDialogNoGps() {
        // No dialog is attached to an activity that is already finishing.
        if (isFinishing()) {
            return;
        }

        new AlertDialog.Builder(this, R.style.AppTheme_Dialog)
                .setTitle(getTranslation("4036.App_locationDialogTitle"))
                .setMessage(getTranslation("4037.App_locationDialogMessage"))
                .setNegativeButton(getTranslation("3922.App_dialogButtonBack"), (dialog, id) -> dialog.dismiss())
                .setPositiveButton(getTranslation("4035.App_goToSettings"), (dialog, id) ->
                        startActivityForResult(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), RequestCode.LOCATION_SETTINGS)
                )
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * Back dismisses the dialog; the search button opens city selection, whose result returns to
     * onActivityResult.
     */
    private void showLocationNotFoundAlert() {
        if (isFinishing()) {
            return;
        }

        new AlertDialog.Builder(this, R.style.AppTheme_Dialog)
                .setTitle(getTranslation("6453.App_locationNotFoundAlertTitle"))
                .setMessage(getTranslation("6454.App_locationNotFoundAlertMessage"))
                .setNegativeButton(getTranslation("3922.App_dialogButtonBack"), (dialog, id) -> dialog.dismiss())
                .setPositiveButton(
                        getTranslation("6455.App_locationNotFoundAlertSearchButtonTitle"),
                        ((dialog, which) -> openCitySelect())
                )
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * No just closes the dialog; yes goes to openLocationSettings.
     */
    private void showGPSDisabledDialog() {
        if (isFinishing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppTheme_Dialog);
        builder.setTitle(getTranslation("4036.App_locationDialogTitle"))
                .setMessage(getTranslation("4337.App_enableGPSMessage"))
                .setCancelable(false)
                .setNegativeButton(getTranslation("4339.App_noButton"), null)
                .setPositiveButton(getTranslation("4338.App_yesButton"), (dialog, which) -> openLocationSettings());

        builder.create().show();
    }

    /**
     * The flag is set before leaving so that onResume knows to retry the location lookup; the
     * settings screen is started without a result.
     */
    private void openLocationSettings() {
        this.didOpenLocationSettings = true;
        startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
