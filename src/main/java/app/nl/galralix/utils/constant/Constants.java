/*
 * Collects the app's fixed values in one class with no methods: preference key names, back-stack
 * and deep-link names, error-body keys and fallback texts, webhook statuses, and countdown, date
 * and duration values. The final String and int fields with literal values are compile-time
 * constants, so the Java compiler copies them into every class that reads them, and a changed
 * value reaches those callers only after they are recompiled. The fields declared without final
 * are read at runtime, and any code may reassign them, so one change is seen everywhere.
 */
package app.nl.galralix.utils.constant;

public class Constants {

    /**
     * Holds the same text as FACEBOOK_NONCE below, but the two are separate fields, so changing
     * one leaves the other as it is.
     */
    public static final String SD_PREFIX = "galralix";

    public static int NO_ANIMATION = 0;

    public static final String LIVE = "live";
    public static final String CURRENCY_EUR = "EUR";
    public static final String CURRENCY_USD = "USD";
    /**
     * 24 h × 60 min × 60 s × 1000 ms = 86,400,000, which fits in an int; int arithmetic overflows
     * past 24 days, since 25 × 86,400,000 = 2,160,000,000 exceeds 2,147,483,647, so longer spans
     * need long math.
     */
    public static int DAY_IN_MILIS = 86400000;

    public final static String ARG_PROMOTION_ID = "promotionId";

    public static int MAX_LINES = 10000;
    public static int MIN_LINES = 2;

    public static final String NEW_LINE_CHARACTER = "\n";

    public static final String ERRORTYPE = "error_type";

    public static final int DEFAULT_CITY_SELECT_TEXT_LENGTH = 2;

    //Accept Headers
    public static final String Accept_MEMBER_API_V2 = "Accept: application/vnd.member-api.v2+json";
    public static final String LOGIN_APP_ID = "galralix_nl";
    public static final String FACEBOOK_NONCE = "galralix";
    public static final String JSON_FORMAT = "json";

    //Generic error keys
    public static final String GENERIC_ERROR_CODE_KEY = "code";
    /**
     * Together with the code key above, these name fields of an error body; its "code" is the same
     * text as DEEPLINK_CODE_PARAM_KEY and PREF_CODE, which stay separate fields.
     */
    public static final String GENERIC_ERROR_TYPE_KEY = "type";
    public static final String GENERIC_ERROR_LINK_KEY = "link";
    public static final String GENERIC_ERROR_MESSAGE_KEY = "error_message";

    //Generic error text by language
    public static final String ENGLISH_GENERIC_ERROR_TEXT = "something went wrong";
    public static final String DUTCH_GENERIC_ERROR_TEXT = "er is iets fout gegaan";
    public static final String GERMAN_GENERIC_ERROR_TEXT = "etwas ist schief gelaufen";
    public static final String FRENCH_GENERIC_ERROR_TEXT = "une erreur s'est produite";

    //Icons Resource if any
    public static final int EMPTY_ICON = 0;

    public static final String PUSH_WEBHOOK_BLOCKED = "blocked";
    public static final String PUSH_WEBHOOK_RECEIVED = "received";
    public static final String PUSH_WEBHOOK_OPENED = "opened";

    //Notification params
    public static final String PARAM_NOTIFICATION_ALLOWED = "notification_permission";
    public static final String PARAM_TAG = "notification_tag";
    public static final String PARAM_TARGET = "notification_target";
    public static final String PARAM_VALUE = "notification_value";

    public static final int LOADER_TIMEOUT_INTERVAL = 7000;

    public static int DRAWER_TOP_PERCENTAGE = 30;

    //Selection constant
    public static final String SELECTION_FROM = "selection_from";
    public static final String SELECTION_TILL = "selection_till";

    //Price constants
    public static final String PRICE_AVERAGE = "average";
    public static final String PRICE_LOWEST = "lowest";

    public static final String SCREENSHOT_FILE_NAME = "background_screenshot.jpg";

    //deeplinks
    public static final int SEARCH_BAR_WIDTH_TABLET = 480;
    public static final String DEEPLINK_REF_PARAM_KEY = "ref";
    public static final String DEEPLINK_CODE_PARAM_KEY = "code";
    public static final String DEEPLINK_SIGNOUT = "uitschrijven";
    public static final String DEEPLINK_PREVIEW = "preview";
    public static final String DEEPLINK_DEAL = "deal";

    /**
     * Both store addresses carry the package id app.nl.galralix, the same as this code's package
     * root; the market: scheme form is handled by the store app, the https form by a browser.
     */
    public static final String URL_GOOGLE_PLAY_STORE = "https://play.google.com/store/apps/details?id=app.nl.galralix";
    public static final String URL_GOOGLE_PLAY_STORE_DIRECT = "market://details?id=app.nl.galralix";

    public static final String BACKSTACK_PAYMENT = "payment";
    public static final String BACKSTACK_BANKRUPT = "bankrupt";
    public static final String BACKSTACK_RESERVATION_DETAILS = "reservation_details";
    public static final String BACKSTACK_VOUCHER = "voucher";
    public static final String BACKSTACK_VOUCHER_CAMPAIGN = "voucher_campaign";
    public static final String BACKSTACK_MYRESERVATIONS = "my_reservations";
    public static final String BACKSTACK_RESERVATION_CREATE = "reservation_create";
    public static final String BACKSTACK_ACCOUNT = "account";
    public static final String BACKSTACK_REVIEWS = "reviews";
    public static final String BACKSTACK_ADD_REVIEWS = "addreviews";
    public static final String BACKSTACK_LOAD_MORE_DEAL = "load_more_deal";
    public static final String BACKSTACK_ACTIVATE_ACCOUNT = "activate_account";
    public static final String VIEW_HOTEL_DETAILS = "hotel-details";
    public static final String BACKSTACK_PROFILE_COLLABORATION = "COLLABORATION";
    //Nearby
    public static final String BACKSTACK_NEARBY = "nearby";
    //Voucher via Key
    public static final String VIA_AVAILABILITY = "availability";
    public static final String VIA_LMD = "last-minute-dine";

