/*
 * Pairs a translation key with a region code and resolves the title on each read through
 * LocaleHelper's getTranslation.
 */
package app.nl.galralix.view.location.model

import app.nl.galralix.interfaces.LocaleHelper

data class CityListCountry(val translationKey: String, val regionCode: String): LocaleHelper {

    val title: String
        get() = getTranslation(translationKey)
}
