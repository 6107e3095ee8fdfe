/*
 * Holds shared default values and the from and till string keys.
 */
package nl.galralix.sdcalendar.constants

class Constants {
    companion object {
        const val EMPTY_STRING = ""
        const val INT_DEFAULT = 0

        // Strings keys
        const val FROM = "from"
        const val TILL = "till"
    }
}
