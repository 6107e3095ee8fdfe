/*
 * Defines string keys as public static final literals with no methods, grouped by section comments
 * into deal, voucher, reservation, navigation, location and other flows. No two fields here share
 * a value, so keys do not collide, and new keys have to keep that. Values mix camelCase,
 * snake_case, one hyphenated key and a few with a capital first letter, and each must be matched
 * exactly. Several values repeat texts held in Constants, such as promotionId,
 * deeplink_voucher_unique, selectedCity, cities, vouchers, deal, reviews and code, but those are
 * separate fields that change independently.
 */
package app.nl.galralix.utils.constant;

public class IntentConstants {

    /**
     * The value is shortened to btn, so it differs from the field name's BUTTON.
     */
    public static final String SHOW_BACK_BUTTON = "show_back_btn";

    /**
     * The text is buyingDeal, not a form of the field name.
     */
    public static final String BUYING_REGISTER = "buyingDeal";

    public static final String ARRANGEMENTS = "arrangements";

    /**
     * Snake_case, unlike FragmentTag.EXTRA_CONDITIONS (extraConditions) and FragmentTag.DISCLAIMER
     * (EXTRA_CONDITION); all three texts are different.
     */
    public static final String EXTRA_CONDITION="extra_condition";
    public static final String EXTRA_CONDITION_TITLE="extra_condition_title";

    /**
     * DEALS holds deals, while DEAL further down holds deal and MULTI_DEALS holds multiDeals; each
     * is its own key.
     */
    public static final String DEALS = "deals";

    public static final String IS_DRAWER_OPEN = "isDrawerOpen";

    public static final String NEEDS_RESTART_ACTIVITY = "needsRestartActivity";

    //Deal from deeplink constant
    public static final String SEARCH_RESULTS_DEEPLINK = "search_results_deeplink";
    public static final String DEAL_LINK = "dealLink";
    public static final String GAME_THEME = "game_theme";

    public static final String QUERY = "query";
    public static final String SEARCHBAR = "searchbar";

    //Campaign and Vouchers
    public static final String USE_BACK_STACK_FOR_VOUCHER_LIST = "useBackStackForVoucherList";
    public static final String KEY_VOUCHERS = "key_vouchers";
    public static final String CAMPAIGN_UNIQUE = "campaignUnique";
    public static final String ARG_CART_UNIQUE = "cart_unique";
    /**
     * Differs from CAMPAIGN_UNIQUE above (campaignUnique) by its key_ prefix and snake_case, so
     * the two never match.
     */
    public static final String KEY_CAMPAIGN_UNIQUE = "key_campaign_unique";
    public static final String KEY_VOUCHERS_BY_DEAL = "key_voucher_by_deal";
    public static final String KEY_VOUCHERS_BY_TYPE = "key_voucher_by_type";
    /**
     * Each claimed_ key is its base key with a claimed_ prefix, e.g. recruitment and
     * claimed_recruitment.
     */
    public static final String SHARING_IS_CARING = "sharing_is_caring";
    public static final String CLAIMED_SHARING_IS_CARING = "claimed_sharing_is_caring";
    public static final String RECRUITMENT = "recruitment";
    public static final String CLAIMED_RECRUITMENT = "claimed_recruitment";
    /**
     * key_voucherType mixes snake_case and camelCase and differs from VOUCHER_TYPE (voucherType)
     * further down.
     */
    public static final String KEY_VOUCHER_TYPE = "key_voucherType";
    public static final String ARG_ADYEN_QR = "adyen_qr";
    public static final String KEY_MY_RESERVATIONS = "key_my_reservations";
    public static final String KEY_RESERVATIONS_OVERVIEW_TYPE = "key_type_reservations_screen";
    public static final String VOUCHER_UNIQUE = "voucherUnique";
    /**
     * Same text as Constants.PREF_DEEPLINK_VOUCHERS_UNIQUE, while VOUCHER_UNIQUE above is
     * voucherUnique.
     */
    public static final String DEEP_LINK_VOUCHER_UNIQUE = "deeplink_voucher_unique";

    //Company
    public static final String COMPANY_NAME = "companyName";

    //reservation
    public static final String PHONE_NUMBER = "phoneNumber";
    /**
     * These date keys are snake_case from_date and till_date, unlike Constants.FROM and
     * Constants.TILL, which hold from and till.
     */
    public static final String FROM_DATE = "from_date";
    public static final String TILL_DATE= "till_date";

