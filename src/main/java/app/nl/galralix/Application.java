/*
 * Sets up shared libraries when the app process starts, and gives the rest of the app static
 * access to the application context and to one SharedPreferences file named "sd". onCreate runs a
 * fixed order: it configures Realm, Picasso and analytics, stores the context, then fixes the
 * stored JWT and removes stale preference keys. Every static helper reaches the context through
 * sContext, which is only set during onCreate. The preference file is opened lazily by whichever
 * getter or setter runs first. Model objects are stored in it as Gson JSON strings and read back
 * into typed objects or lists.
 */
package app.nl.galralix;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import app.nl.galralix.models.resources.BaseResource;
import app.nl.galralix.models.resources.CartResource;
import app.nl.galralix.models.resources.SDBaseResource;
import app.nl.galralix.models.resources.SettingResource;
import app.nl.galralix.services.RequestManager;
import app.nl.galralix.services.analytics.AnalyticsService;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import app.nl.galralix.utils.ApplicationObserver;
import app.nl.galralix.utils.SDCallback;
import app.nl.galralix.utils.Utils;
import app.nl.galralix.utils.preference.ApplicationPreference;
import app.nl.galralix.view.onboarding.FirstBootActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmSchema;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import net.danlew.android.joda.JodaTimeAndroid;

public class Application extends MultiDexApplication {
  /**
   * Keys read by isRequiredVersionAvailable and isLatestVersionAvailable through getBoolean, so a
   * key that was never written reads as false.
   */
  public static String IS_MINIMUM_VERSION_AVAILABLE = "IS_MINIMUM_VERSION_AVAILABLE";
  public static String IS_LATEST_VERSION_AVAILABLE = "IS_LATEST_VERSION_AVAILABLE";

  /**
   * Assigned in onCreate; until then getAppContext returns null and any static helper that opens
   * preferences or starts an activity would fail.
   */
  private static Context sContext;
  /**
   * Shared by every getter and setter below, each of which opens the "sd" file in mode 0 (private)
   * on first use if it is still null.
   */
  private static SharedPreferences sSharedPrefs;
  /**
   * Written only by the lifecycle observer registered at the end of onCreate and read back through
   * comesFromBackground.
   */
  private static boolean fromBackground = false;

  @Override
  public void onCreate() {
    super.onCreate();

    JodaTimeAndroid.init(this);

    // Realm.init must run before the default configuration is set; the configuration seeds a new
    // database from the bundled asset file, sets schema version 2, and its migration only changes
    // anything when the file on disk is at version 1.
    Realm.init(this);
    // Set the default configuration with the migration.
    Realm.setDefaultConfiguration(
        new RealmConfiguration.Builder()
            .name("default.realm")
            .assetFile("default.realm")
            .schemaVersion(2)
            .migration(((realm, oldVersion, newVersion) -> {
              // During a migration, the schema will be at the oldVersion.
              RealmSchema schema = realm.getSchema();
              // Migrate from version 1: replace lastFetched/lastModified with modified
              if (oldVersion == 1) {
                // requireNonNull makes the migration throw a NullPointerException if the old
                // schema has no RealmLanguage class, instead of failing later on a null schema
                // object.
                Objects.requireNonNull(schema.get("RealmLanguage"))
                    .removeField("lastFetched")
                    .removeField("lastModified")
                    .addField("modified", String.class);
              }
            }))
            .build());

    // The singleton must be installed before any code asks Picasso for its default instance;
    // Picasso rejects a second setSingletonInstance call once one exists.
    Picasso.Builder builder = new Picasso.Builder(this);
    builder.downloader(new OkHttp3Downloader(this));
    Picasso.setSingletonInstance(builder.build());

    // Stored before the preference, JWT and key-clearing steps below, because each of them reaches
    // the context through getAppContext.
    Application.sContext = getApplicationContext();
    ApplicationPreference.Companion.getInstance().init(sContext);

    AnalyticsService.INSTANCE.instantiate(this);

    // Replace outdated JWT tokens or store the default one
    configureJWT();

    // On app start, if it's not today remove the tempSelectedCity/date
    if (!Utils.isToday(getLong("tempSelectedCityTimestamp"))) {
      clear("tempSelectedCity");
      clear("tempSelectedCityTimestamp");
    }

    // Always clear the coordinates on app start
    clear("current_location_coordinates");

    // Removes planningTimestamp on every process start, so planning data is treated as not yet
    // loaded.
    resetCityPlanning();

    // The observer's callback argument is copied into the static flag, so comesFromBackground
    // reflects the last value the process lifecycle reported.
    ProcessLifecycleOwner.get()
        .getLifecycle()
        .addObserver(new ApplicationObserver(fromBackground -> Application.fromBackground = fromBackground));
  }

