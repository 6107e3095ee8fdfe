/*
 * Gives every subclass activity a key/value store scoped to its own runtime class name through
 * `SDBundleHandler`, plus model objects read from `ApplicationPreference`, loader show/hide, and
 * launchers for other activities and permission requests. All activity launches go through one
 * shared result launcher, and all permission requests go through one permission launcher. Each
 * launch method stores its caller's callback in a single field just before launching, so a second
 * launch made before the first answer arrives replaces the first caller's callback. Both launchers
 * are created as property initialisers, that is, during construction, before any lifecycle
 * callback.
 */
package app.nl.galralix.base.activities

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.provider.Settings
import android.view.Window
import android.view.WindowManager

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat

import app.nl.galralix.Application
import app.nl.galralix.R
import app.nl.galralix.SplashActivity
import app.nl.galralix.interfaces.AccountHelper
import app.nl.galralix.interfaces.CitySelectHelper
import app.nl.galralix.interfaces.LauncherHelper
import app.nl.galralix.interfaces.LocaleHelper
import app.nl.galralix.interfaces.OnActivityResult
import app.nl.galralix.interfaces.OnPermissionRequestCallback
import app.nl.galralix.models.bundle.CitySelectBundle
import app.nl.galralix.models.bundle.InspirationFiltersActivityBundle
import app.nl.galralix.models.resources.BaseResource
import app.nl.galralix.models.resources.login.MemberResource
import app.nl.galralix.modules.launchers.IntentLauncher
import app.nl.galralix.services.LoaderService
import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.bundlestorage.SDBundleHandler
import app.nl.galralix.utils.dateFormatter.SDDateFormatter
import app.nl.galralix.utils.localehandler.LocaleHandler
import app.nl.galralix.utils.preference.ApplicationPreference

