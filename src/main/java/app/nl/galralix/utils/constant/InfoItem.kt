/*
 * Holds ten human-readable labels with spaces, plus two lowercase keys, as string constants.
 */
package app.nl.galralix.utils.constant

class InfoItem {

    companion object {

        const val ANDROID_VERSION: String = "Android version"
        const val APP_VERSION: String = "App version"
        const val DEVICE_MODEL: String = "Device model"
        const val MEMBER_HASH: String = "Member hash"
        const val DEVICE_HASH: String = "Device hash"
        const val MEMBER_REF: String = "Member ref"
        const val DEVICE_REF: String = "Device ref"
        const val CLEAR_CACHE: String = "Clear cache"
        const val SOFT_CACHE_CLEAR: String = "Soft cache clear"
        const val ENVIRONMENT: String = "Environment"
        /**
         * Unlike the labels above, these two values are lowercase single words with no spaces.
         */
        const val TITLE: String = "title"
        const val SUB_TITLE: String = "subtitle"
    }
}
