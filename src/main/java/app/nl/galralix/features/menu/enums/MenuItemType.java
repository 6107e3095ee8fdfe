/*
 * Lists every menu item kind the server can send in an item's "view" field, with each kind bound
 * to its JSON string by Gson. Many JSON names differ from the constant names. Renaming a constant
 * leaves parsing unchanged, but editing a SerializedName string breaks the match. Under Gson, a
 * string that is not listed here parses to null. inactiveAccountSource translates a small set of
 * kinds into an InactiveAccountActivity.InactiveAccountSource.
 */
package app.nl.galralix.features.menu.enums;

import app.nl.galralix.InactiveAccountActivity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum MenuItemType implements Serializable {
    @SerializedName("login")
    LOGIN,

    @SerializedName("logout")
    LOGOUT,

    @SerializedName("deeplink")
    DEEPLINK,

    @SerializedName("update")
    UPDATE,

    @SerializedName("credits")
    CREDITS,

    @SerializedName("recruitment")
    RECRUITMENT,

    @SerializedName("environment")
    ENVIRONMENT,

    @SerializedName("rps")
    RPS,

    @SerializedName("customer_service")
    CUSTOMER_SERVICE,

    /**
     * The JSON value "my_vouchers" becomes VOUCHERS. RESERVATIONS, GIFTCARD, CITY_SELECT, ACCOUNT
     * and several others likewise carry JSON names that differ from their constants.
     */
    @SerializedName("my_vouchers")
    VOUCHERS,

    @SerializedName("my_reservations")
    RESERVATIONS,

    @SerializedName("sharing_is_caring")
    SHARING_IS_CARING,

    @SerializedName("stamp_campaign")
    STAMP_CAMPAIGN,

    @SerializedName("gift_card")
    GIFTCARD,

    @SerializedName("change_city")
    CITY_SELECT,

    @SerializedName("account_edit")
    ACCOUNT,

    @SerializedName("account_address")
    ADDRESS,

    @SerializedName("account_phone")
    PHONE,

    @SerializedName("account_password")
    CHANGE_PASSWORD,

    @SerializedName("notification")
    NOTIFICATIONS,

    @SerializedName("change_language")
    LANGUAGE,

    @SerializedName("collaboration_request")
    COLLABORATION,

    @SerializedName("privacy_policy")
    PRIVACY,

    @SerializedName("terms_and_conditions")
    TERMS_AND_CONDITIONS,

    @SerializedName("about_this_app")
    ABOUT,

    @SerializedName("clear_city")
    CLEAR_CITY,

    @SerializedName("promo_campaign")
    PROMO_CAMPAIGN,

    @SerializedName("gift_box")
    GIFTBOX,

    @SerializedName("development_playground")
    PLAYGROUND,

    @SerializedName("reset_search_bar")
    RESET_SEARCH_BAR,

    @SerializedName("development_command")
    DEVELOPMENT_COMMAND,

    @SerializedName("inbox")
    INBOX;

    /**
     * Five kinds have a matching source: VOUCHERS, RESERVATIONS, GIFTCARD, SHARING_IS_CARING and
     * RECRUITMENT. Every other constant falls through to UNKNOWN, so a new kind that needs its own
     * source must get a case here.
     */
    public InactiveAccountActivity.InactiveAccountSource inactiveAccountSource() {
        switch (this) {
            case VOUCHERS:
                return InactiveAccountActivity.InactiveAccountSource.MY_VOUCHERS;
            case RESERVATIONS:
                return InactiveAccountActivity.InactiveAccountSource.MY_RESERVATIONS;
            case GIFTCARD:
                return InactiveAccountActivity.InactiveAccountSource.GIFTCARD;
            case SHARING_IS_CARING:
                return InactiveAccountActivity.InactiveAccountSource.SHARING_IS_CARING;
            case RECRUITMENT:
                return InactiveAccountActivity.InactiveAccountSource.RECRUITMENT;
            default:
                return InactiveAccountActivity.InactiveAccountSource.UNKNOWN;
        }
    }
}
