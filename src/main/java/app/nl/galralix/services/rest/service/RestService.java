/*
 * Builds and caches Retrofit endpoint proxies for the app's hosts, each backed by a newly built
 * OkHttp client, and offers host URL helpers that pass fixed hosts through
 * ApiHostService.redirect. Most getters create their endpoint lazily once. The SD, nearby,
 * loyalty, game, personalization, inbox and filters getters also compare the caller's token with
 * the last one they used and rebuild when it differs. The SD and nearby getters refresh API_URL
 * and sRetrofit, which the search and filters getters and convertAPIError read later, so call
 * order decides which host and converters those see. Every client factory overwrites the shared
 * httpClient field that getAllTasks inspects.
 */
package app.nl.galralix.services.rest.service;

import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import app.nl.galralix.Application;
import app.nl.galralix.features.filters.helper.FilterCriteriaDeserializer;
import app.nl.galralix.features.filters.model.FilterCriteria;
import app.nl.galralix.features.inbox.helper.InboxMessageDeserializer;
import app.nl.galralix.features.inbox.model.InboxMessagesResponse;
import app.nl.galralix.models.resources.APIError;
import app.nl.galralix.models.resources.MightBeBugType;
import app.nl.galralix.services.ApiHostService;
import app.nl.galralix.services.LoginManager;
import app.nl.galralix.services.endpoints.AvailabilityEndPoint;
import app.nl.galralix.services.endpoints.FiltersEndPoint;
import app.nl.galralix.services.endpoints.GameEndPoint;
import app.nl.galralix.services.endpoints.HotelsEndpoint;
import app.nl.galralix.services.endpoints.InboxEndPoint;
import app.nl.galralix.services.endpoints.InspirationsEndpoint;
import app.nl.galralix.services.endpoints.LoyaltyEndPoint;
import app.nl.galralix.services.endpoints.NearbyEndpoint;
import app.nl.galralix.services.endpoints.PersonalizationEndPoint;
import app.nl.galralix.services.endpoints.SDEndPoint;
import app.nl.galralix.services.endpoints.SDPushEndPoint;
import app.nl.galralix.services.endpoints.SearchEndpoint;
import app.nl.galralix.services.endpoints.WhyNotAPIEndpoint;
import app.nl.galralix.services.rest.interceptor.ConnectionInterceptor;
import app.nl.galralix.services.rest.interceptor.RequestInterceptor;
import app.nl.galralix.services.rest.service.headers.AcceptHeaderHandler;
import app.nl.galralix.services.rest.service.headers.SupportedFeatures;
import app.nl.galralix.utils.BooleanInOut;
import app.nl.galralix.utils.DateDeserializer;
import app.nl.galralix.utils.MightBeBug;
import app.nl.galralix.utils.Utils;
import app.nl.galralix.utils.converters.ApiEmptyResponseConverter;
import app.nl.galralix.utils.localehandler.LocaleHandler;
import app.nl.galralix.utils.localehandler.constants.LocaleConstant;
import app.nl.galralix.utils.preference.ApplicationPreference;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The RestService class is responsible for creating and caching the Retrofit rest clients
 * used by the Application classes.
 */
