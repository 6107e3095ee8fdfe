/*
 * Renders design-system text in Compose, either as plain or annotated text from a style object or
 * as HTML. The plain and annotated wrappers copy the style's font, size, weight, alignment, line
 * and overflow fields onto a Material Text, and always force letter spacing to zero. HTML is shown
 * in one of two ways: through an AndroidView that hosts a TextView, built once in a factory and
 * refreshed in update, or through the HtmlText composable. For TextViews, handleUrlClicks must run
 * after the HTML text is set, because it rewrites the link spans found in the view's current text.
 */
package nl.galralix.typography

import android.content.Context
import android.os.Build
import android.text.Spannable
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
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat
import com.ireward.htmlcompose.HtmlText
import nl.galralix.color.SDColor
import nl.galralix.extension.buildAnnotatedString

/**
 * Shows one line per Typography style, each with a different alignment, so sizes and weights can
 * be compared side by side.
 */
@Composable
private fun SDTextStylesPreview() {
    Surface {
        SDTypographyText(
            text = "Title",
            style = Typography.titleH1,
            align = TextAlign.Start,
            color = SDColor.black,
            maxLines = Int.MAX_VALUE,
            overflow = TextOverflow.Clip
        )
        SDTypographyText(
            text = "TextLarge",
            style = Typography.titleH2Default,
            align = TextAlign.Center,
            color = SDColor.black,
            maxLines = Int.MAX_VALUE,
            overflow = TextOverflow.Clip
        )
        SDTypographyText(
            text = "TextDefault",
            style = Typography.bodyDefault,
            align = TextAlign.End,
            color = SDColor.black,
            maxLines = Int.MAX_VALUE,
            overflow = TextOverflow.Clip
        )
        SDTypographyText(
            text = "TextSmall",
            style = Typography.bodySmall,
            align = TextAlign.End,
            color = SDColor.black,
            maxLines = Int.MAX_VALUE,
            overflow = TextOverflow.Clip
        )
        SDTypographyText(
            text = "TextExtraSmall",
            style = Typography.bodyExtraSmall,
            align = TextAlign.End,
            color = SDColor.black,
            maxLines = Int.MAX_VALUE,
            overflow = TextOverflow.Clip
        )
        SDTypographyText(
            text = "TextSuperSmall",
            style = Typography.inputTitle,
            align = TextAlign.End,
            color = SDColor.black,
            maxLines = Int.MAX_VALUE,
            overflow = TextOverflow.Clip
        )
    }
}

/**
 * Shows a single HTML anchor, which the TextView renders from the parsed span.
 */
@Composable
private fun DefaultHtmlTextPreview() {
    MaterialTheme {
        DefaultHtmlTextView(
            modifier = Modifier,
            label = "<a href=\"https://shop.example/guide/?q=brand\">Start</a>",
            textColor = Color.Black.hashCode(),
            style = SDTextStyle.body,
        )
    }
}

@Composable
fun HtmlTextPreview() {
    MaterialTheme {
        HtmlTextView(
            label = "<a href=\"https://shop.example/guide/?q=brand\">Start</a>",
            style = SDTextStyle.body,
            textColor = Color.Black.hashCode(),
            isMobile = false,
        )
    }
}

/**
 * A text at given [style], based on the old [SDTextStyle].
 */
@Deprecated(
    "This component use the old SDTextStyle, use the new SDText component focussed on Typography",
    level = DeprecationLevel.WARNING,
    replaceWith = ReplaceWith("SDText()")
)
/**
 * Unlike SDTypographyText, every visual choice here comes from the style object, including
 * maxLines and overflow.
 */
@Composable
fun SDText(
    text: String,
    style: SDTextStyle = SDTextStyle.body,
    modifier: Modifier = Modifier,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) = Text(
    text = text,
    modifier = modifier,
    color = style.color,
    fontSize = style.fontSize,
    fontWeight = style.fontWeight,
    fontFamily = style.fontFamily,
    letterSpacing = 0.sp,
    textDecoration = style.textDecoration,
    textAlign = style.textAlign,
    lineHeight = style.lineHeight,
    overflow = style.overflow,
    onTextLayout = onTextLayout,
    maxLines = style.maxLines,
)

/**
 * Size, weight, family and line height come from the Typography value, while color, alignment,
 * decoration, line limit and overflow are separate arguments; a null align passes null textAlign
 * on to Text.
 */
@Composable
fun SDTypographyText(
    text: String,
    style: Typography,
    align: TextAlign? = null,
    color: Color,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
    modifier: Modifier = Modifier,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) = Text(
    text = text,
    modifier = modifier,
    color = color,
    fontSize = style.fontSize,
    fontWeight = style.weight,
    fontFamily = style.fontFamily.fontFamily,
    letterSpacing = 0.sp,
    textDecoration = textDecoration,
    textAlign = align,
    lineHeight = style.lineHeight,
    overflow = overflow,
    onTextLayout = onTextLayout,
    maxLines = maxLines,
)

/**
 * A text with built in annotated string for urls for example
 */
