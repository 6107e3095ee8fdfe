/*
 * Provides country, language and translation lookups to implementers, each forwarding to the
 * LocaleHandler singleton on every access, so the values follow whatever locale LocaleHandler
 * currently holds.
 */
package app.nl.galralix.interfaces

import app.nl.galralix.utils.localehandler.LocaleHandler
import app.nl.galralix.utils.localehandler.models.Extras

interface LocaleHelper : GlobalContext {

    val country: String?
        get() = LocaleHandler.getInstance().getCountry()

    val language: String?
        get() = LocaleHandler.getInstance().languageKey

    fun getTranslation(unique_key: String): String {
        return LocaleHandler.getInstance().getTranslation(unique_key)
    }

    /**
     * Returns null whenever LocaleHandler's filtered lookup does, while getTranslation always
     * yields a non-null String.
     */
    fun getFilteredTranslation(text: String, target: String?) : String? {
        return LocaleHandler.getInstance().getFilteredTranslation(text, target)
    }

    fun getFilteredTranslationWithExtras(unique_key: String, target: String) : Extras? {
        return LocaleHandler.getInstance().getFilteredTranslationWithExtras(unique_key, target)
    }
}