public final class RestService {
    /**
     * Base URL for the push service only. It sits outside the custom-host logic; only the API URL
     * override of ApiHostService moves it, as it moves every other host.
     */
    private static final String AWS_SERVER = "https://push-api.example";
    /**
     * Preference key for a boolean flag read by the SD and nearby getters; whichever of the two
     * rebuilds first resets it to false, so the other getter no longer sees it as set.
     */
    private static final String CUSTOM_ENVIRONMENT_KEY_CHANGED = "custom_environment_key_changed";
    /**
     * Starts as a fixed host but is replaced with ApiHostService.INSTANCE.getBaseURLString()
     * whenever the SD or nearby endpoint is rebuilt. Search and filters read it at their own build
     * time, so they follow whichever value was last written.
     */
    private static String API_URL = "https://api.dealsite.example/";
    /**
     * Last token of the SD getter. It compares against it and overwrites it on rebuild.
     */
    private static String sToken = null;
    /**
     * Tracked apart from sToken, so loyalty rebuilds depend only on their own last token.
     */
    private static String loyaltyToken = null;
    /**
     * Tracked apart from sToken, so game rebuilds depend only on their own last token.
     */
    private static String gameToken = null;
    /**
     * Tracked apart from sToken, so nearby rebuilds depend only on their own last token.
     */
    private static String nearbyToken = null;
    /**
     * Tracked apart from sToken, so filters rebuilds depend only on their own last token.
     */
    private static String filtersToken = null;
    /**
     * Last token used to build the inbox endpoint; null and a null token compare equal under
     * TextUtils.equals, so a first call with no token still builds only once.
     */
    private static String inboxToken = null;
    /**
     * Last token used to build the personalization endpoint; written only after a rebuild
     * succeeds.
     */
    private static String pesonalisationToken = null;

    /**
     * Retrofit instance from the most recent SD or nearby rebuild; convertAPIError borrows its
     * converters, so it is null until one of those two getters has run.
     */
    private static Retrofit sRetrofit = null;
    private static GsonConverterFactory sGson = null;
    /**
     * Cached endpoint proxies, each null until its getter first runs; the token-aware getters
     * replace theirs on rebuild, the others keep the first one for the process lifetime.
     */
    private static SDEndPoint sdEndPoint = null;
    private static PersonalizationEndPoint personalizationEndpoint = null;
    private static InspirationsEndpoint inspirationsEndpoint = null;
    private static SDPushEndPoint sdPushEndPoint = null;
    private static LoyaltyEndPoint sLoyaltyEndPoint = null;
    private static GameEndPoint sGameEndPoint = null;
    private static AvailabilityEndPoint availabilityEndPoint = null;
    private static NearbyEndpoint nearbyEndpoint = null;
    private static WhyNotAPIEndpoint whyNotAPIEndpoint = null;
    private static HotelsEndpoint hotelsEndpoint = null;
    private static InboxEndPoint inboxEndpoint = null;
    private static FiltersEndPoint filtersEndPoint = null;
    private static SearchEndpoint searchEndpoint = null;
    /**
     * Set by getSDEndPoint(lat, lng) to "lat,lng" or to an empty string; public so other code can
     * read the last position.
     */
    public static String geoPoint = "";
    /**
     * Holds whichever client a factory built last, not the client of any particular endpoint.
     */
    private static OkHttpClient httpClient;

    /**
     * Creates one shared Gson converter factory on first call and reuses it for every endpoint, so
     * all clients parse dates, booleans, inbox messages and filter criteria with the same
     * registered adapters.
     */
    private static GsonConverterFactory getDefaultGson() {
        if (sGson == null) {
            sGson = GsonConverterFactory.create(new GsonBuilder()
                    .registerTypeAdapter(Date.class, new DateDeserializer())
                    .registerTypeAdapter(Boolean.class, new BooleanInOut())
                    .registerTypeAdapter(InboxMessagesResponse.Group.Message.class, new InboxMessageDeserializer())
                    .registerTypeAdapter(FilterCriteria.class, new FilterCriteriaDeserializer())
                    .create());
        }

        return sGson;
    }

    /**
     * Each host getter below builds nothing; it passes a fixed host through
     * ApiHostService.redirect, so a host override takes effect on the next call without any cache.
     */
    public static String getBASE_URL() {
        return ApiHostService.redirect("https://api.dealsite.example/");
    }

    public static String getIMAGES_BASE_URL() {
        return ApiHostService.redirect("https://images.dealsite.example");
    }

    public static String getCDN_BASE_URL() {
        return ApiHostService.redirect("https://media.dealsite.example");
    }