  public static boolean comesFromBackground() {
    return fromBackground;
  }

  /**
   * Scans the running processes for one whose name equals this package and whose importance is
   * IMPORTANCE_FOREGROUND; a null process list or package name gives false.
   */
  public static boolean isAppInForeground() {
    ActivityManager activityManager =
        (ActivityManager) getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
    List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
    if (processes == null || getAppContext() == null) {
      return false;
    }
    String packageName = getAppContext().getPackageName();
    if (packageName == null) {
      return false;
    }
    for (ActivityManager.RunningAppProcessInfo process : processes) {
      if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
          && packageName.equals(process.processName)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Looks only at the top running task: an empty task list counts as foreground, and a
   * SecurityException from the system service is logged and treated as not foreground.
   */
  public boolean isAppForground(Context mContext) {
    try {
      ActivityManager am =
          (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
      // The first in the list of RunningTasks is always the foreground task.
      //noinspection deprecation
      List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);

      return tasks.isEmpty()
          || tasks.get(0).topActivity.getPackageName().equals(mContext.getPackageName());
    } catch (SecurityException e) {
      e.printStackTrace();
      return false;
    }
  }

  public static Context getAppContext() {
    return Application.sContext;
  }

  /**
   * Each tracker is created on first request and then reused for the life of the Application
   * object.
   */
  private Tracker tracker1, tracker2, lmdTracker;

  /** The analytics trackers that Analytics and AnalyticsTracker send their hits to. */
  public synchronized Tracker getTracker1() {
    // synchronized keeps two threads from each creating a tracker for the same field.
    if (tracker1 == null) tracker1 = GoogleAnalytics.getInstance(this).newTracker("tracker1");
    return tracker1;
  }

  public synchronized Tracker getTracker2() {
    if (tracker2 == null) tracker2 = GoogleAnalytics.getInstance(this).newTracker("tracker2");
    return tracker2;
  }

  public synchronized Tracker getLmdTracker() {
    if (lmdTracker == null) lmdTracker = GoogleAnalytics.getInstance(this).newTracker("lmdTracker");
    return lmdTracker;
  }

  public static void resetCityPlanning() {
    clear("planningTimestamp");
  }

  /**
   * Returns true when at least one network of type Wi-Fi or mobile is both connected and
   * available; other network types never count, and a null network array gives false.
   */
  public boolean isNetworkAvailable() {
    NetworkInfo[] activeNetwork =
        ((ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE))
            .getAllNetworkInfo();

    boolean isMobileConnected = false;
    boolean isWifiConnected = false;

    if (activeNetwork != null) {
      for (NetworkInfo networkInfo : activeNetwork) {
        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI
            && networkInfo.isConnected()
            && networkInfo.isAvailable()) {
          isWifiConnected = true;
        }
        if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE
            && networkInfo.isConnected()
            && networkInfo.isAvailable()) {
          isMobileConnected = true;
        }
      }
    }

    return (isMobileConnected || isWifiConnected);
  }

  /**
   * When the key is missing, getModelObject parses "{}" into an object with default fields, so the
   * fallback below is only reached when parsing throws.
   */
  public static SettingResource getSetting() {
    SettingResource settings = getModelObject("settings", SettingResource.class);
    if (settings != null) return settings;
    return new SettingResource();
  }

