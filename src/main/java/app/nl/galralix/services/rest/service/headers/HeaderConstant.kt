/*
 * Central list of header names, media-type values and ready-made "Name:value" pairs. Three kinds
 * sit side by side: bare header names, bare media types or feature tokens, and combined strings in
 * the single-string form Retrofit's @Headers annotation accepts. Combined entries built with
 * string templates follow their parts automatically; those written out in full, such as the Accept
 * pairs, must be edited together with their matching bare value.
 */
package app.nl.galralix.services.rest.service.headers

class HeaderConstant {
    companion object {
        /**
         * RequestInterceptor writes these header names as literals rather than reading them here,
         * so a rename must be made in both places.
         */
        const val LOCALE = "Locale"
        const val DEVICE = "Device"
        const val GEO_POINT = "Geo-Point"
        const val AUTHORIZATION = "Authorization"
        const val USER_AGENT = "User-Agent"
        const val ACCEPT_LANGUAGE = "Accept-Language"
        const val ACCEPT = "Accept"
        const val CONTENT_TYPE = "Content-Type"
        const val X_DEVICE_MODEL = "X-Device-Model"
        /**
         * Lowercase, but OkHttp header lookups ignore case, so it still matches Content-Language.
         */
        const val CONTENT_LANGUAGE = "content-language"
        const val APPLICATION_HAL_JSON = "application/hal+json"
        const val ACCEPT_APPLICATION_HAL_JSON = "Accept:application/hal+json"
        const val DEAL_FILTER_API_V1 = "application/vnd.deal-filter-api.v1+json"
        const val ACCEPT_DEAL_FILTER_API_V1 = "Accept:application/vnd.deal-filter-api.v1+json"
        const val SEARCH_BAR_API_V4 = "application/vnd.search-bar-api.v4+json"
        const val SEARCHBAR_V3_ACCEPT = "Accept:application/vnd.search-bar-api.v4+json"
        const val TAG_CLOUDS_V4_ACCEPT = "Accept:application/vnd.tags-api.v4+json"
        const val VND_TAG_CLOUDS_V4_JSON = "application/vnd.tags-api.v4+json"
        const val ACTIVE_CART_V3 = "application/vnd.cart-active-api.v3+json"
        const val ACCEPT_ACTIVE_CART_API_V3 = "Accept:application/vnd.cart-active-api.v3+json"
        /**
         * Every *_SUPPORT pair below is templated on this name, so changing it renames the header
         * in all of them.
         */
        const val X_SUPPORT = "X-Supports"
        const val HEADER_BANNER_TAG_CLOUD_REQUEST = "header-banners-per-tag-cloud"
        const val HEADER_BANNER_TAG_CLOUD_SUPPORT =
            "$X_SUPPORT:$HEADER_BANNER_TAG_CLOUD_REQUEST"
        const val ACCEPT_MEMBER_API_V2 = "Accept:application/vnd.member-api.v2+json"
        const val MEMBER_API_V2 = "application/vnd.member-api.v2+json"
        const val PLANNING_DEAL_RESOURCE = "planning-deal-resource"
        const val PLANNING_DEAL_RESOURCE_SUPPORT = "$X_SUPPORT:$PLANNING_DEAL_RESOURCE"
        const val MULTI_PILLS = "multi-pills"
        const val MULTI_PILLS_SUPPORT = "$X_SUPPORT:$MULTI_PILLS"
        const val COMPANY_API_V2 = "application/vnd.company-api.v2+json"
        const val ACCEPT_COMPANY_API_V2 = "Accept:application/vnd.company-api.v2+json"
        const val VND_PLANNING_API_V2_JSON = "application/vnd.planning-api.v2+json"
        /**
         * Unlike most pairs, this one sets Content-Type instead of Accept.
         */
        const val VND_PLANNING_API_V2_JSON_CONTENT_TYPE =
            "$CONTENT_TYPE:$VND_PLANNING_API_V2_JSON"
        const val VND_API_JSON = "application/vnd.api+json"
        const val VND_API_JSON_ACCEPT = "$ACCEPT:$VND_API_JSON"
        const val CALLER_ORIGIN = "Caller-Origin"
        const val SOCIAL_DEAL_WEB = "www.vendor-web.example"
        const val SD_CALLER_ORIGIN = "$CALLER_ORIGIN:$SOCIAL_DEAL_WEB"
        const val STYLE_SHEET_ERROR_HANDLING = "stylesheet_input_error_handling"
        const val STYLESHEET_INPUT_ERROR_HANDLING_SUPPORT = "$X_SUPPORT:$STYLE_SHEET_ERROR_HANDLING"
        const val LMD_OPTIONAL_DATE = "lmd-optional-date"
        const val LMD_OPTIONAL_DATE_SUPPORT = "$X_SUPPORT:$LMD_OPTIONAL_DATE"
        /**
         * RequestInterceptor checks only whether these two response headers are present, using its
         * own literal names.
         */
        const val X_MINIMUM_VERSION = "X-Minimum-Required-Version"
        const val X_LATEST_VERSION = "X-Latest-Version"
        const val STYLE_V2 = "style_v2"
        const val STYLE_V2_SUPPORT = "$X_SUPPORT:$STYLE_V2"
        const val X_INSPIRATION = "X-Inspiration"
    }
}