    //Content controller
    public static final String GOTO_TAB="goToTab";
    public static final String GOTO_VIEW = "goToView";
    public static final String GO_TO_REGISTER = "goToRegister";
    public static final String GO_TO_REDEEMED = "goToRedeemed";
    public static final String SHOULD_FINISH = "shouldFinish";
    /**
     * The field says REQUEST but the text is forceCityReset.
     */
    public static final String FORCE_CITY_REQUEST = "forceCityReset";

    //Nav drawer
    public static final String GEO_POINT = "geo-point";
    /**
     * geo-point above is the only hyphenated key; latitude and longitude are plain lower-case
     * words.
     */
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    /**
     * cities and selectedCity equal the texts of Constants.PREF_CITIES and
     * Constants.PREF_SELECTED_CITY.
     */
    public static final String CITIES = "cities";
    public static final String CITY = "city";
    public static final String COUPON = "coupon";
    public static final String SELECTED_CITY = "selectedCity";
    public static final String IMAGES = "images";
    public static final String FIELDS = "fields";
    public static final String URL = "url";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";

    public static final String SHOW_REGISTER = "showRegister";
    public static final String SHOW_FORGOT_PASSWORD = "showForgotPassword";
    public static final String SHOW_ACCOUNT_ACTIVATED_ALERT = "show_account_activated_alert";

    //LMD
    public static final String LMD = "lmd";
    public static final String SELECT_BANK= "selectBank";
    public static final String CLEAR_SEARCH_QUERY = "clearSearchQuery";


    //explore
    public static final String NEARBY_IDENTIFIER = "nearbyIdentifier";
    public static final String NEARBY_LABEL = "nearbyLabel";
    /**
     * Differs from CATEGORY_SLUG below (category_slug): this one is camelCase with an inspiration
     * prefix, the other snake_case.
     */
    public static final String INSPIRATION_CATEGORY_SLUG = "inspirationCategorySlug";
    public static final String TAG_CLOUD = "tag_cloud";
    public static final String INSPIRATIONS = "inspirations";
    public static final String INSPIRATIONS_TITLE = "inspirationsTitle";
    public static final String INSPIRATIONS_IMAGE_URL = "inspirationsImageUrl";

    //inspiration
    public static final String CATEGORY = "category";
    public static final String SEARCH_DEALS_CONFIGURATION = "searchDealsConfiguration";

    //inspiration
    public static final String CATEGORY_SLUG = "category_slug";


    //FACEBOOK PROFILE
    public static final String FACEBOOK_ID = "facebookId";
    public static final String FACEBOOK_TOKEN= "facebookToken";


    //FAQ
    public static final String FAQ_ITEM = "faqItem";
    public static final String AMOUNT = "amount";
    public static final String PRE_FILLED_EMAIL = "prefilledEmail";

    //DEALS
    public static final String DEAL = "deal";
    public static final String DEALS_URL = "dealUrl";
    /**
     * The field says FETCH_NEAREST_CITY but the text is nearestCity.
     */
    public static final String FETCH_NEAREST_CITY = "nearestCity";
    public static final String SUBSCRIBED_CITIES = "subscribedCities";
    public static final String ADD_TO_HISTORY_ON_SELECT = "addToHistoryOnSelect";
    public static final String FINISHED_PAYMENT = "finishedPayment";
    /**
     * Same text as Constants.ARG_PROMOTION_ID.
     */
    public static final String PROMOTION_ID = "promotionId";

    public static final String  VOUCHER_TYPE = "voucherType";

    public static final String MESSAGE = "message";
    public static final String STATUS = "status";
    public static final String MULTI_DEALS = "multiDeals";

    public static final String SOURCE = "source";

    //loading
    public static final String LOAD_WITHOUT_LIMITED_CONTENT = "loadWithoutLimitedContent";
    public static final String SHOW_LOCATION_ALERT = "showLocationAlert";
    public static final String SAVE_LOCATION = "saveLocation";
    public static final String IS_TENTATIVE = "isTentative";
    public static final String CONTENT_CONTAINER = "contentContainer";

    public static final String NEW_PLANNING = "newPlanning";


    //Tag cloud
    public static final String VOUCHERS = "vouchers";
    public static final String MUST_REFRESH = "mustRefresh";
    public static final String TAGCLOUD_VIEW_TYPE = "tagCloudViewType";
    public static final String SELECTED_TAG_CLOUD = "selectedTagCloud";

    //No results
    public static final String OPEN_RESERVATION = "openReservation";

