/*
 * Lists categories of conditions, each annotated with the string Gson reads and writes in place of
 * the constant name.
 */
package app.nl.galralix.models.resources;

import com.google.gson.annotations.SerializedName;

public enum MightBeBugType {
    /**
     * Gson uses the annotated string; EMPTY_RESPONSE, for example, is written as empty-response.
     * Renaming a constant leaves its serialized form unchanged, but editing the string changes it.
     */
    @SerializedName("empty-response") EMPTY_RESPONSE,
    @SerializedName("deeplink") DEEPLINK,
    @SerializedName("illegal-state-exception") ISE,
    @SerializedName("nullable") NULLABLE,
    @SerializedName("firebase") FIREBASE,
    @SerializedName("api_exception") API_EXCEPTION,
    @SerializedName("unknown-push-target") UNKNOWN_PUSH_TARGET,
    @SerializedName("unknown-deeplink-view") UNKNOWN_DEEPLINK_VIEW,
    @SerializedName("loader-timeout") LOADER_TIMEOUT,

    @SerializedName("generic-error") GENERIC_ERROR,
    @SerializedName("no-city-unique") NO_CITY_UNIQUE,
    @SerializedName("cart-complete") CART_COMPLETE,
    @SerializedName("search-result") SEARCH_RESULT,

    @SerializedName("unknown-analytics-event") UNKNOWN_ANALYTICS_EVENT,

    @SerializedName("personalization-track-action") PERSONALIZATION_TRACK_ACTION,
    @SerializedName("personalization-sync-action") PERSONALIZATION_SYNC_ACTION,

    @SerializedName("time-sensitive-date-range") TIME_SENSITIVE_DATE_RANGE,

    @SerializedName("missing-payment-icon") MISSING_PAYMENT_ICON
}
