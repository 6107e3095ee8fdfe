/*
 * Base fragment that sends common UI work to its host activity. Navigation, loaders, bottom
 * navigation, back handling and account refreshes are forwarded only when the host is the matching
 * activity type, and do nothing otherwise. Every activity started for a result goes through one
 * launcher registered at construction. Each launch method first stores an OnActivityResult
 * callback, which receives the next result and is then cleared. Extras go through SDBundleHandler
 * under the concrete class name, while preferences and locale data come from the
 * ApplicationPreference and LocaleHandler instances.
 */
package app.nl.galralix.base.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.nl.galralix.MainActivity;
import app.nl.galralix.base.activities.SDMainBaseActivity;
import app.nl.galralix.extension.ActivityExtensionKt;
import app.nl.galralix.features.payment.PaymentActivity;
import app.nl.galralix.interfaces.CitySelectHelper;
import app.nl.galralix.interfaces.DateFormatHelper;
import app.nl.galralix.interfaces.KeyboardListener;
import app.nl.galralix.interfaces.LauncherHelper;
import app.nl.galralix.interfaces.LocaleHelper;
import app.nl.galralix.interfaces.OnActivityResult;
import app.nl.galralix.interfaces.OnPermissionRequestCallback;
import app.nl.galralix.interfaces.TabBarFragment;
import app.nl.galralix.interfaces.UIHelper;
import app.nl.galralix.interfaces.ViewInitializable;
import app.nl.galralix.interfaces.WhatsAppHelper;
import app.nl.galralix.models.bundle.CitySelectBundle;
import app.nl.galralix.models.bundle.HotelsFiltersActivityBundle;
import app.nl.galralix.models.bundle.LmdFiltersActivityBundle;
import app.nl.galralix.models.bundle.TagCloudActivityBundle;
import app.nl.galralix.models.resources.BaseResource;
import app.nl.galralix.models.resources.CityResource;
import app.nl.galralix.models.resources.ErrorType;
import app.nl.galralix.modules.view.ViewMeasurement;
import app.nl.galralix.services.rest.service.SDCallback;
import app.nl.galralix.services.rest.service.SDResponse;
import app.nl.galralix.utils.bundlestorage.SDBundleHandler;
import app.nl.galralix.utils.dateFormatter.SDDateFormatter;
import app.nl.galralix.utils.localehandler.LocaleHandler;
import app.nl.galralix.utils.preference.ApplicationPreference;
import app.nl.galralix.view.MainViewButton;
import app.nl.galralix.view.measurements.SDViewMeasurement;

import java.util.ArrayList;

import javax.annotation.Nullable;

import retrofit2.Call;