    public static final String VOUCHER_INFO_RESOURCE = "voucherInfoResource";

    public static final String RESERVATION_REQUEST = "reservationRequest";
    public static final String RESERVATION_MODULE_RESOURCE = "reservationModuleResource";
    public static final String CALENDAR_PARAMS = "calendarParams";
    public static final String INITIAL_AVAILABILITY_PARAMS = "initialAvailabilityParams";
    /**
     * Differs from RESERVATION_REQUEST (reservationRequest) by its key_ prefix and snake_case, so
     * the two never match.
     */
    public static final String KEY_RESERVATION_REQUEST = "key_reservation_request";
    public static final String START_MAKE_RESERVATION_FLOW = "start_make_reservation_flow";

    public static final String INPUT_IS_CLEARED = "inputIsCleared";
    public final static String CAMERA_ZOOM = "cameraZoom";
    /**
     * memberVoucherDetailsLink differs by one letter from MEMBER_VOUCHER_DETAIL_LINK further down
     * (memberVoucherDetailLink); they are separate keys.
     */
    public static final String MEMBER_VOUCHER_DETAILS_LINK = "memberVoucherDetailsLink";

    public static final String MEMBER_INFO = "memberInfo";
    /**
     * cartResource, CART further down (cart) and ARG_CART_UNIQUE above (cart_unique) are three
     * different keys.
     */
    public static final String CART_RESOURCE = "cartResource";
    public static final String SHOW_TAB_LAYOUT = "showTabLayout";
    public static final String BEGIN_TIME = "beginTime";
    public static final String EVENT_LOCATION = "eventLocation";
    /**
     * The text ends in Registered while the field ends in REGISTER.
     */
    public static final String IS_RECEIVER_REGISTER = "isReceiverRegistered";
    public static final String FROM_NEARBY = "fromNearby";
    public final static String FRAGMENT_ARGS = "fragmentArgs";
    public final static String NOTIFICATION = "notification";
    public static final String FROM_VOUCHERS = "fromVouchers";

    public static final String VOUCHER_INFO_LINK = "voucherInfoLink";
    /**
     * Differs from MEMBER_VOUCHER_DETAILS_LINK above only by the missing s in Detail.
     */
    public static final String MEMBER_VOUCHER_DETAIL_LINK = "memberVoucherDetailLink";
    public static final String MEMBER_VOUCHER_RESOURCE = "memberVoucherResource";
    public static final String MEMBER_VOUCHER_DETAIL_RESOURCE = "memberVoucherDetailResource";
    public static final String FRAGMENT_NAME = "fragmentName";
    public static final String REMARK = "remark";
    public static final String BACK_BUTTON = "backButton";

    /**
     * Starts with a capital letter, as do ServerDown and SplitPayment below; the capital is part
     * of the key.
     */
    public static final String RESERVATION_AVAILABILITY_RESOURCE = "ReservationAvailabilityResource";
    public static final String OPTIONS = "options";
    public static final String COMPANY_REVIEW_DETAIL = "companyReviewDetail";
    public static final String COMPANY_REVIEW_DETAIL_RESOURCE = "companyReviewDetailResource";
    /**
     * Same text as Constants.BACKSTACK_REVIEWS.
     */
    public static final String REVIEWS = "reviews";

    public static final String FORCE = "force";
    public static final String RESERVATIONS_RESOURCE = "reservationsResource";
    public static final String PAYMENT_STATUS_RESOURCE = "paymentStatusResource";
    public static final String HAS_RESERVATION_MODULE_RESOURCE = "hasReservationModuleResource";
    public static final String BOUGHT_DEAL_RESOURCES = "boughtDealResources";
    public static final String CART = "cart";

    public static final String SERVER_DOWN = "ServerDown";

    public static final String QUESTION = "question";

    public static final String QUESTION_NUMBER = "questionNumber";

    public static final String SPLIT_PAYMENT = "SplitPayment";

    /**
     * ratings and rating at the end are separate keys that differ by one letter.
     */
    public static final String RATINGS = "ratings";
    public static final String AVERAGE_RATING = "averageRating";

    public static final String NEXT_LINK = "nextLink";
    /**
     * Same text as Constants.GENERIC_ERROR_CODE_KEY, DEEPLINK_CODE_PARAM_KEY and PREF_CODE.
     */
    public static final String CODE = "code";
    public static final String LOCATION_BUTTON_PARAMS = "locationButtonParams";
    public static final String DATE = "date";

    public static final String RATING = "rating";
}