  /**
   * Wipes the whole "sd" file, including the stored JWT, then opens FirstBootActivity;
   * FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application context rather
   * than an activity.
   */
  public static void resetApp() {
    clear();
    Intent intent = new Intent(Application.getAppContext(), FirstBootActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    Application.getAppContext().startActivity(intent);
  }

  /**
   * Removes only the listed cached keys and leaves the JWT and other stored values in place, then
   * asks RequestManager for fresh settings and passes sdCallback along for the result.
   */
  public static void softClearCache(SDCallback sdCallback) {
    clear("tempSelectedCity");
    clear("tempSelectedCityTimestamp");
    clear("settingstimestamp");
    clear("vouchers");
    clear("deeplink_voucher_unique");
    clear("planningTimestamp");
    clear("authCode");
    clear("code");
    clear("banners");
    clear("should_scroll_to_more_info");
    clear("inactive_account_source");
    clear("country_codes");
    clear("country");
    clear("country_codes_timestamp");
    clear("country_timestamp");
    clear("deals_buy_now");
    clear("deeplinkURLAfterLogin");
    RequestManager.getInstance().getGalraLixSettings(sdCallback);
  }

  public static void restartApp() {
    restartApp(false);
  }

  /**
   * Relaunches MainActivity with fetchLanguage always true and newPlanning as given; the
   * no-argument overload passes false.
   */
  public static void restartApp(boolean newPlanning) {
    Intent intent = new Intent(Application.getAppContext(), MainActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("fetchLanguage", true);
    intent.putExtra("newPlanning", newPlanning);
    Application.getAppContext().startActivity(intent);
  }

  public static boolean isRequiredVersionAvailable() {
    return getBoolean(IS_MINIMUM_VERSION_AVAILABLE);
  }

  public static boolean isLatestVersionAvailable() {
    return getBoolean(IS_LATEST_VERSION_AVAILABLE);
  }

  /**
   * Masks screenLayout down to its size bits, so large and extra-large screens count as tablets;
   * for example a normal-size phone gives SCREENLAYOUT_SIZE_NORMAL (2), which is below
   * SCREENLAYOUT_SIZE_LARGE (3).
   */
  public static boolean isTablet() {
    return (sContext.getResources().getConfiguration().screenLayout
            & Configuration.SCREENLAYOUT_SIZE_MASK)
        >= Configuration.SCREENLAYOUT_SIZE_LARGE;
  }

  /**
   * apply writes to disk in the background, so the new value is visible to later reads in this
   * process right away but may not yet be on disk when the method returns.
   */
  public static void set(String key, Set<String> value) {
    if (Application.sSharedPrefs == null) {
      Application.sSharedPrefs = Application.getAppContext().getSharedPreferences("sd", 0);
    }
    Application.sSharedPrefs.edit().putStringSet(key, value).apply();
  }

  public static void set(String key, long value) {
    if (Application.sSharedPrefs == null) {
      Application.sSharedPrefs = Application.getAppContext().getSharedPreferences("sd", 0);
    }
    Application.sSharedPrefs.edit().putLong(key, value).apply();
  }

  public static void set(String key, String value) {
    if (Application.sSharedPrefs == null) {
      Application.sSharedPrefs = Application.getAppContext().getSharedPreferences("sd", 0);
    }
    Application.sSharedPrefs.edit().putString(key, value).apply();
  }

  /**
   * The map is stored as a JSON string and can be read back with getHashMap.
   */
  public static void set(String key, Map<String, String> value) {
    if (Application.sSharedPrefs == null) {
      Application.sSharedPrefs = Application.getAppContext().getSharedPreferences("sd", 0);
    }

    Gson gson = new GsonBuilder().create();
    String jsonTutList = gson.toJson(value);
    Application.sSharedPrefs.edit().putString(key, jsonTutList).apply();
  }

  public static void clear() {
    if (Application.sSharedPrefs == null) {
      Application.sSharedPrefs = Application.getAppContext().getSharedPreferences("sd", 0);
    }
    Application.sSharedPrefs.edit().clear().apply();
  }

  public static void clear(String key) {
    if (Application.sSharedPrefs == null) {
      Application.sSharedPrefs = Application.getAppContext().getSharedPreferences("sd", 0);
    }
    Application.sSharedPrefs.edit().remove(key).apply();
  }

  /**
   * If serialising throws, null is passed to putString, and SharedPreferences treats a null string
   * as removing the key.
   */
  public static void set(String key, BaseResource value) {
    if (Application.sSharedPrefs == null) {
      Application.sSharedPrefs = Application.getAppContext().getSharedPreferences("sd", 0);
    }
    String jsonTutNEW = null;
    try {
      Gson jsonTut = new Gson();
      jsonTutNEW = jsonTut.toJson(value);
    } catch (Exception e) {
      e.printStackTrace();
    }
    Application.sSharedPrefs.edit().putString(key, jsonTutNEW).apply();
  }

  public static void set(String key, SDBaseResource value) {
    if (Application.sSharedPrefs == null) {
      Application.sSharedPrefs = Application.getAppContext().getSharedPreferences("sd", 0);
    }
    String jsonTutNEW = null;
    try {
      Gson jsonTut = new Gson();
      jsonTutNEW = jsonTut.toJson(value);
    } catch (Exception e) {
      e.printStackTrace();
    }
    Application.sSharedPrefs.edit().putString(key, jsonTutNEW).apply();
  }

  public static void set(String key, CartResource value) {
    if (Application.sSharedPrefs == null) {
      Application.sSharedPrefs = Application.getAppContext().getSharedPreferences("sd", 0);
    }
    String jsonTutNEW = null;
    try {
      Gson jsonTut = new Gson();
      jsonTutNEW = jsonTut.toJson(value);
    } catch (Exception e) {
      e.printStackTrace();
    }
    Application.sSharedPrefs.edit().putString(key, jsonTutNEW).apply();
  }

  /**
   * Stored as a JSON array, to be read back with getModelObjectArrayList and the element class.
   */
  public static void set(String key, ArrayList<? extends BaseResource> value) {
    if (Application.sSharedPrefs == null) {
      Application.sSharedPrefs = Application.getAppContext().getSharedPreferences("sd", 0);
    }
    String jsonTutNEW = null;
    try {
      Gson jsonTut = new Gson();
      jsonTutNEW = jsonTut.toJson(value);
    } catch (Exception e) {
      e.printStackTrace();
    }
    Application.sSharedPrefs.edit().putString(key, jsonTutNEW).apply();
  }

  public static void set(String key, boolean value) {
    if (Application.sSharedPrefs == null) {
      Application.sSharedPrefs = Application.getAppContext().getSharedPreferences("sd", 0);
    }
    // commit writes synchronously on the calling thread, unlike the apply used by the string and
    // object setters, so the value is on disk when this returns.
    Application.sSharedPrefs.edit().putBoolean(key, value).commit();
  }

  public static void set(String key, int value) {
    if (Application.sSharedPrefs == null) {
      Application.sSharedPrefs = Application.getAppContext().getSharedPreferences("sd", 0);
    }
    Application.sSharedPrefs.edit().putInt(key, value).commit();
  }

  /**
   * A missing key parses "{}" into an instance with default fields; malformed JSON, or JSON that
   * does not fit cls, is logged and gives null.
   */
  public static <T> T getModelObject(String key, Class<T> cls) {
    if (Application.sSharedPrefs == null) {
      Application.sSharedPrefs = Application.getAppContext().getSharedPreferences("sd", 0);
    }
    T object;
    try {
      Gson jsonTut = new Gson();
      object = jsonTut.fromJson(Application.sSharedPrefs.getString(key, "{}"), cls);
      return object;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public static <T> ArrayList<T> getModelObjectArrayList(String key, Class<T> cls) {
    if (Application.sSharedPrefs == null) {
      Application.sSharedPrefs = Application.getAppContext().getSharedPreferences("sd", 0);
    }

    ArrayList<T> object;
    try {
      Gson jsonTut = new Gson();
      // Gson needs ListOfSomething to learn the element type, because a plain Class cannot carry
      // List<cls>; a missing key parses "[]" into an empty list.
      object =
          jsonTut.fromJson(
              Application.sSharedPrefs.getString(key, "[]"), new ListOfSomething<>(cls));
      return object;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public static Set<String> getSet(String key) {
    if (Application.sSharedPrefs == null) {
      Application.sSharedPrefs = Application.getAppContext().getSharedPreferences("sd", 0);
    }
    // The returned set is the instance SharedPreferences holds, so callers should copy it before
    // changing it and store the copy with set.
    return Application.sSharedPrefs.getStringSet(key, new HashSet<>());
  }

  public static int getInt(String key) {
    if (Application.sSharedPrefs == null) {
      Application.sSharedPrefs = Application.getAppContext().getSharedPreferences("sd", 0);
    }
    // A missing key reads as 0, the same default as the one-argument getLong.
    return Application.sSharedPrefs.getInt(key, 0);
  }

  public static long getLong(String key) {
    if (Application.sSharedPrefs == null) {
      Application.sSharedPrefs = Application.getAppContext().getSharedPreferences("sd", 0);
    }
    return Application.sSharedPrefs.getLong(key, 0);
  }

  public static long getLong(String key, long defaultValue) {
    if (Application.sSharedPrefs == null) {
      Application.sSharedPrefs = Application.getAppContext().getSharedPreferences("sd", 0);
    }
    return Application.sSharedPrefs.getLong(key, defaultValue);
  }

  public static String getString(String key) {
    // A missing key gives null.
    return getString(key, null);
  }

  public static String getString(String key, String defaultValue) {
    if (Application.sSharedPrefs == null) {
      Application.sSharedPrefs = Application.getAppContext().getSharedPreferences("sd", 0);
    }
    return Application.sSharedPrefs.getString(key, defaultValue);
  }

  public static HashMap<String, String> getHashMap(String key) {
    if (Application.sSharedPrefs == null) {
      Application.sSharedPrefs = Application.getAppContext().getSharedPreferences("sd", 0);
    }
    Gson gson = new Gson();
    Type type = new TypeToken<HashMap<String, String>>() {}.getType();
    // A missing key parses the empty string, for which Gson returns null rather than an empty map.
    return gson.fromJson(Application.sSharedPrefs.getString(key, ""), type);
  }

  public static boolean getBoolean(String key) {
    if (Application.sSharedPrefs == null) {
      Application.sSharedPrefs = Application.getAppContext().getSharedPreferences("sd", 0);
    }
    return Application.sSharedPrefs.getBoolean(key, false);
  }

  public static boolean getBoolean(String key, boolean defaultValue) {
    if (Application.sSharedPrefs == null) {
      Application.sSharedPrefs = Application.getAppContext().getSharedPreferences("sd", 0);
    }
    return Application.sSharedPrefs.getBoolean(key, defaultValue);
  }

  /**
   * Held only in memory, so it starts as false in each new process and is changed only through
   * setNoNetworkVisibilityState.
   */
  private static boolean noNetworkShown = false;

  public static boolean isNoNetworkVisible() {
    return noNetworkShown;
  }

  public static void setNoNetworkVisibilityState(boolean noNetworkVisible) {
    Application.noNetworkShown = noNetworkVisible;
  }

  /**
   * When fixOldJWT has just replaced a token, nothing more is done; otherwise the stored token is
   * written back unchanged, or on first launch the default for this device type is stored.
   */
  private void configureJWT() {
    if (fixOldJWT()) return;
    // Keep the stored token, or store the default token for this device type
    if (isTablet()) {
      set(
          "jwt",
          getString(
              "jwt",
              "YOUR_TABLET_JWT"));
    } else {
      set(
          "jwt",
          getString(
              "jwt",
              "YOUR_PHONE_JWT"));
    }
  }

  /**
   * A stored token that contains the old segment for this device type is overwritten with the
   * current default, and true is returned; a null token, or one without that segment, is left as
   * it is and gives false.
   */
  private boolean fixOldJWT() {
    String jwt = getString("jwt");
    if (jwt != null) {
      // The device type decides which old segment is checked, so a token with the other device
      // type's segment is not replaced here.
      if (isTablet()) {
        if (jwt.contains(
            "eyJpc3MiOiJhcGkuc29jaWFsZGVhbC5ubCIsImlhdCI6MTQ3NzYzNjE0OCwiZ3JvdXAiOiJhbmRyb2lkIiwiYXVkIjoiYW5kcm9pZCIsImRldmljZSI6InRhYmxldCJ9")) {
          set(
              "jwt",
              "YOUR_TABLET_JWT");
          return true;
        }
      } else if (jwt.contains(
          "eyJpc3MiOiJhcGkuc29jaWFsZGVhbC5ubCIsImlhdCI6MTQ3NzYzNjE0OCwiZ3JvdXAiOiJhbmRyb2lkIiwiYXVkIjoiYW5kcm9pZCIsImRldmljZSI6InBob25lIn0")) {
        set(
            "jwt",
            "YOUR_PHONE_JWT");
        return true;
      }
    }
    return false;
  }

  /**
   * A minimal ParameterizedType that describes List<wrapped> with no owner type; for example, new
   * ListOfSomething<>(CartResource.class) lets Gson read a JSON array into a list of CartResource
   * objects.
   */
  public static class ListOfSomething<X> implements ParameterizedType {
    private Class<?> wrapped;

    public ListOfSomething(Class<X> wrapper) {
      this.wrapped = wrapper;
    }

    @Override
    public Type[] getActualTypeArguments() {
      return new Type[] {this.wrapped};
    }

    @Override
    public Type getRawType() {
      return List.class;
    }

    @Override
    public Type getOwnerType() {
      return null;
    }
  }
}