    /**
     * Plain concatenation with no separator: the images base has no trailing slash, so url should
     * start with one, e.g. " /a.jpg " trims to "/a.jpg" and is appended to the images host.
     */
    public static String createImagesUrl(String url) {
        return String.format("%s%s", getIMAGES_BASE_URL(), url.trim());
    }

    /**
     * Same concatenation as createImagesUrl but against the media host; surrounding whitespace of
     * url is trimmed first.
     */
    public static String createUrl(String url) {
        return String.format("%s%s", getCDN_BASE_URL(), url.trim());
    }

    public static String getInboxEndpoint() {
        return ApiHostService.redirect("https://inbox-api.dealsite.example/");
    }

    public static String getHotelsEndpoint() {
        return ApiHostService.redirect("https://hotels-api.dealsite.example/");
    }

    public static String getInspirationsEndpoint() {
        return ApiHostService.redirect("https://inspirations-api.dealsite.example/");
    }

    public static String getRpsEndpoint() {
        return ApiHostService.redirect("https://rps.dealsite.example/");
    }

    public static String getAvailabilityEndpoint() {
        return ApiHostService.redirect("https://availability.dealsite.example/");
    }

    public static String getLoyaltyEndpoint() {
        return ApiHostService.redirect("https://loyalty.dealsite.example/");
    }

    public static String getPersonalizationEndpoint() {
        return ApiHostService.redirect("https://availability.dealsite.example/");
    }

    public static String getPersonalizationBaseUrl() {
        return ApiHostService.redirect("https://personalization-api.dealsite.example");
    }

    /**
     * Builds a new client per call with the connection interceptor first and the token-carrying
     * request interceptor second, 60 s read and 20 s connect timeouts, and stores it in
     * httpClient.
     */
    private static OkHttpClient getAuthorizedClient(String token) {
        httpClient = new OkHttpClient.Builder()
                .addInterceptor(new ConnectionInterceptor(Application.getAppContext()))
                .addInterceptor(new RequestInterceptor(token))
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)
                .build();

