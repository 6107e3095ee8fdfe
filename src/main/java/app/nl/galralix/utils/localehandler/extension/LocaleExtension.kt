package app.nl.galralix.utils.localehandler.extension

import app.nl.galralix.utils.localehandler.constants.LocaleConstant
import app.nl.galralix.utils.localehandler.models.PhoneCurrentLanguage

/**
 * Description: Extension function to append a region string to a string for locale.
 */
fun String.appendRegion(region: String): String = String.format("%s_%s", this, region)

/**
 * Description: Extension function to convert a string to a content language format.
 */
fun String.toContentLanguageFormat(): String = toApiFormat(false)

/**
 * Description: Extension function to convert a string to an API format.
 */
private fun String.toApiFormat(api: Boolean) = if (api) replace("_", "-") else replace("-", "_")

/**
 * Description: Extension function to check if a string is a valid locale.
 */
fun String?.isValidLocale(): Boolean = if (!this.isNullOrBlank()) (this.split("_").size == 2) else false

/**
 * Description: Extension function to extract the country code from a string.
 */
fun String?.extractCountry(): String = if (!this.isNullOrBlank() && this.isValidLocale()) this.split("_")[1].verifyRegion() else "NL"

/**
 * Description: Extension function to verify the region from a string.
 */
fun String?.verifyRegion(): String = if (!this.isNullOrBlank() && LocaleConstant.countryList.contains(this)) (if (this == "FR") "BE" else this) else "NL"

/**
 * Description: Extension function to check if the region is Belgium (BE).
 */
fun PhoneCurrentLanguage.isRegionBE() = languageRegion == "BE"

/**
 * Description: Extension function to verify the language key against the supported languages.
 */
fun String.verifyLanguageKey(): String {
    // Any input that matches no supported key falls back to DEFAULT_LANGUAGE.
    var languageKey = LocaleConstant.DEFAULT_LANGUAGE

    // Hyphens become underscores first, so "nl-BE" is compared as "nl_BE".
    with(this.toApiFormat(false)) {
        // Only an exact, case-sensitive key match replaces the default.
        LocaleConstant.supportedLanguages.forEach { (key, _) ->
            if (this == key) {
                languageKey = key
            }
        }
    }

    return languageKey
}

/**
 * Description: Extension function to extract the language code from a string.
 */
fun String?.extractLanguage(): String {
    // The part before the first "_" is returned: "nl_BE" gives "nl", and "nl" gives "nl". An empty
    // string returns "", not the default.
    if (this != null) return this.split("_")[0]
    return LocaleConstant.DEFAULT_LANGUAGE
}

/**
 * Description: Extension function to convert a List to Array of specific type
 */
inline fun <reified T> List<T>.toArray(): Array<T> = map { it }.toTypedArray()
