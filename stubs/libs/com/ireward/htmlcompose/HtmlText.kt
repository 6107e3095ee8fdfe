// Stand-in for html-compose (com.ireward.htmlcompose, not served by the registry): a TextView in an AndroidView showing
// HtmlCompat.fromHtml(text); links call linkClicked with their URL and take URLSpanStyle's colour and underline.
package com.ireward.htmlcompose

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat

/** onTextLayout is not called: the text is laid out by the TextView, not by Compose. */
@Composable
fun HtmlText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    linkClicked: ((String) -> Unit)? = null,
    fontSize: TextUnit = 14.sp,
    flags: Int = HtmlCompat.FROM_HTML_MODE_COMPACT,
    URLSpanStyle: SpanStyle = SpanStyle(textDecoration = TextDecoration.Underline),
) {
    val onLink by rememberUpdatedState(linkClicked)
    // Of the style, only the colour, an sp font size, bold-or-normal weight and start, centre or
    // end alignment reach the TextView. Font family, italics, spacing, line height, em sizes and
    // Justify are dropped, where html-compose passes the whole style to Compose Text.
    AndroidView(
        factory = { TextView(it) },
        modifier = modifier,
        update = { view ->
            val html = SpannableStringBuilder(HtmlCompat.fromHtml(text, flags))
            val links = html.getSpans(0, html.length, URLSpan::class.java)
            for (span in links) {
                val start = html.getSpanStart(span)
                val end = html.getSpanEnd(span)
                html.removeSpan(span)
                html.setSpan(LinkSpan(span.url, URLSpanStyle) { url -> onLink?.invoke(url) }, start, end, 0)
            }
            view.text = html
            view.movementMethod = if (links.isNotEmpty()) LinkMovementMethod.getInstance() else null
            if (style.color.isSpecified) view.setTextColor(style.color.toArgb())
            val size = if (style.fontSize.isSpecified) style.fontSize else fontSize
            if (size.isSp) view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.value)
            val bold = (style.fontWeight ?: FontWeight.Normal) >= FontWeight.SemiBold
            view.setTypeface(Typeface.DEFAULT, if (bold) Typeface.BOLD else Typeface.NORMAL)
            view.gravity = when (style.textAlign) {
                TextAlign.Center -> Gravity.CENTER_HORIZONTAL
                TextAlign.End, TextAlign.Right -> Gravity.END
                else -> Gravity.START
            }
            view.maxLines = maxLines
            view.ellipsize = if (overflow == TextOverflow.Ellipsis) TextUtils.TruncateAt.END else null
            view.setHorizontallyScrolling(!softWrap)
        }
    )
}

private class LinkSpan(
    private val url: String,
    private val spanStyle: SpanStyle,
    private val onClick: (String) -> Unit
) : ClickableSpan() {
    override fun onClick(widget: View) = onClick(url)

    override fun updateDrawState(paint: TextPaint) {
        // Only the colour and the underline of URLSpanStyle are used, and its weight, background
        // and other fields are ignored, where html-compose applies the whole SpanStyle to the link
        // text.
        if (spanStyle.color.isSpecified) paint.color = spanStyle.color.toArgb()
        paint.isUnderlineText = spanStyle.textDecoration?.contains(TextDecoration.Underline) == true
    }
}
