/*
 * Reads the Content-Language header, with Constants.STRINGS_BLANK when it is absent.
 */
package app.nl.galralix.extension

import app.nl.galralix.utils.constant.Constants
import okhttp3.Headers

fun Headers.extractContentLanguage() : String{
    return get("Content-Language") ?: Constants.STRINGS_BLANK
}
