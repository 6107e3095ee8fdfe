/*
 * Holds two field-name strings, email and password, as compile-time constants.
 */
package app.nl.galralix.utils.constant

class ErrorField {

    companion object {
        const val EMAIL = "email"
        const val PASSWORD = "password"
    }
}
