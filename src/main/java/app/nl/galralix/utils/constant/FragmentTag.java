/*
 * Defines string tags as public static final literals with no behaviour, grouped by section
 * comments into deal, payment, member, voucher and bottom-sheet entries. No two values here are
 * equal, so a lookup by value can match only one entry, and new tags have to keep that. Because
 * these are compile-time constants, callers hold copies of the text and must be recompiled when a
 * value changes. A tag is matched by its text, not its field name, and several texts differ from
 * their names.
 */
package app.nl.galralix.utils.constant;

public class FragmentTag {

    public static final String BROWSER = "BROWSER";
    public static final String NO_NETWORK = "NO_NETWORK";

    //Deal section
    public static final String DEAL_DETAILS = "DEAL_DETAILS";
    public static final String DEAL_REVIEWS = "DEAL_REVIEWS";
    public static final String DEAL_LOAD_MORE = "DEAL_LOAD_MORE";
    /**
     * The text ends in _FRAGMENT although the field name does not; PAYMENT_SELECT_TIME likewise
     * holds PAYMENT_TIME_FRAGMENT.
     */
    public static final String DEAL_MAP = "DEAL_MAP_FRAGMENT";
    public static final String DEAL_TAG_CLOUD = "DEAL_TAG_CLOUD";

    //inner deal fragments
    public static final String AMOUNT_OPTION_BOTTOM_SHEET = "AMOUNT_OPTION_BOTTOM_SHEET";
    public static final String PAYMENT_SELECT_METHOD = "PAYMENT_SELECT_METHOD";
    public static final String PAYMENT_SELECT_MULTIDEAL = "PAYMENT_SELECT_MULTIDEAL";
    public static final String PAYMENT_SELECT_MULTIDEAL_PAGER = "PAYMENT_SELECT_MULTIDEAL_PAGER";
    public static final String PAYMENT_VOUCHER_BOTTOM_SHEET_FRAGMENT = "PAYMENT_VOUCHER_BOTTOM_SHEET_FRAGMENT";
    public static final String PAYMENT_SELECT_MULTIDEAL_CARDS = "PAYMENT_SELECT_MULTIDEAL_CARDS";
    public static final String PAYMENT_CREDIT_CARD_FORM = "PAYMENT_CREDIT_CARD_FORM";
    public static final String PAYMENT_BANCONTACT_APP = "PAYMENT_BANCONTACT_APP";
    public static final String PAYMENT_RESERVATION_INFO = "PAYMENT_RESERVATION_INFO";
    public static final String VOUCHER_BOTTOM_SHEET = "VOUCHER_BOTTOM_SHEET";
    public static final String PAYMENT_STATUS = "PAYMENT_STATUS";
    public static final String PAYMENT_OVERVIEW = "PAYMENT_OVERVIEW";
    public static final String PAYMENT_SELECT_BANK = "PAYMENT_SELECT_BANK";
    public static final String PAYMENT_SELECT_TIME = "PAYMENT_TIME_FRAGMENT";
    public static final String PAYMENT_SELECT_ADRESS = "PAYMENT_SELECT_ADDRESS";
    public static final String PAYMENT_TOO_MUCH = "PAYMENT_TOO_MUCH";
    public static final String PAYMENT_PHONE_LIST = "PAYMENT_PHONE_LIST";

    //Other
    public static final String FAQ = "FAQ";
    public static final String FAQ_ITEM = "FAQ_ITEM";
    public static final String ACCOUNT_OVERVIEW = "ACCOUNT_OVERVIEW";
    /**
     * The field says DEVELOPER but the text says DEVELOPMENT, so trace uses by the text.
     */
    public static final String DEVELOPER_ENVIRONMENT = "DEVELOPMENT_ENVIRONMENT";