        return httpClient;
    }

    /**
     * Unlike getAuthorizedClient, this client adds headers inline and also reacts to responses: it
     * records version flags, passes the content language to LocaleHandler, logs out on 401 and
     * reports empty successful bodies.
     */
    private static OkHttpClient getAuthorizedGameClient(String token) {
        httpClient = new OkHttpClient
                .Builder()
                .addInterceptor(new ConnectionInterceptor(Application.getAppContext()))
                .addInterceptor(chain -> {
                    Request originalRequest = chain.request();

                    // An empty version name is kept if the package lookup fails, so the User-Agent
                    // then ends with "DealApp-".
                    String versionName = "";
                    try {
                        versionName = Application.getAppContext().getPackageManager().getPackageInfo(Application.getAppContext().getPackageName(), 0).versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }

                    LocaleHandler localeHandler = LocaleHandler.Companion.getInstance();

                    // Request customization: add request headers
                    Request.Builder requestBuilder = originalRequest.newBuilder()
                            .header("User-Agent", String.format("Android-%s/DealApp-%s", Build.VERSION.RELEASE, versionName))
                            .header("Accept-Language", LocaleConstant.INSTANCE.getInstalledLanguageList())
                            .header("Accept", AcceptHeaderHandler.Companion.setRequestHeader(originalRequest))
                            .header("X-Supports", SupportedFeatures.getSupportedFeatures(originalRequest))
                            .method(originalRequest.method(), originalRequest.body());

                    // With a null token the request goes out without an Authorization header
                    // rather than with an empty Bearer value.
                    if (token != null) {
                        requestBuilder.header("Authorization", String.format("Bearer %s", token));
                    }

                    // Device and Locale headers are added only when a value exists, so the server
                    // sees them absent instead of empty.
                    String deviceId = Application.getString("device");
                    if (deviceId != null) {
                        requestBuilder.header("Device", deviceId);
                    }
                    if (localeHandler.getLocaleKeyString() != null) {
                        requestBuilder.header("Locale", localeHandler.getLocaleKeyString());
                    }

                    Request newRequest = requestBuilder.build();

                    // Headers are built before proceed; everything after this call works on the
                    // response of the rebuilt request.
                    Response response = chain.proceed(newRequest);

                    // Each flag only records whether the header is present; its value is not read,
                    // and every response overwrites both flags.
                    Application.set(Application.IS_LATEST_VERSION_AVAILABLE, response.headers().get("X-Latest-Version") != null);
                    Application.set(Application.IS_MINIMUM_VERSION_AVAILABLE, response.headers().get("X-Minimum-Required-Version") != null);

                    LocaleHandler.Companion.getInstance().handleContentLanguage(response.headers().get("content-language"));

                    // if response is 401 it means token is invalid so logout user
                    if (response.code() == 401) {
                        // Logout and app restart happen inside the interceptor, yet the 401
                        // response is still returned to the caller afterwards.
                        LoginManager.getInstance().logout();
                        Application.restartApp();
                    }

                    // Reports the URL of the rebuilt request, so the link includes any changes
                    // made by earlier interceptors.
                    if (response.isSuccessful() && response.body() == null) {
                        postEmptyResponseMightBeBug(newRequest.url().toString());
                    }

                    return response;
                })
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)
                .build();

        return httpClient;
    }

    /**
     * Push client with a single interceptor and no explicit timeouts, so OkHttp's defaults apply;
     * it sends no Authorization header.
     */
    private static OkHttpClient getPushClient() {
        httpClient = new OkHttpClient
                .Builder()
                .addInterceptor(chain -> {
                    Request originalRequest = chain.request();

                    // Same version lookup as the game client; a failed lookup leaves the
                    // User-Agent suffix empty.
                    String versionName = "";
                    try {
                        versionName = Application.getAppContext().getPackageManager().getPackageInfo(Application.getAppContext().getPackageName(), 0).versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }

                    // Request customization: add request headers
                    Request.Builder requestBuilder = originalRequest.newBuilder()
                            .header("User-Agent", String.format("Android-%s/DealApp-%s", Build.VERSION.RELEASE, versionName))
                            .header("Device", Application.getString("device", ""))
                            .method(originalRequest.method(), originalRequest.body());

                    // The Device header falls back to an empty string here, so it is always
                    // present on push requests.
                    Request newRequest = requestBuilder.build();

                    Response response = chain.proceed(newRequest);

                    if (response.isSuccessful() && response.body() == null) {
                        postEmptyResponseMightBeBug(newRequest.url().toString());
                    }

                    return response;
                })
                .build();

        return httpClient;
    }

    /**
     * Uses the default token; forwards to the token-aware getter, which decides whether to
     * rebuild.
     */
    public static SDEndPoint getSDEndPoint() {
        return getSDEndPoint(Utils.getDefaultToken());
    }

    /**
     * Example: lat 52.37 and lng 4.89 give geoPoint "52.37,4.89"; if either is 0 geoPoint becomes
     * empty. It then returns the same endpoint as the no-argument getter.
     */
    public static SDEndPoint getSDEndPoint(Double lat, Double lng) {
        geoPoint = (lat != 0 && lng != 0) ? String.format("%s,%s", lat, lng) : "";
        return getSDEndPoint(Utils.getDefaultToken());
    }

    /**
     * Rebuilds when no endpoint exists, the token differs from sToken, the "debug" setting is true
     * (then on every call) or the host-changed flag is set.
     */
    public static SDEndPoint getSDEndPoint(final String token) {
        boolean hostHasChanged = ApplicationPreference.Companion.getInstance().getBoolean(CUSTOM_ENVIRONMENT_KEY_CHANGED, false);

        if (sdEndPoint == null || !TextUtils.equals(sToken, token) || Application.getBoolean("debug") || hostHasChanged) {
            // Clears the shared flag before rebuilding so later calls stop rebuilding for the same
            // host change.
            ApplicationPreference.Companion.getInstance().setValue(CUSTOM_ENVIRONMENT_KEY_CHANGED, false);
            // Reloads the base URL here so the new client and the later search and filters builds
            // use the current host.
            API_URL = ApiHostService.INSTANCE.getBaseURLString();
            sToken = token;
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(API_URL)
                    .client(getAuthorizedClient(token))
                    .addConverterFactory(new ApiEmptyResponseConverter())
                    .addConverterFactory(getDefaultGson())
                    .build();
            // The empty-response converter is registered before Gson, so Retrofit consults it
            // first for each response type.
            sdEndPoint = sRetrofit.create(SDEndPoint.class);

            // Records the time only when the endpoint is rebuilt without a token.
            if (token == null)
                Application.set("LastTokenUpdate", System.currentTimeMillis());
        }

        return sdEndPoint;
    }

    public static NearbyEndpoint getNearbyEndPoint() {
        return getNearbyEndPoint(Utils.getDefaultToken());
    }

    /**
     * Same rebuild rules as getSDEndPoint but keyed on nearbyToken; it also overwrites sRetrofit
     * and API_URL and consumes the shared host-changed flag.
     */
    public static NearbyEndpoint getNearbyEndPoint(final String token) {
        boolean hostHasChanged = ApplicationPreference.Companion.getInstance().getBoolean(CUSTOM_ENVIRONMENT_KEY_CHANGED, false);

        if (nearbyEndpoint == null || !TextUtils.equals(nearbyToken, token) || Application.getBoolean("debug") || hostHasChanged) {
            ApplicationPreference.Companion.getInstance().setValue(CUSTOM_ENVIRONMENT_KEY_CHANGED, false);
            API_URL = ApiHostService.INSTANCE.getBaseURLString();
            nearbyToken = token;
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(API_URL)
                    .client(getAuthorizedClient(token))
                    .addConverterFactory(new ApiEmptyResponseConverter())
                    .addConverterFactory(getDefaultGson())
                    .build();
            nearbyEndpoint = sRetrofit.create(NearbyEndpoint.class);

            if (token == null)
                Application.set("LastTokenUpdate", System.currentTimeMillis());
        }

        return nearbyEndpoint;
    }

    public static LoyaltyEndPoint getLoyaltyEndPoint() {
        return getLoyaltyEndPoint(Utils.getDefaultToken());
    }

    /**
     * Base URL comes from the app settings' loyalty endpoint and is passed through redirect; no
     * empty-response converter is registered, unlike the SD client.
     */
    public static LoyaltyEndPoint getLoyaltyEndPoint(final String token) {
        if (sLoyaltyEndPoint == null || !TextUtils.equals(loyaltyToken, token) || !Application.getBoolean("debug")) {
            loyaltyToken = token;
            sLoyaltyEndPoint = new Retrofit.Builder()
                    .baseUrl(ApiHostService.redirect(Application.getSetting().getLoyaltyEndpoint()))
                    .client(getAuthorizedClient(token))
                    .addConverterFactory(getDefaultGson())
                    .build()
                    .create(LoyaltyEndPoint.class);

            if (token == null)
                Application.set("LastTokenUpdate", System.currentTimeMillis());
        }

        return sLoyaltyEndPoint;
    }

    public static GameEndPoint getGameEndPoint() {
        return getGameEndPoint(Utils.getDefaultToken());
    }

    /**
     * Uses the game client, so game requests get the inline headers, the 401 logout and the
     * version flags.
     */
    public static GameEndPoint getGameEndPoint(final String token) {
        if (sGameEndPoint == null || !TextUtils.equals(gameToken, token) || !Application.getBoolean("debug")) {
            gameToken = token;
            sGameEndPoint = new Retrofit.Builder()
                    .baseUrl(ApiHostService.redirect(Application.getSetting().getRpsEndpoint()))
                    .client(getAuthorizedGameClient(token))
                    .addConverterFactory(getDefaultGson())
                    .build()
                    .create(GameEndPoint.class);

            if (token == null)
                Application.set("LastTokenUpdate", System.currentTimeMillis());
        }

        return sGameEndPoint;
    }

    /**
     * Built once with the token current at first call; it also uses the game client and its
     * response handling.
     */
    public static AvailabilityEndPoint getAvailabilityEndPoint() {
        if (availabilityEndPoint == null) {
            availabilityEndPoint = new Retrofit.Builder()
                    .baseUrl(ApiHostService.redirect(Application.getSetting().getAvailabilityEndpoint()))
                    .client(getAuthorizedGameClient(Utils.getDefaultToken()))
                    .addConverterFactory(getDefaultGson())
                    .build()
                    .create(AvailabilityEndPoint.class);
        }

        return availabilityEndPoint;
    }

    /**
     * Built once on the hotels host from the settings with the token current at that time; later
     * token changes do not rebuild it.
     */
    public static WhyNotAPIEndpoint getWhyNotEndPoint() {
        if (whyNotAPIEndpoint == null) {
            whyNotAPIEndpoint = new Retrofit.Builder()
                    .baseUrl(ApiHostService.redirect(Application.getSetting().getHotelsEndpoint()))
                    .client(getAuthorizedClient(Utils.getDefaultToken()))
                    .addConverterFactory(getDefaultGson())
                    .build()
                    .create(WhyNotAPIEndpoint.class);
        }

        return whyNotAPIEndpoint;
    }

    /**
     * The HAL+JSON hotel client, on the same hotels host as getWhyNotEndPoint. Built once with the
     * token current at that time. Later token changes do not rebuild it.
     */
    public static HotelsEndpoint getHotelsEndPoint() {
        if (hotelsEndpoint == null) {
            hotelsEndpoint = new Retrofit.Builder()
                    .baseUrl(ApiHostService.redirect(Application.getSetting().getHotelsEndpoint()))
                    .client(getAuthorizedClient(Utils.getDefaultToken()))
                    .addConverterFactory(getDefaultGson())
                    .build()
                    .create(HotelsEndpoint.class);
        }

        return hotelsEndpoint;
    }

    /**
     * Built once with the token current at first call and never rebuilt on token changes.
     */
    public static InspirationsEndpoint getInspirationsEndPoint() {
        if (inspirationsEndpoint == null) {
            inspirationsEndpoint = new Retrofit.Builder()
                    .baseUrl(ApiHostService.redirect(Application.getSetting().getInspirationsEndpoint()))
                    .client(getAuthorizedClient(Utils.getDefaultToken()))
                    .addConverterFactory(getDefaultGson())
                    .build()
                    .create(InspirationsEndpoint.class);
        }

        return inspirationsEndpoint;
    }

    /**
     * Rebuilds only on a token change, comparing the current default token with
     * pesonalisationToken; the debug setting and host flag are not consulted.
     */
    public static PersonalizationEndPoint getPersonalizationEndPoint() {
        String token = Utils.getDefaultToken();

        if (personalizationEndpoint == null || !TextUtils.equals(pesonalisationToken, token)) {
            personalizationEndpoint = new Retrofit.Builder()
                    .baseUrl(ApiHostService.redirect(Application.getSetting().getPersonalizationEndpoint()))
                    .client(getAuthorizedClient(token))
                    .addConverterFactory(getDefaultGson())
                    .build()
                    .create(PersonalizationEndPoint.class);

            pesonalisationToken = token;
        }

        return personalizationEndpoint;
    }

    /**
     * Built once from API_URL as it stood at first call, so a later SD or nearby rebuild with a
     * new host does not reach it.
     */
    public static SearchEndpoint getSearchEndPoint() {
        if (searchEndpoint == null) {
            searchEndpoint = new Retrofit.Builder()
                    .baseUrl(ApiHostService.redirect(API_URL))
                    .client(getAuthorizedClient(Utils.getDefaultToken()))
                    .addConverterFactory(getDefaultGson())
                    .build()
                    .create(SearchEndpoint.class);
        }

        return searchEndpoint;
    }

    /**
     * Created once on the push host with the push client; it carries no token, so it never needs
     * rebuilding on login changes.
     */
    public static SDPushEndPoint getPushEndPoint() {
        if (sdPushEndPoint == null) {
            sdPushEndPoint = new Retrofit.Builder()
                    .baseUrl(ApiHostService.redirect(AWS_SERVER))
                    .client(getPushClient())
                    .addConverterFactory(getDefaultGson())
                    .build()
                    .create(SDPushEndPoint.class);
        }

        return sdPushEndPoint;
    }

    /**
     * Parses the error body with the converters of sRetrofit, so the result depends on the last SD
     * or nearby build.
     */
    public static APIError convertAPIError(ResponseBody errorBody) {
        Converter<ResponseBody, APIError> converter =
                sRetrofit.responseBodyConverter(APIError.class, new Annotation[0]);

        APIError error;

        try {
            error = converter.convert(errorBody);

            // A null parse result becomes an APIError with two empty fields, so callers always get
            // an object.
            if (error != null) {
                return error;
            }

            return new APIError("", "");
        } catch (IOException e) {
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            return new APIError("", e.getMessage());
        }
    }

    /**
     * @return list of all queued http requests
     */
    public static ArrayList<String> getAllTasks() {
        // Lists only calls waiting in the dispatcher queue of the last built client; running calls
        // and other clients' queues are not included, and an empty list is returned before any
        // client exists.
        ArrayList<String> list = new ArrayList<>();

        if (httpClient != null) {
            for (Call call : httpClient.dispatcher().queuedCalls()) {

                if (call.request() != null) {
                    list.add(call.request().url().toString());
                }
            }
        }

        return list;
    }

    /**
     * Posts a MightBeBug log of type EMPTY_RESPONSE carrying the URL; both the game and push
     * interceptors call it.
     */
    public static void postEmptyResponseMightBeBug(String link) {
        new MightBeBug.Log(MightBeBugType.EMPTY_RESPONSE)
                .setLink(link)
                .post();
    }

    /**
     * Get the endpoint for inbox feature.
     *
     * @return the created / cached InboxEndpoint
     */
    public static InboxEndPoint getInboxEndPoint() {
        // Rebuilds only when the default token differs from inboxToken, which is written after the
        // build.
        String token = Utils.getDefaultToken();

        if (inboxEndpoint == null || !TextUtils.equals(inboxToken, token)) {
            inboxEndpoint = new Retrofit.Builder()
                    .baseUrl(ApiHostService.redirect(Application.getSetting().getInboxEndpoint()))
                    .client(getAuthorizedClient(token))
                    .addConverterFactory(getDefaultGson())
                    .build()
                    .create(InboxEndPoint.class);

            inboxToken = token;
        }

        return inboxEndpoint;
    }

    /**
     * Get the endpoint for filters feature.
     *
     * @return the created / cached FiltersEndPoint
     */
    public static FiltersEndPoint getFilterEndPoint() {
        // The filters endpoint shares the API host with search but, unlike search, rebuilds on a
        // token change.
        String token = Utils.getDefaultToken();

        // Compares with and writes filtersToken, and uses API_URL as it stands at rebuild
        // time.
        if (filtersEndPoint == null || !TextUtils.equals(filtersToken, token)) {
            filtersEndPoint = new Retrofit.Builder()
                    .baseUrl(ApiHostService.redirect(API_URL))
                    .client(getAuthorizedClient(token))
                    .addConverterFactory(getDefaultGson())
                    .build()
                    .create(FiltersEndPoint.class);

            filtersToken = token;
        }

        return filtersEndPoint;
    }
}
