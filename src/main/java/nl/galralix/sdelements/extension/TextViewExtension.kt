/*
 * Turns off link underlines in a TextView. Each URLSpan range gets an UnderlineSpan override, the
 * spanned copy is set back on the view, and the view is returned for chaining.
 */
package nl.galralix.sdelements.extension

import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import nl.galralix.sdelements.foundation.color.SDColor

fun TextView.removeUnderlineFromLinks(linkColor: Color? = SDColor.brand): TextView {
    SpannableString(this.text).apply {
        getSpans(0, length, URLSpan::class.java).forEach {
            val underline: UnderlineSpan
            // The URLSpan is kept, so the link target stays on the text. This span only changes
            // the draw state, painting linkColor unless it is null.
            underline = object : UnderlineSpan() {
                override fun updateDrawState(textPaint: TextPaint) {
                    textPaint.isUnderlineText = false
                    linkColor?.let {
                        textPaint.color = linkColor.toArgb()
                    }
                }
            }
            setSpan(underline, getSpanStart(it), getSpanEnd(it), 0)
        }

        // Here this is the SpannableString copy, and setText is the TextView's. Without this call,
        // the new spans never reach the view.
        setText(this)
    }
    return this
}