@Composable
fun SDAnnotatedText(
    text: AnnotatedString,
    style: SDTextStyle,
    modifier: Modifier = Modifier,
    inlineContent: Map<String, InlineTextContent> = mapOf(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = Text(
    text = text,
    modifier = modifier,
    color = style.color,
    fontSize = style.fontSize,
    fontWeight = style.fontWeight,
    fontFamily = style.fontFamily,
    letterSpacing = 0.sp,
    textDecoration = style.textDecoration,
    textAlign = style.textAlign,
    lineHeight = style.lineHeight,
    overflow = style.overflow,
    onTextLayout = onTextLayout,
    maxLines = style.maxLines,
    inlineContent = inlineContent,
)

/**
 * A clickable text at given [style]. Requires onClickListener
 */
@Composable
fun SDClickableText(
    text: String,
    style: SDTextStyle,
    modifier: Modifier = Modifier,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onClickListener: (String) -> Unit
) {
    // The same instance is searched in onClick, so only annotations tagged "url" by this builder
    // can reach onClickListener; it is rebuilt on every recomposition because it is not
    // remembered.
    val annotatedString = text.buildAnnotatedString()
    val textStyle = style.textStyle

    // onClick receives the tapped character offset; querying with start equal to end returns every
    // "url" annotation covering that offset, so a tap outside any link does nothing and
    // overlapping links fire the listener once each.
    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = textStyle,
        overflow = style.overflow,
        maxLines = style.maxLines,
        onTextLayout = onTextLayout,
        onClick = { offset ->
            annotatedString
                .getStringAnnotations("url", start = offset, end = offset)
                .forEach { annotation ->
                    onClickListener(annotation.item)
                }
        }
    )
}

/**
 * Shows HTML in an Android TextView that auto sizes between the preset font sizes.
 **/
@Composable
fun HtmlTextView(
    label: String,
    style: SDTextStyle,
    textColor: Int,
    isMobile: Boolean = false,
    modifier: Modifier = Modifier
) {
    // Computed only on the first composition because remember has no keys, so a later change of
    // isMobile leaves the sizes unchanged; mobile gets two presets (title, titleLarge), anything
    // else also gets display.
    val fontSizes = remember {
        if (isMobile) {
            intArrayOf(SDFontSize.title.value.toInt(), SDFontSize.titleLarge.value.toInt())
        } else {
            intArrayOf(
                SDFontSize.title.value.toInt(),
                SDFontSize.titleLarge.value.toInt(),
                SDFontSize.display.value.toInt(),
            )
        }
    }

    // style, textColor and fontSizes are applied only when the factory creates the view; update
    // only replaces the HTML text.
    AndroidView(
        modifier = modifier,
        factory = { context ->
            // Create TextView...
            customTextView(
                context = context,
                style = style,
                textColor = textColor,
                fontSizes = fontSizes
            )
        },
        update = { convertTextToHtmlTextView(textView = it, text = label) }
    )
}

/**
 * Builds a TextView that auto-sizes uniformly among the preset sp sizes and ends with an ellipsis
 * after TypographyConstants.MAX_LINES lines; it never sets a text size from the style itself.
 */
fun customTextView(
    context: Context,
    style: SDTextStyle,
    textColor: Int,
    fontSizes: IntArray,
): TextView {
    // Always loads the Normal-weight font resource of the family, so style.fontWeight does not
    // affect the typeface here.
    val font = ResourcesCompat.getFont(
        context,
        style.fontFamilyProperty.getFont(FontWeight.Normal)
    )

    // Only Center and End are mapped; every other value, including null, Justify and Right, falls
    // back to START, e.g. TextAlign.Right gives Gravity.START.
    val gravity = when (style.textAlign) {
        TextAlign.Center -> Gravity.CENTER
        TextAlign.End -> Gravity.END
        else -> Gravity.START
    }

    return TextView(context).also { textview ->
        // autosize for het geval dat de ellipsis nodig is.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(
            textview,
            TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
        )
        // The preset call replaces the default uniform configuration set just above. The line
        // height that follows is computed from textSize at creation time, before auto-sizing picks
        // a size.
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
            textview,
            fontSizes,
            TypedValue.COMPLEX_UNIT_SP
        )

        // Line height is the text size plus a fixed interval.
        TextViewCompat.setLineHeight(
            textview,
            (textview.textSize + TypographyConstants.LINEHEIGHT_INTERVAL_IN_PIXEL).toInt()
        )

        // If there is an ellipsis
        textview.ellipsize = TextUtils.TruncateAt.END
        // This is a fixed cap from the constants, not style.maxLines as in defaultHtmlTextView.
        textview.maxLines = TypographyConstants.MAX_LINES

        // Apply custom properties
        textview.setTextColor(textColor)
        textview.gravity = gravity
        textview.typeface = font
    }
}

/**
 * Legacy mode parses the HTML into a Spanned whose anchors become URLSpans; each call replaces the
 * whole text, and nothing here sets a movement method or click handling.
 */
