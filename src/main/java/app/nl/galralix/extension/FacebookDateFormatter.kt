/*
 * Formats a date, a salutation or a string into lowercase, compact text. The date becomes yyyyMMdd
 * in the LocaleHandler locale, the salutation becomes a one-letter code, and the string is handled
 * by the chosen FacebookFormatType.
 */
package app.nl.galralix.extension

import app.nl.galralix.models.resources.login.MemberResource
import app.nl.galralix.utils.localehandler.LocaleHandler
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.formatForFacebook() : String{
    val sdf = SimpleDateFormat("yyyyMMdd", LocaleHandler.getInstance().locale)
    return sdf.format(this)
}

fun MemberResource.Salutation.formatForFacebook() : String{
    return when(this){
        MemberResource.Salutation.MALE -> "m"
        MemberResource.Salutation.FEMALE -> "f"
        // OTHER gives an empty string rather than a code.
        MemberResource.Salutation.OTHER -> ""
    }
}

fun String.formatForFacebook(type : FacebookFormatType) = when(type){
    FacebookFormatType.STRING -> this
        .lowercase(Locale.ROOT)
    // Example: "+31 (6) 12" becomes "31612".
    FacebookFormatType.NUMBER -> this
        .lowercase(Locale.ROOT)
        .filter { it.isDigit() }
    FacebookFormatType.CITY -> this
        .lowercase(Locale.ROOT)
        .replace(" ", "")
}