abstract class SDMainBaseActivity : AppCompatActivity(), CitySelectHelper,
    LauncherHelper,
    LocaleHelper,
    AccountHelper {

    /**
     * This is read by the result launcher's callback when a result arrives. If it is null at that
     * point, the result is dropped.
     */
    protected var onActivityResult: OnActivityResult? = null
    /**
     * Holds the closure built by `requestPermission`, which captures that call's requested
     * permissions and its callback.
     */
    private var onPermissionResult: ((Map<String, Boolean>) -> Unit)? = null

    companion object {
        /**
         * The static forms take an explicit class name, so code without an instance can read or
         * write any activity's slot.
         */
        fun putExtra(className: String, key: String, obj: Any?) {
            SDBundleHandler.putExtra(className, key, obj)
        }
        fun getExtra(className: String, key: String): Any? {
            return SDBundleHandler.getExtra(className, key)
        }
        fun <T> getPrefModelObject(key: String, clazz: Class<T>): T? {
            return ApplicationPreference.getInstance().getModelObject(key, clazz)
        }

        fun clearItem(className: String, key: String) {
            SDBundleHandler.clearItem(className, key)
        }
    }

    /**
     * Registration happens at construction, which the Activity Result API requires: registering
     * once the activity is STARTED throws.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result: ActivityResult -> onActivityResult?.onResult(result) }
    private val requestPermission: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()) { permissions -> onPermissionResult?.invoke(permissions) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Turns off system-window fitting before `super.onCreate`, so content draws behind the
        // system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        val isSplashActivity = this is SplashActivity
    }

    open fun onLanguageChange() {}

    protected open fun modifyScreenOrientation() {
        // Phones are locked to portrait. Tablets keep their orientation, and the window is not
        // resized when the soft keyboard opens.
        if (!Application.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            val window: Window? = window
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
    }

    protected open fun getFilteredTranslation(text: String): String {
        return LocaleHandler.getInstance().getFilteredTranslation(text, null)
    }

    protected open fun getSDDateFormatter(): SDDateFormatter {
        return SDDateFormatter
    }

    open fun onPlanningChange() {
    }

    protected open fun putBoolean(key: String, value: Boolean) {
        // The key is scoped by the concrete subclass name. Different activity classes never
        // collide on a key, but two instances of the same class share values.
        SDBundleHandler.putBoolean(this.javaClass.name, key, value)
    }

    /**
     * When `value` is omitted, -1 is stored.
     */
    protected open fun putInt(key: String, value: Int = -1) {
        SDBundleHandler.putInt(this.javaClass.name, key, value)
    }

    protected open fun getBoolean(key: String): Boolean {
        return SDBundleHandler.getBoolean(this.javaClass.name, key)
    }

    protected open fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return SDBundleHandler.getBoolean(this.javaClass.name, key, defaultValue)
    }

    /**
     * This overload reads a boolean from another class's slot instead of this one's.
     */
    protected open fun getBoolean(className: String, key: String): Boolean {
        return SDBundleHandler.getBoolean(className, key)
    }

    protected open fun getInt(key: String): Int {
        return SDBundleHandler.getInt(this.javaClass.name, key)
    }

    protected open fun putString(key: String, value: String = "") {
        SDBundleHandler.putString(this.javaClass.name, key, value)
    }

    protected open fun getString(key: String): String? {
        return SDBundleHandler.getString(this.javaClass.name, key)
    }

    /**
     * Returns the stored extra only if it is an `ArrayList` whose elements are all Strings.
     * Otherwise, including when the entry is missing or null, it returns a new empty list. For
     * example, `["a", 1]` gives `[]`, while a stored empty list passes `all` and is returned as
     * is.
     */
    protected open fun getStringArrayList(key: String) : ArrayList<String> {
        val item = getExtra(key)
        if (item is ArrayList<*> && item.all { it is String }) {
            // The cast is unchecked for the generic type, but the `all` check above confirmed
            // every element was a String when it ran.
            @Suppress("UNCHECKED_CAST")
            return item as ArrayList<String>
        }
        return arrayListOf()
    }

    protected open fun getExtra(key: String): Any? {
        return SDBundleHandler.getExtra(this.javaClass.name, key)
    }

    protected open fun putExtra(key: String, obj: Any?) {
        SDBundleHandler.putExtra(this.javaClass.name, key, obj)
    }
    /**
     * Same as the companion version, but callable on an instance and not open for overriding.
     */
    fun <T> getPrefModelObject(key: String, clazz: Class<T>): T? {
        return ApplicationPreference.getInstance().getModelObject(key, clazz)
    }

    protected open fun <T> getPrefModelObjectArray(key: String, clazz: Class<T>): ArrayList<T>? {
        return ApplicationPreference.getInstance().getModelObjectArrayList(key, clazz)
    }

    protected open fun setPrefObject(key: String, values: ArrayList<out BaseResource>?) {
        ApplicationPreference.getInstance().set(key, values)
    }

    protected open fun launchBrowser(url: String) {
        IntentLauncher.launchBrowser(url)
    }

    protected open fun forceChangePasswordIfNecessary() {
        // Copying `member` into a local value lets the null check and the two calls that follow
        // use the same object, which also enables the smart cast.
        val member: MemberResource? = this.member
        if (member != null && member.needToAlterPassword() && isLoggedIn()) {
            Navigate.goToForceChangePassword(this, 9)
        }
    }

    open fun showLoader() {
        LoaderService.getInstance().show(this)
    }

    open fun hideLoader() {
        LoaderService.getInstance().hide(this)
    }

    fun launchCitySelect(bundle: CitySelectBundle, result: OnActivityResult?) {
        // The callback is stored before the launch so that the launcher's callback can find it
        // when the result comes back. The slide animation is applied right after the launch.
        onActivityResult = result
        activityResultLauncher.launch(createCitySelectIntent(this, bundle))
        overridePendingTransition(R.anim.view_slide_up_fast, R.anim.view_slide_down)
    }

    fun launchLocationSourceSettingsActivity(result: OnActivityResult?) {
        onActivityResult = result
        // Results from the system location settings screen arrive through the same shared launcher
        // and callback field.
        activityResultLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    /**
     * With `combinedToOneResponse`, a single grant happens only if every requested permission maps
     * to true. For example, a request for A and B answered with `{A:true, B:false}` calls
     * `onPermissionDenied()`, and a permission missing from the result map also counts as denied.
     * An empty request array passes `all`, so it counts as granted. Without combining, each entry
     * of the result map gets its own per-permission call.
     */
    fun requestPermission(permissionsRequests: Array<String>, callback: OnPermissionRequestCallback,combinedToOneResponse : Boolean = true) {
        onPermissionResult = {
            permissions ->
            if(combinedToOneResponse){
                if (permissionsRequests.all { permissions[it] == true }) {
                    callback.onPermissionGranted()
                } else {
                    callback.onPermissionDenied()
                }
            } else{
                permissions.forEach {
                    if(it.value){
                        callback.onPermissionGranted(it.key)
                    }else{
                        callback.onPermissionDenied(it.key)
                    }
                }
            }
        }

        // `onPermissionResult` is assigned before the launch, so the answer reaches the callback
        // from this call.
        requestPermission.launch(permissionsRequests)
    }

    fun launchInspirationFiltersActivity(bundle: InspirationFiltersActivityBundle, result: OnActivityResult?) {
        // This callback replaces any one stored by an earlier launch that has not yet returned.
        onActivityResult = result
        activityResultLauncher.launch(createInspirationFiltersActivityIntent(this, bundle))
        overridePendingTransition(R.anim.view_slide_up_fast, R.anim.view_slide_down)
    }
}
