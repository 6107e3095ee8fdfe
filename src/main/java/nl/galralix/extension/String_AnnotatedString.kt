package nl.galralix.extension

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString as annotatedString
import androidx.compose.ui.text.style.TextDecoration
import nl.galralix.color.SDColor

fun String.buildAnnotatedString(): AnnotatedString {
    // The trailing \b keeps final punctuation, such as a sentence's period, outside the link.
    val urlRegex =
        "\\b(https?://|www\\.)\\S+\\b".toRegex()
    return annotatedString {
        var start = 0

        urlRegex.findAll(this@buildAnnotatedString).forEach { matchResult ->
            // Append text before the URL
            append(this@buildAnnotatedString.slice(start until matchResult.range.first))

            // Add style and annotation for the URL
            val annotation = pushStyle(
                style = SpanStyle(
                    color = SDColor.brand,
                    textDecoration = TextDecoration.Underline
                )
            ).also {
                // The raw match is stored under the URL tag, covering exactly the appended link
                // text.
                pushStringAnnotation(URL, matchResult.value)
                append(matchResult.value)
            }

            // Popping to the style's index also closes the annotation pushed after it.
            pop(annotation)

            // Move the start position to continue at the end of the current match
            start = matchResult.range.last + 1
        }

        // Append the remaining text after the last URL
        if (start < this@buildAnnotatedString.length) {
            append(this@buildAnnotatedString.slice(start until this@buildAnnotatedString.length))
        }
    }
}

/**
 * Tag key for link annotations; readers must query with the same string.
 */
const val URL = "url"
