/*
 * Shared keys and tuning values for search: request parameter names, response section names, query
 * length and delay limits, a base address, group names and attribute keys.
 */
package app.nl.galralix.features.search.common

object SearchConstants {
    const val PARAMETER_VIEW = "view"
    const val PARAMETER_TARGET = "target"
    /**
     * Also the JSON name of experienceId in SearchActionRequest, so changing it changes the
     * serialized request.
     */
    const val PARAMETER_EXPERIENCE_ID = "experience_id"

    const val PARAMETER_UTM_TERM = "utm_term"
    const val PARAMETER_PREFERENCE_CITY = "preference-city"
    const val PARAMETER_DATE = "date"
    const val PARAMETER_DATE_SHORTCUT = "date_shortcut"
    const val PARAMETER_DATE_SHORTCUT_ID = "date_shortcut_id"
    const val PARAMETER_INCLUSIVE = "inclusive"
    const val PARAMETER_PEOPLE = "people"
    const val PARAMETER_ROOMS = "rooms"
    const val PARAMETER_FROM_DATE ="from_date"
    const val PARAMETER_TILL_DATE ="till_date"

    const val PRODUCTS = "products"
    const val SUGGESTIONS = "suggestions"
    const val SEARCH_QUERY_THRESHOLD = 3
    /**
     * This is an Int, while FILTER_DELAY_IN_MS below is a Long, so a caller that needs a Long has
     * to convert this one.
     */
    const val SEARCH_DELAY_IN_MS = 250
    const val FILTER_DELAY_IN_MS = 500L
    const val BASE_URL = "https://www.bargainhub.example"
    const val GROUP_SEARCH_PHRASE = "SearchPhrase"
    const val GROUP_FACET_FILTER = "FacetFilter"
    const val ATTR_FACETFILTER_LOCATION = "locationname"

    /**
     * Attribute key names, kept as the exact strings they are matched against.
     */
    const val ATTRIBUTES_DEAL_UNIQUE = "deal_unique"
    const val ATTRIBUTES_CAMPAIGN_UNIQUE = "campaign_unique"
    const val ATTRIBUTES_CITY = "city"
    const val ATTRIBUTES_TAGS = "tags"
    const val ATTRIBUTES_DISCOUNT = "discount"
    const val ATTRIBUTES_DISTANCE = "rank"
    const val ATTRIBUTES_REVIEW = "review"
    const val ATTRIBUTES_OLD_PRICE = "old_price"
    const val ATTRIBUTES_SOLD_LABEL = "sold_label"
    const val ATTRIBUTES_URL = "url"
}
