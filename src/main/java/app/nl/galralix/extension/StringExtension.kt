package app.nl.galralix.extension

import android.content.Context
import android.graphics.Color.parseColor
import android.util.Base64
import androidx.compose.ui.graphics.Color
import app.nl.galralix.R
import app.nl.galralix.utils.bundlestorage.models.KeyData
import java.net.URLDecoder
import nl.galralix.color.SDColor

fun String.toBase64(): String =
    Base64.encodeToString(this.toByteArray(), Base64.DEFAULT)

fun String.toSpecifiedFormat(): String = this.replace("_", "-")

/**
 * Extracts the server key from a stored key of the form `unique.x.serverKey`.
 *
 * @param deviceUnique is the unique identifier of the device.
 * @return The server key (empty string if the value doesn't have three parts or its first part differs from the given device unique)
 */
fun String?.extractServerKey(deviceUnique: String?): String {
    if (
        deviceUnique == null ||
        this == null ||
        deviceUnique == "" ||
        this == ""
    ) return ""

    // The value must split into exactly three dot-separated parts, so "u.x.k" gives "k" while
    // "u.k" or "u.x.y.k" give "". The middle part is never checked.
    val parts = this.split(".")
    if (parts.size != 3) return ""

    val uniqueIdentifier = parts.first()
    val serverKey = parts[2]
    if (uniqueIdentifier == deviceUnique) {
        return serverKey
    }
    return ""
}

/**
 * Wraps this value together with [key] in a [KeyData] entity.
 *
 * @receiver The raw server key.
 * @param key The key to store alongside it.
 * @return A KeyData object holding both values.
 */
fun String.toKeyData(key: String): KeyData = KeyData(this, key)

fun String?.replaceNewLines(): String? {
    // Turns the two-character sequence backslash-n into a real line break. Other escape sequences
    // stay as they are.
    return this?.replace("\\n", "\n")
}

fun String?.getEmoji(): String? {
    return this?.let {
        // Expects space-separated code points such as "U+1F600 U+2764". Blank pieces from repeated
        // spaces are skipped. A non-hex piece makes toInt throw, and an out-of-range value makes
        // toChars throw.
        val emojiUnicodes = it.split(" ")

        StringBuilder().run {
            emojiUnicodes.forEach {
                it.replace("U+", "")
                    .let { unicode ->
                        if (unicode.isNotBlank()) {
                            append(String(Character.toChars(unicode.toInt(16))))
                        }
                    }
            }
            toString()
        }
    }
}

fun String?.aboveThreshold(threshold: Int): Boolean {
    if (this == null) return false

    return this.length >= threshold
}

fun String?.isQueryValid(threshold: Int): Boolean {
    if (this == null) return false
    val textWithoutSpaces = filterNot { it.isWhitespace() }

    // The length check counts whitespace, but the threshold does not. With threshold 3, "a b" has
    // two non-space characters and fails.
    return run { length > 0 } &&
            textWithoutSpaces.length >= threshold
}

/**
 * Returns the part before the first "." when that part is numeric, otherwise the key itself.
 */
fun String.getTranslationKey(): String {
    // "12.0" returns "12". "title.x" returns unchanged because "title" is not an integer.
    val splitted = this.split(".")

    // If the first part isn't numeric return the key, else return the key without suffix, e.g. ".0"
    return if (splitted.firstOrNull()?.toIntOrNull() == null) {
        this
    } else {
        splitted.first()
    }
}

/**
 * URL-decodes the string as UTF-8, returning it unchanged when decoding fails.
 */
fun String.getDecodedString(): String {
    val decodeQuery = this.encodeToByteArray().toString(Charsets.UTF_8)
    return try {
        // "+" decodes to a space. A malformed escape such as a lone "%" throws, and the catch then
        // returns the receiver unchanged.
        URLDecoder.decode(decodeQuery, "UTF-8")
    } catch (e: Exception) {
        this
    }
}

fun String.styleForWebview(context: Context): String {
    val css = context.resources
        .openRawResource(R.raw.webview_style)
        .bufferedReader()
        .use { it.readText() }
    // The CSS and the receiver are inserted with no escaping.
    return String.format(
        "<link href='http://fonts.googleapis.com/css?family=Roboto' rel='stylesheet' type='text/css'><style>%s</style><body>%s</body>",
        css,
        this
    )
}

/**
 * Anything parseColor rejects, such as a missing "#" or a bad length, falls back to fallbackColor.
 */
fun String.toColor(fallbackColor : Color = SDColor.brand) = try {
    Color(parseColor(this))
} catch (e: Exception) {
    fallbackColor
}