fun convertTextToHtmlTextView(textView: TextView, text: String) {
    textView.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

/**
 * The label is parsed into fresh spans on every update, which drops the ClickableSpans added in
 * the factory, so handleUrlClicks must follow the text assignment each time.
 */
@Composable
fun DefaultHtmlTextView(
    label: String,
    style: SDTextStyle,
    textColor: Int,
    modifier: Modifier,
    onClick: ((String) -> Unit)? = null
) {
    // The rest of the style is read only when the view is created. update reapplies the label,
    // its click handling, maxLines and the end ellipsis.
    AndroidView(
        modifier = modifier,
        factory = { context ->
            defaultHtmlTextView(
                context = context,
                label = label,
                style = style,
                textColor = textColor,
            ).handleUrlClicks(
                onClicked = { url -> onClick?.invoke(url) }
            )
        },
        update = {
            it.text = HtmlCompat.fromHtml(label, HtmlCompat.FROM_HTML_MODE_LEGACY)
            it.handleUrlClicks(onClicked = { url -> onClick?.invoke(url) })
            it.maxLines = style.maxLines
            it.ellipsize = TextUtils.TruncateAt.END
        }
    )
}

@Composable
fun DefaultHtmlTextViewWithEllipsis(
    modifier: Modifier,
    label: String,
    textColor: Int,
    style: SDTextStyle,
    onClick: ((String) -> Unit)? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    urlSpanStyle: SpanStyle = SpanStyle(
        color = SDColor.brand,
        textDecoration = TextDecoration.Underline
    )
) {
    // Only color, size, weight and alignment are taken from the style, and a null alignment
    // becomes Unspecified; overflow is always Ellipsis, and links are drawn with urlSpanStyle.
    HtmlText(
        text = label,
        modifier = modifier,
        style = TextStyle(
            color = Color(textColor),
            fontSize = style.fontSize,
            fontWeight = style.fontWeight,
            textAlign = style.textAlign ?: TextAlign.Unspecified,
        ),
        linkClicked = { url -> onClick?.invoke(url) },
        maxLines = style.maxLines,
        overflow = TextOverflow.Ellipsis,
        onTextLayout = onTextLayout,
        URLSpanStyle = urlSpanStyle,
    )
}

/**
 * Unlike customTextView, this view has no auto-sizing: it uses the style's fixed font size and
 * maxLines, and it also sets the link color.
 */
fun defaultHtmlTextView(
    context: Context,
    label: String,
    style: SDTextStyle,
    textColor: Int,
): TextView {
    val font = ResourcesCompat.getFont(
        context,
        style.fontFamilyProperty.getFont(FontWeight.Normal)
    )

    // Same mapping as in customTextView: only Center and End are kept, anything else is START.
    val gravity = when (style.textAlign) {
        TextAlign.Center -> Gravity.CENTER
        TextAlign.End -> Gravity.END
        else -> Gravity.START
    }

    return TextView(context).also { textview ->
        // Set HTML text
        textview.text = HtmlCompat.fromHtml(label, HtmlCompat.FROM_HTML_MODE_LEGACY)

        // If there is an ellipsis
        textview.ellipsize = TextUtils.TruncateAt.END
        textview.maxLines = style.maxLines

        // Apply custom properties
        textview.setLinkTextColor(SDColor.brand.toArgb())
        textview.setTextColor(textColor)
        textview.gravity = gravity
        textview.typeface = font
        // The float setter reads the value as sp, and reading textSize back gives pixels. For
        // example, 16.sp on a density-2 screen reads back as 32px, so the line height below is 32
        // plus the pixel interval.
        textview.textSize = style.fontSize.value

        // setLineHeight is only available from api 28
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Line height is the text size plus a fixed interval.
            textview.lineHeight = (textview.textSize + TypographyConstants.LINEHEIGHT_INTERVAL_IN_PIXEL).toInt()
        }
    }
}

/**
 * Turns each URLSpan in the current text into a ClickableSpan over the same range, so taps call
 * onClicked instead of the default URL handling. It also sets LinkMovementMethod, without which
 * taps never reach the spans, and returns the view for chaining.
 */
fun TextView.handleUrlClicks(
    linkColor: Color? = SDColor.brand,
    onClicked: ((String) -> Unit)? = null
): TextView {

    // valueOf returns the text itself when it is already a SpannableStringBuilder; otherwise it
    // wraps a copy, which is why the result is assigned back below.
    val spannable = SpannableStringBuilder.valueOf(text)
    // The spans are collected into an array before the loop, so the ClickableSpans added inside it
    // are not visited.
    spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { span ->
        spannable.apply {

            setSpan(object : ClickableSpan() {
                // super is not called, so with a null linkColor the paint keeps its current color
                // instead of switching to the link color; underlining is always turned off.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                    linkColor?.let {
                        ds.color = it.toArgb()
                    }
                }

                override fun onClick(widget: View) {
                    // Uses the URL captured from the original span, which stays readable after
                    // that span is removed.
                    onClicked?.invoke(span.url)
                }
            }, getSpanStart(span), getSpanEnd(span), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            // This must come after setSpan, because getSpanStart and getSpanEnd return -1 once the
            // span is gone.
            removeSpan(span)
        }
    }
    // The modified builder only shows up once it is assigned back, since valueOf may have made a
    // copy.
    text = spannable
    movementMethod = LinkMovementMethod.getInstance()
    return this
}