    public static int ONE_SEC_IN_MS = 1000;
    public static int TWO_SEC_IN_MS = 2000;
    public static String STRINGS_BLANK = "";
    /**
     * FORMAT_SECONDS prints a bare integer; FORMAT_HOURS zero-pads each of three integers to two
     * digits, so 1, 5 and 9 give 01:05:09, all zeros give the DEFAULT_FINISHED_TIMER text, and 100
     * or more prints in full, e.g. 100:00:00.
     */
    public static String FORMAT_SECONDS = "%d";
    public static String FORMAT_HOURS = "%02d:%02d:%02d";
    /**
     * Takes a string first, then three integers, so "2 days", 3, 4 and 5 give "2 days, 03:04:05".
     */
    public static String FORMAT_DAYS = "%s, %02d:%02d:%02d";
    public static int TWO_DAYS = 2;
    /**
     * Derived from minutes: 60 × 60 = 3600 and 10 × 60 = 600.
     */
    public static int HOURS_1 = 3600; //In seconds
    public static int MINUTES_10 = 600; //In seconds
    /**
     * 30 × 86,400 s = 2,592,000, and MONTHS_3 is three of those, 90 days = 7,776,000 s;
     * multiplying either by 1000 for milliseconds overflows an int (2,592,000,000 >
     * 2,147,483,647), so convert through long.
     */
    public static int THIRTY_DAYS = 2592000; //In seconds
    public static int MONTHS_3 = 7776000; //In seconds
    /**
     * Same 300 as ANIM_DURATION_300 but typed long; changing one leaves the other.
     */
    public static long DELAY_IN_MS = 300;
    public static int ANIM_DURATION_300 = 300;

    public static final String FROM = "from";
    public static final String TILL = "till";

    /**
     * Hex RGB with all three channels 0x9F (159), so the colour is a mid grey.
     */
    public static String DEFAULT_COLOR = "#9F9F9F";

    //Timer
    public static String DEFAULT_FINISHED_TIMER = "00:00:00";

    /**
     * The default date is year 1900, month 0, day 1; months run from 0 to the max of 11, so 0 is
     * the first month and 11 the twelfth, while days run from 1 to 31.
     */
    public static int DATE_DEFAULT_MONTH = 0;
    public static int DATE_DEFAULT_DAY = 1;
    public static int DATE_DEFAULT_YEAR = 1900;
    public static int DATE_DEFAULT_MAX_MONTH = 11;
    public static int DATE_DEFAULT_MAX_DAY = 31;
    /**
     * Upper-case MM is the month and lower-case dd the day in date patterns, so 1 January 1900
     * formats as 1900-01-01; lower-case mm would mean minutes.
     */
    public static String DATE_FORMAT_NORMAL = "yyyy-MM-dd";

    //Shared prefs
    public static final String PREF_MEMBER_REFERENCE = "memberReference";
    /**
     * Key spelling is mixed in this group (camelCase, snake_case, and settingstimestamp all in
     * lower case), so each stored value is found only under its exact text.
     */
    public static final String PREF_TEMP_SELECTED_CITY = "tempSelectedCity";
    public static final String PREF_TEMP_SELECTED_CITY_TIMESTAMP = "tempSelectedCityTimestamp";
    public static final String PREF_DEVICE_TOKEN = "deviceToken";
    public static final String PREF_AUTH_CODE = "authCode";
    public static final String PREF_FIRSTTIME = "firstTime";
    public static final String PREF_URL_AFTER_LOGIN = "deeplinkURLAfterLogin";

    public static final String PREF_SETTINGS = "settings";
    public static final String PREF_CODE = "code";
    public static final String PREF_MEMBER = "member";
    public static final String PREF_COUNTRY = "country";
    public static final String PREF_CITIES = "cities";
    public static final String PREF_BANNERS = "banners";
    public static final String PREF_VOUCHERS = "vouchers";
    public static final String PREF_COUNTRY_CODES = "country_codes";
    public static final String PREF_COUNTRY_CODES_TIMESTAMP = "country_codes_timestamp";
    public static final String PREF_FIRSTRUN = "firstRun";
    public static final String PREF_SELECTED_CITY = "selectedCity";
    public static final String PREF_LOGINMANAGER_MODE = "mode";
    public static final String PREF_DEVICE_REFERENCE = "device_ref";
    public static final String PREF_MEMBER_UNIQUE = "memberUnique";
    public static final String PREF_SHOULD_SCROLL_FOR_MORE = "should_scroll_to_more_info";
    public static final String PREF_DEALS_BUY_NOW = "deals_buy_now";
    /**
     * Same text as IntentConstants.DEEP_LINK_VOUCHER_UNIQUE; the fields are separate, so changing
     * one text leaves the other.
     */
    public static final String PREF_DEEPLINK_VOUCHERS_UNIQUE = "deeplink_voucher_unique";
    public static final String PREF_PLANNING_TIMESTAMP = "planningTimestamp";
    public static final String PREF_SETTINGS_TIMESTAMP = "settingstimestamp";
    public static final String PREF_DEVICE = "device";
    public static final String PREF_COUNTRY_TIMESTAMP = "country_timestamp";
    public static final String PREF_JSON_WEB_TOKEN = "jwt";
    public static final String PREF_CURRENT_LOCATION_COORDINATES = "current_location_coordinates";
    public static final String PREF_INACTIVE_ACCOUNT_SOURCE = "inactive_account_source";
}
