/*
 * Converts space-separated code point text like "U+1F3E8" into emoji characters. The property and
 * the @JvmName function both delegate to getEmoji.
 */
package nl.galralix.extension

fun String.getEmoji(): String {
    val emoticon = StringBuilder()
    val emoticonCodes = this.split(" ")

    if (emoticonCodes.isNotEmpty()) {
        for (emoticonCodeItem in emoticonCodes) {
            val emoticonCode = emoticonCodeItem.replace("U+", "")
            if (emoticonCode.isNotBlank()) {
                // Each code is parsed as hex, and a non-hex token throws NumberFormatException to
                // the caller.
                val unicodeEmoji = emoticonCode.toInt(16)
                emoticon.append(String(Character.toChars(unicodeEmoji)))
            }
        }
    }

    return emoticon.toString()
}

/**
 * The emoji for space-separated codes such as "U+1F3E8".
 */
@get:JvmName("emojiOf")
val String.emoji: String
    get() = getEmoji()

@JvmName("emojiFromCodes")
fun getEmoji(unicode: String): String = unicode.getEmoji()
