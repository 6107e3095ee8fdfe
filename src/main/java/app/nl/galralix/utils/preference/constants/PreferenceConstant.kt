/*
 * Holds the string keys under which values are stored in and read from preferences, such as the
 * custom domain prefix, locale, translation flush flag and the device identifier.
 */
package app.nl.galralix.utils.preference.constants

class PreferenceConstant {

    companion object {
        const val CUSTOM_DOMAIN_PREFIX = "custom_domain_prefix"
        const val CUSTOM_NODE_CHANGED = "custom_environment_key_changed"
        const val SHOULD_SCROLL_TO_MORE_INFO = "should_scroll_to_more_info"
        const val SHOULD_FLUSH_TRANSLATIONS = "should_flush_translations"
        const val LOCALE = "locale"
        const val RESERVATION_MODULE_RESOURCE_LIST = "reservationModuleResourceList"
        const val LMD_TIME = "lmdTime"

        const val DEVICE = "device"
        const val SD = "sd"
    }
}