    public static final String COMPANY_DETAILS = "COMPANY_DETAILS";
    /**
     * The text is BANKRUPT_MESSAGE, not COMPANY_BANKRUPT.
     */
    public static final String COMPANY_BANKRUPT = "BANKRUPT_MESSAGE";
    /**
     * Holds the same string as Constants.BACKSTACK_PROFILE_COLLABORATION, though the two are
     * separate fields.
     */
    public static final String COLLABORATION = "COLLABORATION";
    public static final String ADD_REVIEWS = "ADDREVIEWS";
    public static final String CUSTOMER_CONTACT_FORM = "CUSTOMER_CONTACT_FORM";
    /**
     * The only camelCase value here; DISCLAIMER below holds EXTRA_CONDITION, so the two differ by
     * case and a final s.
     */
    public static final String EXTRA_CONDITIONS = "extraConditions";
    public static final String DISCLAIMER = "EXTRA_CONDITION";

    /**
     * The value contains a space between DIALOG and FRAGMENT.
     */
    public static final String SELECT_LANGUAGE = "SELECT_LANGUAGE_DIALOG FRAGMENT";

    //Member section/Profile
    public static final String RESERVATION_DETAIL = "RESERVATION_DETAIL";
    public static final String RESERVATIONS = "RESERVATIONS";
    public static final String RESERVATIONS_PHONE_LIST = "RESERVATIONS_PHONE_LIST";
    public static final String RESERVATIONS_SELECT_DATE = "RESERVATIONS_SELECT_DATE";
    public static final String MY_RESERVATIONS = "MYRESERVATIONS";
    /**
     * The text is ACCOUNT_ADDRESS while the field says MEMBER_ADRESS_LIST; MEMBER_PHONE_LIST
     * likewise holds ACCOUNT_PHONE_LIST.
     */
    public static final String MEMBER_ADRESS_LIST = "ACCOUNT_ADDRESS";
    public static final String MEMBER_PHONE_LIST = "ACCOUNT_PHONE_LIST";
    public static final String MEMBER_PASSWORD = "MEMBER_PASSWORD";
    public static final String MEMBER_EMAIL = "MEMBER_EMAIL";
    /**
     * The text is MEMBER_PASSWORD_RESET, without FORCE.
     */
    public static final String MEMBER_FORCE_PASSWORD_RESET = "MEMBER_PASSWORD_RESET";

    //LMD
    public static final String LMD_MAP = "LMDMAP";
    public static final String LMD_LIST = "LMDLIST";

    //VOUCHERS
    public static final String VOUCHER = "VOUCHER";
    public static final String VOUCHER_ACTIVATE = "VOUCHER_ACTIVATE";
    /**
     * These two texts, VOUCHER_BY_RESERVATIONS and VOUCHER_CAMPAIGN, are shorter than their field
     * names.
     */
    public static final String VOUCHER_BY_RESERVATION_LIST = "VOUCHER_BY_RESERVATIONS";
    public static final String VOUCHER_BY_CAMPAIGN = "VOUCHER_CAMPAIGN";
    public static final String VOUCHER_CLAIM = "VOUCHER_CLAIM";
    public static final String VOUCHER_DETAIL = "VOUCHER_DETAIL";
    public static final String VOUCHER_PAYMENT = "VOUCHER_PAYMENT";
    public static final String VOUCHER_SUB_BOTTOM_SHEET = "VOUCHER_SUB_BOTTOM_SHEET";

    //General
    public static final String VOUCHER_NAME = "VOUCHER_NAME";

    //Multi deal
    public static final String MULTI_DEAL_BOTTOM_SHEET_DIALOG = "MULTI_DEAL_BOTTOM_SHEET";
    public static final String TIME_SLOT_BOTTOM_SHEET = "TIME_SLOT_BOTTOM_SHEET";

    /**
     * A generic tag with no screen in its text, distinct from the named bottom-sheet tags above.
     */
    public static final String BOTTOM_SHEET_DIALOG = "BOTTOM_SHEET_DIALOG";

    public static final String STAMPCARD_EMPTY = "STAMPCARD_EMPTY";
    public static final String STAMPCARD_REDEEMED = "STAMPCARD_REDEEMED";
}
