/*
 * Builds the value for the X-Supports request header: the wire token of every enum constant,
 * comma-joined in declaration order, followed by whatever X-Supports values the request already
 * carries. getSupportedFeatures is the public entry point; it delegates to calculateString, which
 * gets the token list from getFeatures.
 */
package app.nl.galralix.services.rest.service.headers;

import android.text.TextUtils;

import java.util.ArrayList;

import okhttp3.Request;

/**
 * Each constant carries the token sent to the server. Inserting a constant mid-list changes the
 * token order in the header; appending one keeps the existing order.
 */
public enum SupportedFeatures {
    EXTRA_DISCLAIMER("drawer-modal"),
    MULTIPLE_ESTABLISHMENT("reservation-per-establishment-drawer"),
    LMD_MAP_DEALS("lmd-map-deal-json"),
    PAYMENT_BANCONTACT_MOBILE("bcmc_mobile"),
    DIRECTIONS_PER_ESTABLISHMENT("direction-per-establishment-drawer"),
    LOW_STAR_FEEDBACK("low_star_feedback"),
    CHECKOUT_CC("checkout_cc"),
    CART_ERROR_ALERT("cart-error-confirm"),
    REVIEW_VERSION_2("reviews-version-2"),
    CHECKOUT_BCMC("checkout_bcmc"),
    CHECKOUT_BCMC_APP("bancontact_qr"),
    ADDITIONAL_PEOPLE("additional_people"),
    NEW_NEARBY_CATEGORIES("new-categories"),
    GIFTCARD_EXPIRE_MESSAGE("normal_giftcard_expire_message"),
    CART_SPLIT_PAYMENT("split-payment"),
    TRAVEL_DISTANCE_WALK_CAR("travel_distance_walk_and_car"),
    VOUCHER_CODE_IS_GIFTCARD("voucher-code-is-giftcard"),
    GIFT_BOX("gift-box"),
    LOYALTY_CAMPAIGN("loyalty"),
    MY_RESERVATION_DEEP_LINK("my-reservations-deeplink"),
    BANNER_LMD_NEARBY("banner_lmd_nearby"),
    RPS_POLLING_INTERVAL("polling_interval_float"),
    RPS_ACTION_UPDATE("rps_action_update"),
    RPS_LABEL("rps_label"),
    RPS_TIMER("rps_timer"),
    RESERVATION_SLOTS("reservation_slots"),
    HANDSHAKE_V2("handshake-v2"),
    RPS_ACTION_BUTTON_STATES("rps_action_button_states"),
    REGISTER_ON_LOGIN("register-on-login"),
    PRINT_VOUCHERS_V2("print_vouchers_v2"),
    RECENTLY_BOUGHT_ALERT("recently-bought-alert"),
    LMD_CALENDAR_DRAWER("lmd-calendar-drawer"),
    NEARBY_TAG_CLOUD("nearby-tag-cloud"),
    LMD_PILLS("lmd-pills"),
    HOTEL_DETAILS_DEEPLINK("hotel-details-deeplink");

    private final String value;

    private static String calculateString(Request request) {
        // All X-Supports header lines already on the request are merged into one comma-joined
        // string, which is empty when there are none.
        String preHeaderValues = TextUtils.join(",", request.headers("X-Supports"));
        String newHeaderValues = TextUtils.join(",", getFeatures());

        // The app's own tokens come first. Example: a request with X-Supports lines "a" and "b"
        // gives "drawer-modal,...,hotel-details-deeplink,a,b". With no lines the own list stands
        // alone, so there is no trailing comma.
        if (!TextUtils.isEmpty(preHeaderValues)) {
            return String.format("%s,%s", newHeaderValues, preHeaderValues);
        } else {
            return newHeaderValues;
        }
    }

    SupportedFeatures(String value) {
        this.value = value;
    }

    public static String getSupportedFeatures(Request request) {
        return calculateString(request);
    }

    /**
     * Returns a new list on each call, in the order of values().
     */
    public static ArrayList<String> getFeatures() {
        ArrayList<String> features = new ArrayList<>();

        for(SupportedFeatures supportsFeatures : SupportedFeatures.values()) {
            features.add(supportsFeatures.value);
        }

        return features;
    }
}
