/*
 * Collects fallback values and name patterns as compile-time constants for shared use.
 */
package app.nl.galralix.utils.constant

class DefaultValue {

    companion object {
        const val STRING_DEFAULT = ""
        /**
         * Hex colour string in #RRGGBB form, here white.
         */
        const val COLOR_DEFAULT = "#ffffff"
        const val LONG_DEFAULT = 0L
        const val INT_DEFAULT = 0
        const val DOUBLE_DEFAULT = 0.0
        const val FLOAT_DEFAULT = 0F
        const val BOOLEAN_DEFAULT = false
        /**
         * Each of these patterns has one %s slot, so String.format with "food" yields
         * "ic_category_food".
         */
        const val MARKER_CATEGORY_ICON = "ic_category_%s"
        const val MARKER_CATEGORY_ICON_IMAGE = "ic_category_%s_image"
        const val CATEGORY_SLIDER_ICON = "ic_slider_%s"
        const val DEAL_CATEGORY_ICON = "ic_deal_%s"
        const val DEFAULT_ALPHA = 100
        const val DEFAULT_PEEK_HEIGHT = 48
        const val DEFAULT_EXPAND_RATIO = 0.4f
        const val NO_PROMOTION = -1
    }
}
