/*
 * Collects the values used by the security handshake: the AES cipher settings, the preference keys
 * each paired with the request header name that carries the same value, and positions into the
 * decrypted server token after it is split on the delimiter.
 */
package app.nl.galralix.utils.security.constant

class SecurityConstant {

    companion object {
        const val CIPHER_NAME = "AES/CBC/PKCS5PADDING"
        const val CIPHER_KEY_LENGTH = 16
        const val ALGORITHM = "AES"

        const val ONE_TIME_PREF_KEY = "oneTime"
        const val HANDSHAKE_1_PREF_KEY = "handshake1"
        const val HANDSHAKE_2_PREF_KEY = "handshake2"
        const val VERIFICATION_PREF_KEY = "verification"

        const val ONE_TIME_API_KEY = "x-one-time-key"
        const val HANDSHAKE_1_API_KEY = "x-handshake1"
        const val HANDSHAKE_2_API_KEY = "x-handshake2"
        const val VERIFICATION_API_KEY = "x-verification"

        /**
         * This is an exclusive upper bound, so the random values range from 0 to 9999.
         */
        const val RANDOM_NUMBER_BOUND = 10000
        const val DEVICE_UNIQUE_INDEX = 0
        const val SERVER_KEY_INDEX = 2

        const val SERVER_RESPONSE_RAW_DATA_INDEX = 0

        const val RESPONSE_ARRAY_DATA_LENGTH = 3
        const val SERVER_DATA_LIST_LENGTH = 2
        const val SERVER_RESPONSE_IV_INDEX = 1

        const val SECURITY_VALUE_DELIMITER = "|-sd-|"
    }
}
