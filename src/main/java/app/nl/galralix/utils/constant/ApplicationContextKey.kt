/*
 * Holds one string key, deviceToken, as a compile-time constant.
 */
package app.nl.galralix.utils.constant

class ApplicationContextKey {

    companion object {
        const val DEVICE_TOKEN = "deviceToken"
    }
}
