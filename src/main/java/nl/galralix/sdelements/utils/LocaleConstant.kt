/*
 * Holds the default locale, Dutch language in the Netherlands region.
 */
package nl.galralix.sdelements.utils

import java.util.Locale

object LocaleConstant {

    val DEFAULT_LOCALE = Locale(
        "nl", "NL"
    )
}
