/*
 * Builds a string from space-separated "U+XXXX" hex code points. Blank tokens are skipped, and a
 * non-hex token throws NumberFormatException.
 */
package nl.galralix.sdelements.extension

fun String.getEmoji() : String {
    val sb = StringBuilder()

    this.split(" ").let {
        it.forEach {
            val codepoint = it.replace("U+", "")
            if (codepoint.isNotBlank()) {
                sb.appendCodePoint(codepoint.toInt(16))
            }
        }
    }

    return sb.toString()
}