public abstract class SDBaseFragment extends Fragment implements KeyboardListener, WhatsAppHelper,
        CitySelectHelper, UIHelper, DateFormatHelper, LocaleHelper, LauncherHelper, ViewInitializable {

    public final static int NEARBY = 1;
    public final int FLOATING_ACTION_BUTTON_HEIGHT = 72;
    public final int BOTTOM_NAVIGATION_HEIGHT = 56;
    /**
     * Shared by every launch method, and only one callback is held at a time, so a second launch
     * before the first result arrives replaces the first callback.
     */
    public ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * setCityBundle refills this list in place rather than replacing it.
     */
    protected ArrayList<CityResource> bundleCities = new ArrayList<>();
    protected String[] permissions;
    /**
     * Holds the last value passed to showBottomNavigation, even when no MainActivity applied it.
     */
    protected boolean isBottomNavigationVisible = true;
    /**
     * One-shot callback for activityResultLauncher, set by the launch methods and cleared after
     * each result.
     */
    protected OnActivityResult onActivityResult;
    protected OnPermissionRequestCallback onPermissionRequestCallback;

    public SDBaseFragment() {
        // Registering in the constructor meets the AndroidX rule that result launchers be
        // registered before the fragment is created; registering later throws
        // IllegalStateException.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (onActivityResult != null) {
                            onActivityResult.onResult(result);
                        }
                        // Cleared even when no callback was set, so a result reaches a callback at
                        // most once and a stale callback cannot fire for a later launch.
                        onActivityResult = null;
                    }
                });
    }

    protected SDViewMeasurement getMeasurements(View view) {
        return new SDViewMeasurement(view);
    }

    /**
     * Copies the elements, so later changes to the caller's list do not reach bundleCities; a null
     * list throws from addAll after the old contents are already cleared.
     */
    public void setCityBundle(ArrayList<CityResource> cities) {
        bundleCities.clear();
        bundleCities.addAll(cities);
    }

    protected int getCountryCode() {
        return LocaleHandler.Companion.getInstance().getCountryCode();
    }
    protected SDDateFormatter getSDDateFormatter() {
        return SDDateFormatter.INSTANCE;
    }
    /**
     * The scope is the runtime class name, not this instance, so two instances of the same
     * subclass use the same name; the put and get helpers below use the same scope.
     */
    @Nullable
    protected Object getExtra(String key) {
        return SDBundleHandler.INSTANCE.getExtra(getClass().getName(), key);
    }
    protected void putExtra(String key, Object value) {
        SDBundleHandler.INSTANCE.putExtra(getClass().getName(), key, value);
    }
    protected void putBoolean(String key, boolean value) {
        SDBundleHandler.INSTANCE.putBoolean(getClass().getName(), key, value);
    }
    protected boolean getBooleanExtra(String key) {
        return SDBundleHandler.INSTANCE.getBoolean(getClass().getName(), key);
    }
    protected String getStringExtra(String key) {
        return SDBundleHandler.INSTANCE.getString(getClass().getName(), key);
    }
    protected <T> T getPrefModelObject(String key, Class<T> classObj) {
        return ApplicationPreference.Companion.getInstance().getModelObject(key, classObj);
    }
    protected <T> ArrayList<T> getPrefModelObjectArray(String key, Class<T> classObj) {
        return ApplicationPreference.Companion.getInstance().getModelObjectArrayList(key, classObj);
    }
    protected void setPrefObject(String key, ArrayList<? extends BaseResource> value) {
        ApplicationPreference.Companion.getInstance().set(key, value);
    }
    protected void setPrefBoolean(String key, boolean value) {
        ApplicationPreference.Companion.getInstance().setValue(key, value);
    }
    protected boolean getPrefBoolean(String key, boolean defaultValue) {
        return ApplicationPreference.Companion.getInstance().getBoolean(key, defaultValue);
    }
    /**
     * Same as the two-argument form with false as the default.
     */
    protected boolean getPrefBoolean(String key) {
        return ApplicationPreference.Companion.getInstance().getBoolean(key, false);
    }

    /**
     * A null call is ignored and the callback never runs. The response handler is built with the
     * current activity, which is null while the fragment is detached.
     */
    protected void enqueueCall(Call call, SDCallback sdCallback) {
        if (call != null) {
            call.enqueue(SDResponse.Companion.create(getActivity(), sdCallback));
        }
    }

    /**
     * Returns null when the fragment is detached or hosted by any other activity type; the
     * forwarding methods below check this and then do nothing.
     */
    public MainActivity getMainActivityReference() {
        return (getActivity() != null && getActivity() instanceof MainActivity) ?
                (MainActivity) getActivity() :
                null;
    }

    protected PaymentActivity getPaymentActivityReference() {
        return (getActivity() != null && getActivity() instanceof PaymentActivity) ?
                (PaymentActivity) getActivity() :
                null;
    }

    protected SDMainBaseActivity getSDMainBaseActivityReference() {
        return (getActivity() != null && getActivity() instanceof SDMainBaseActivity) ?
                (SDMainBaseActivity) getActivity() :
                null;
    }

    @Override
    public int getStatusBarHeight() {
        return ViewMeasurement.INSTANCE.getStatusBarHeight();
    }

    protected MainViewButton getMainViewButton() {
        if (getMainActivityReference() != null) {
            return getMainActivityReference().getViewButton();
        }
        return null;
    }
    /**
     * True only when statusCode equals one of the five ErrorType constants; any other value gives
     * false.
     */
    protected boolean isHttpErrorStatusCode(int statusCode) {
        return (
                statusCode == ErrorType.INTERNAL_ERROR ||
                statusCode == ErrorType.BAD_GATEWAY ||
                statusCode == ErrorType.SERVICE_UNAVAILABLE ||
                statusCode == ErrorType.GATEWAY_TIMEOUT ||
                statusCode == ErrorType.HTTP_NOT_SUPPORTED
        );
    }
    protected void showBottomNavigation(boolean show) {
        if (getMainActivityReference() != null) {
            getMainActivityReference().showBottomNavigation(show);
        }
        // Set after forwarding, whether or not a MainActivity was found.
        isBottomNavigationVisible = show;
    }

    protected void navigateTo(String url) {
        if (getMainActivityReference() != null) {
            getMainActivityReference().navigateTo(url);
        }
    }

    /**
     * A TabBarFragment inside MainActivity passes itself to the activity's showLoader. Any other
     * case, including a TabBarFragment hosted elsewhere, falls back to the SDMainBaseActivity
     * loader, and with neither host nothing happens.
     */
    public void showLoader() {
        if (this instanceof TabBarFragment && getMainActivityReference() != null) {
            getMainActivityReference().showLoader(this);
        }
        else if (getSDMainBaseActivityReference() != null) {
            getSDMainBaseActivityReference().showLoader();
        }
    }
    public void hideLoader() {
        if (this instanceof TabBarFragment && getMainActivityReference() != null) {
            // Skipped while MainActivity is finishing; the else branch is then not tried either,
            // because the outer condition already matched.
            if (!getMainActivityReference().isFinishing()) {
                getMainActivityReference().hideLoader(this);
            }
        }
        else if (getSDMainBaseActivityReference() != null) {
            getSDMainBaseActivityReference().hideLoader();
        }
    }
    protected void setDivertOnBackPressed(boolean divert) {
        if (getMainActivityReference() != null) {
            getMainActivityReference().setDivertOnBackPressed(divert);
        }
    }

    /**
     * Both member-change hooks only refresh the account overview list, through MainActivity when
     * it hosts this fragment.
     */
    protected void changedMemberPhoneNumber() {
        updateAccountOverviewList();
    }

    protected void changedMemberAddress() {
        updateAccountOverviewList();
    }

    protected void updateAccountOverviewList() {
        if (getMainActivityReference() != null) {
            getMainActivityReference().updateAccountOverviewList();
        }
    }

    /**
     * The callback is stored before launching so the result handler from the constructor finds it;
     * requireActivity throws IllegalStateException if the fragment is not attached.
     */
    protected void launchCitySelect(CitySelectBundle citySelect, OnActivityResult onActivityResult) {
        this.onActivityResult = onActivityResult;
        if (activityResultLauncher != null) {
            activityResultLauncher.launch(createCitySelectIntent(requireActivity(), citySelect));
        }
    }

    protected void launchNearbySearchActivity(TagCloudActivityBundle bundle, OnActivityResult onActivityResult) {
        this.onActivityResult = onActivityResult;
        if (activityResultLauncher != null) {
            activityResultLauncher.launch(createNearbySearchActivityIntent(requireActivity(), bundle));
            // The open transition runs right after launch, on the host activity; the city select
            // and location settings launches do not run it.
            ActivityExtensionKt.animateOpenTransition(requireActivity());
        }
    }

    protected void launchLmdFiltersActivity(LmdFiltersActivityBundle bundle, OnActivityResult onActivityResult) {
        this.onActivityResult = onActivityResult;
        if (activityResultLauncher != null) {
            activityResultLauncher.launch(createLMDFiltersActivityIntent(requireActivity(), bundle));
            ActivityExtensionKt.animateOpenTransition(requireActivity());
        }
    }

    protected void launchHotelsFiltersActivity(HotelsFiltersActivityBundle bundle, OnActivityResult onActivityResult) {
        this.onActivityResult = onActivityResult;
        if (activityResultLauncher != null) {
            activityResultLauncher.launch(createHotelsFiltersActivityIntent(requireActivity(), bundle));
            ActivityExtensionKt.animateOpenTransition(requireActivity());
        }
    }

    protected void launchLocationSourceSettingsActivity(OnActivityResult onActivityResult) {
        this.onActivityResult = onActivityResult;
        if (activityResultLauncher != null) {
            // Opens the system location source settings screen, and the stored callback gets the
            // result when that screen returns.
            activityResultLauncher.launch(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }

    /**
     * Delegates to the two-argument overload with null as the second argument.
     */
    protected String getFilteredTranslation(String key) {
        return getFilteredTranslation(key, null);
    }

    public void showStatusBarOverlay() {
        if (getSDMainBaseActivityReference() != null) {
            Window mWindow = getSDMainBaseActivityReference().getWindow();
            if (mWindow != null) {
                // Clearing and then re-adding FLAG_TRANSLUCENT_STATUS leaves it set alongside
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, so content lays out under a transparent
                // status bar.
                mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                mWindow.setStatusBarColor(Color.TRANSPARENT);
                showLightStatusBarIcon(true);
            }
        }
    }

    public void hideStatusBarOverlay() {
        if (getSDMainBaseActivityReference() != null) {
            Window mWindow = getSDMainBaseActivityReference().getWindow();
            if (mWindow != null) {
                // Only the translucent flag is cleared here; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, if
                // added by showStatusBarOverlay, stays set.
                mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                mWindow.setStatusBarColor(Color.TRANSPARENT);
                showLightStatusBarIcon(true);
            }
        }
    }

    /**
     * Passing true requests the light status bar appearance, in which the system draws dark icons.
     * Nothing happens when there is no SDMainBaseActivity host, no window or no insets controller.
     */
    public void showLightStatusBarIcon(boolean light) {
        if (getSDMainBaseActivityReference() != null) {
            Window mWindow = getSDMainBaseActivityReference().getWindow();
            if (mWindow != null) {
                WindowInsetsControllerCompat windowInsetsController =
                        ViewCompat.getWindowInsetsController(mWindow.getDecorView());
                if (windowInsetsController != null) {
                    windowInsetsController.setAppearanceLightStatusBars(light);
                }
            }
        }
    }

    @Override
    public FragmentActivity getWhatsAppActivity() {
        // Null while the fragment is not attached to an activity.
        return getActivity();
    }

    /**
     * Default hooks for subclasses to override: an empty title, no back handling, no tab selection
     * handling, and true from updateLanguage.
     */
    public String getTitle() {
        return "";
    }
    public void onBackPressed() {}
    public void onNavigationTabSelected() {}
    public boolean updateLanguage() {
        return true;
    }
}
