/*
 * Gathers the string keys for deep link parameters as constants on a companion object, so code
 * reads them as DeepLinkParamType.AMOUNT without creating an instance. Being const val, each value
 * is inlined at compile time into the code that uses it, so changing one means recompiling those
 * users.
 */
package app.nl.galralix.utils.deepLink.types

class DeepLinkParamType {
    companion object {
        const val AMOUNT = "amount"
        const val ADDITIONAL_AMOUNT = "additional_amount"
        const val DEAL_UNIQUE = "deal-unique"
        const val FRAGMENT = "fragment"
        const val CITY_SLUG = "city-slug"
        /**
         * The keys ref and r are separate values, so a lookup by one does not match the other.
         */
        const val MEMBER_REFERENCE = "ref"
        const val MEMBER_REFERENCE_ID = "r"
        const val MEMBER_UNIQUE = "m"
        const val AUTH_CODE = "code"
        const val INSPIRATION_SLUG = "inspiration_slug"
        const val INSPIRATION_CATEGORY_SLUG = "inspiration_category_slug"
        const val TAG_CLOUD = "tag-cloud"
        const val TAG = "tag"
        const val PROMOTION_ID = "promotion"
        const val CITY_UNIQUE = "city_unique"
        const val VALUE = "value"

        // Nearby
        const val NEARBY_LABEL = "nearby_label"
        const val NEARBY_IDENTIFIER = "nearby_identifier"
        const val DRAWER_TITLE = "drawer_title"
        const val DIVIDER_COLOR = "divider_color"
        const val ICON_BUTTON_COLOR = "icon_button_color"
        const val TITLE_COLOR = "title_color"
        const val SUBTITLE_COLOR = "subtitle_color"
        const val BACKGROUND_COLOR = "background_color"
        const val DRAWER_COLORS = "drawer_colors"
        const val DRAWER_LOADING_IMAGE = "drawer_loading_image"
        const val NEARBY_VIEW = "nearby_view"

        // Calendar parameters
        const val LOCATION = "location"
        const val DATE = "date"
        const val INITIAL_CALENDAR_PARAMS = "initial_calendar_params"
        /**
         * These two keys contain literal square brackets, so they match only a parameter name
         * written with those brackets.
         */
        const val SELECTED_VALUE_FROM = "selected_value[from]"
        const val SELECTED_VALUE_TILL = "selected_value[till]"
        const val RANGE = "range"
        const val FROM = "from"
        const val TILL = "till"
        const val QUERY = "q"
    }
}
