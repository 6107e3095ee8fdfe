/*
 * Gives plain classes static access to the date formatter, translations and current locale, each
 * read afresh on every access.
 */
package app.nl.galralix.base.base_class

import app.nl.galralix.utils.dateFormatter.SDDateFormatter
import app.nl.galralix.utils.localehandler.LocaleHandler
import java.util.Locale

@Suppress("DEPRECATION", "UNUSED")
abstract class SDBase {
    companion object {
        /**
         * The fully qualified name is needed because this property's own name shadows the
         * formatter object.
         */
        @JvmStatic
        val SDDateFormatter: SDDateFormatter
            get() = app.nl.galralix.utils.dateFormatter.SDDateFormatter

        @JvmStatic
        fun getTranslation(unique_key: String): String {
            return LocaleHandler.getInstance().getTranslation(unique_key)
        }

        val locale: Locale
            get() = LocaleHandler.getInstance().locale
    }
}
