/*
 * Joins strings with commas and no spaces: [a, b] gives "a,b".
 */
package app.nl.galralix.extension

import android.text.TextUtils

fun List<String>.toCommaSeparatedString(): String {
    return TextUtils.join(",", this)
}
