/*
 * Holds the app's fixed locale data: language and region codes, lazily built language-region
 * codes, a table of supported codes to flag drawables, country and date-pattern lists, and a
 * US-locale parser for API dates. getInstalledLanguageList reads the device's languages, from the
 * system locale list on Nougat and above or from enabled keyboard subtypes on older releases, and
 * joins them into one string. getFlagForShortCode maps a bare language code to a flag drawable.
 */
package app.nl.galralix.utils.localehandler.constants

import android.content.Context
import android.os.Build
import android.os.LocaleList
import android.view.inputmethod.InputMethodManager
import androidx.annotation.DrawableRes
import app.nl.galralix.Application
import app.nl.galralix.R
import app.nl.galralix.extension.toCommaSeparatedString
import app.nl.galralix.extension.toSpecifiedFormat
import app.nl.galralix.utils.constant.Constants
import app.nl.galralix.utils.localehandler.extension.appendRegion
import java.text.SimpleDateFormat
import java.util.Locale

object LocaleConstant {

    const val LOCALE_DELIMITER = "_"

    const val nl = "nl"
    const val fr = "fr"
    const val de = "de"
    const val en = "en"
    const val be = "be"

    const val REGION_BE = "BE"
    const val REGION_AT = "AT"
    const val REGION_NL = "NL"
    const val REGION_DE = "DE"
    const val REGION_FR = "FR"
    const val REGION_EN = "EN"

    const val API_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ"

    const val DEFAULT_REGION = REGION_NL

    /**
     * Development code, which also appears as a key in supportedLanguages with its own flag.
     */
    const val DEVELOPMENT = "dv_MV"

    val DEFAULT_LOCALE = Locale(nl, REGION_NL)

    /**
     * PUBLICATION mode lets concurrent first reads each run the initializer, but only one result
     * is kept and every caller sees that value.
     */
    val nl_NL by lazy(LazyThreadSafetyMode.PUBLICATION) {
        nl.appendRegion(REGION_NL)
    }

    val nl_BE by lazy(LazyThreadSafetyMode.PUBLICATION) {
        nl.appendRegion(REGION_BE)
    }

    val fr_BE by lazy(LazyThreadSafetyMode.PUBLICATION) {
        fr.appendRegion(REGION_BE)
    }

    val fr_FR by lazy(LazyThreadSafetyMode.PUBLICATION) {
        fr.appendRegion(REGION_FR)
    }

    val de_DE by lazy(LazyThreadSafetyMode.PUBLICATION) {
        de.appendRegion(REGION_DE)
    }

    val de_AT by lazy(LazyThreadSafetyMode.PUBLICATION) {
        de.appendRegion(REGION_AT)
    }


    val en_EN by lazy(LazyThreadSafetyMode.PUBLICATION) {
        en.appendRegion(REGION_EN)
    }

    // Declared after the lazy locale codes so that nl_NL is available during initialization
    val DEFAULT_LANGUAGE = nl_NL

    /**
     * Keys are the language-region codes built above plus DEVELOPMENT, each mapped to the flag
     * drawable shown for that choice.
     */
    val supportedLanguages: HashMap<String, Int> = hashMapOf(
                nl_NL to R.drawable.ic_flag_nl,
                nl_BE to R.drawable.ic_flag_nl_be,
                fr_BE to R.drawable.ic_flag_nl_be,
                fr_FR to R.drawable.ic_flag_fr,
                de_DE to R.drawable.ic_flag_de,
                de_AT to R.drawable.ic_flag_at,
                en_EN to R.drawable.ic_flag_en,
                DEVELOPMENT to R.drawable.ic_flag_dev)

    val countryList: ArrayList<String> = arrayListOf(REGION_NL, REGION_BE, REGION_DE, REGION_EN, REGION_FR)

    /**
     * Named SimpleDateFormat patterns; only "date" has no day or month names, so the other four
     * render words in whatever locale they are paired with.
     */
    val datePatterns: HashMap<String, String> = hashMapOf("longDateLongDay" to "EEEE d MMMM yyyy",
                "longDate" to "d MMMM yyyy",
                "shortDateLongDay" to "EEEE d MMM yyyy",
                "shortDateShortDay" to "E d MMM yyyy",
                "date" to "yyyy-MM-dd")

    /**
     * Locale.US keeps digits and field parsing independent of the device language, and Z in the
     * pattern matches a numeric offset such as +0100.
     */
    val apiDateFormat_US by lazy(LazyThreadSafetyMode.PUBLICATION) {
        SimpleDateFormat(API_DATE_PATTERN, Locale.US)
    }

    const val TRANSLATION_NAMESPACES = "App,Api,Reviews,Print,Reservations,LastMinuteDine,Account,Forms,Loyalty,RockPaperScissors,DynamicBanner"

    fun getInstalledLanguageList(): String {

        val installedLanguageSet = arrayListOf<String>()

        // Nougat and above: use the system locale list, otherwise fall back to the enabled keyboard locales
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // When the list has size 0, the range 0..-1 is empty and nothing is added.
            val localeList = LocaleList.getDefault()
            (0..(localeList.size() - 1)).forEach { index ->
                installedLanguageSet.add(localeList.get(index).toString().toSpecifiedFormat())
            }
        } else if (Application.getAppContext() != null) {
            val imm = Application.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            for (imi in imm.enabledInputMethodList) {
                for (ims in imm.getEnabledInputMethodSubtypeList(imi, true)) {
                    // Only keyboard subtypes count, and duplicates from several keyboards stay in
                    // the list.
                    if (ims.mode == "keyboard") {
                        val code = ims.locale.toSpecifiedFormat()
                        installedLanguageSet.add(code)
                    }
                }
            }
        }

        // A device that yields no codes gives the blank constant rather than an empty joined
        // string.
        return if (installedLanguageSet.isEmpty()) {
            Constants.STRINGS_BLANK
        } else {
            String.format(Locale.US, installedLanguageSet.toCommaSeparatedString())
        }
    }


    @DrawableRes
    fun getFlagForShortCode(countryShortCode: String): Int? {
        // Matching is exact and case-sensitive, so "nl" returns the Dutch flag but "NL" returns
        // null.
        return when (countryShortCode) {
            nl -> R.drawable.ic_flag_nl
            fr -> R.drawable.ic_flag_fr
            be -> R.drawable.ic_flag_nl_be
            en -> R.drawable.ic_flag_en
            de -> R.drawable.ic_flag_de
            else -> null
        }
    }
}
