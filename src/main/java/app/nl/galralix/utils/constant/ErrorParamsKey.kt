/*
 * Holds one string constant, link, equal to ErrorMethod.LINK's value.
 */
package app.nl.galralix.utils.constant

class ErrorParamsKey {

    companion object {
        const val LINK = "link"
    }
}
