/*
 * Holds three hyphenated string constants; LINK has the same value as ErrorParamsKey.LINK.
 */
package app.nl.galralix.utils.constant

class ErrorMethod {

    companion object {
        const val REQUEST_PASSWORD = "request-password"
        const val GO_TO_LOGIN = "go-to-login"
        const val LINK = "link"
    }
}
