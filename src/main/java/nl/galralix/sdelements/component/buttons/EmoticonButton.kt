package nl.galralix.sdelements.component.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.galralix.border.SDBorder
import nl.galralix.color.SDColor
import nl.galralix.extension.applyTintAndShade
import nl.galralix.extension.emoji
import nl.galralix.extension.getLongestTextWidth
import nl.galralix.shapes.SDRadius
import nl.galralix.spacing.SDSpacing
import nl.galralix.typography.SDText
import nl.galralix.typography.SDTextStyle

@Preview
@Composable
fun EmoticonButtonPreview() {
    // The long label and carousel layout make the preview wrap to two lines, which exercises the
    // width-measuring path.
    EmoticonButton(
        unicode = "U+1F37D",
        label = "Denderende dinerdeals in Amsterdam",
        selected = false,
        useCarouselLayout = true
    )
}

/**
 * A button that displays an emoticon alongside a label.
 * @param unicode The Unicode string for the emoticon to display.
 * @param label The text label for the button.
 * @param selected Whether the button is in a selected state. If true, the button will have a focused border style.
 * @param useCarouselLayout Whether to use a carousel layout style for the button.
 * @param onClick Optional callback to be invoked when the button is clicked.
 */
@Composable
fun EmoticonButton(
    unicode: String? = null,
    label: String,
    selected: Boolean = false,
    useCarouselLayout: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    // The pressed state only drives the background colour because this source is also passed to
    // OutlinedButton. Remembering it keeps that state across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val backgroundColor = if (isPressed)
        SDColor.grey.applyTintAndShade(200)
    else
        SDColor.white


    /**
     * Custom button with maximum width to measure longest label. If an item appears in
     * a carousel, the item should be equal in size to the longest label. Since the buttons
     * will never have a width larger than 280 dp, we set it as initial value.
     * @see useCarouselLayout
     * @param measuredWidth contains the measured longest label width.
     * @param context is used to measure the text longest label width in pixels. */
    var measuredWidth by remember { mutableStateOf(280.dp) }
    val context = LocalContext.current

    val emojiSymbol = unicode?.emoji
    val emojiWidth = if (emojiSymbol.isNullOrBlank()) 0.dp else SDSpacing.spacing3

    var hasBeenMeasured by remember { mutableStateOf(false) }
    // Keyed on the useCarouselLayout argument, so a later change of it is applied to this button.
    val useCarouselLayout by remember(useCarouselLayout) { mutableStateOf(useCarouselLayout) }

    /**
     * Custom modifier for the button, only if it is supposed to be in a carousel.
     * Sets a fixed height, no padding and a minimum width.
     * Uses {BasicText}'s onTextLayout and its their signature to measure the widths before the text is composed.
     */
    val buttonModifier = if (useCarouselLayout) {
        // The fixed height keeps carousel items level whatever the label length. The 160 dp
        // minimum keeps short labels from producing narrow buttons.
        Modifier
            .height(72.dp)
            .padding(0.dp)
            .widthIn(min = 160.dp)

    } else {
        Modifier
    }

    // Selection changes both border width and colour, so the selected state is visible without
    // relying on colour alone.
    val borderWidth = if (selected) SDBorder.focussed else SDBorder.default
    val borderStroke = BorderStroke(
        width = borderWidth,
        color = if (selected) SDColor.brand else SDColor.contentBorderColor
    )

    val contentPadding = PaddingValues(
        horizontal = SDSpacing.spacing2,
        vertical = 12.dp
    )

    val buttonShape = RoundedCornerShape(SDRadius.radiusMedium)

    val buttonColors = ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor
    )

    OutlinedButton(
        onClick = { onClick?.invoke() },
        modifier = buttonModifier,
        interactionSource = interactionSource,
        shape = buttonShape,
        border = borderStroke,
        colors = buttonColors,
        contentPadding = contentPadding
    ) {
        /**
         * To make the button fill the whole maximum width of the carousel item, we use a modifier on the row.
         * Constraint the maximum width of the row to the maximum of 280 dp.
         */
        val rowModifier = Modifier.padding(0.dp)

        Row(
            modifier = if (useCarouselLayout) {
                // measuredWidth starts at 280 dp and only shrinks once a label wraps. Single-line
                // labels keep the 280 dp cap.
                rowModifier
                    .widthIn(max = measuredWidth)
                    .align(Alignment.Top)
            } else {
                rowModifier
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The emoji slot is drawn only when the conversion yields non-blank text. A null
            // unicode shows the label alone.
            unicode?.emoji?.let {
                if (it.isNotBlank()) {
                    Text(
                        text = it,
                        modifier = Modifier
                            .size(SDSpacing.spacing3)
                            .padding(end = SDSpacing.spacing1)
                    )
                }
            }

            if (useCarouselLayout) {
                // The label is limited to two clipped lines because the carousel button has a
                // fixed 72 dp height.
                SDText(
                    text = label,
                    style = SDTextStyle.buttonLabel.modify(
                        color = SDColor.primaryText,
                        maxLines = 2,
                        overflow = TextOverflow.Clip
                    ),
                )
                { textLayoutResult ->
                    // This block is used to measure the width of the text before it is composed.
                    // It is only executed when the text layout is two lines and the width
                    // has not been measured yet.
                    if (textLayoutResult.lineCount > 1 && !hasBeenMeasured) {
                        val textWidthPx = textLayoutResult.getLongestTextWidth(label, context)
                        val totalWidth =
                            textWidthPx + emojiWidth + SDSpacing.spacing1
                        measuredWidth = totalWidth
                        // Without this flag, narrowing measuredWidth would re-lay out the text and
                        // run this callback again on every pass; the width is fixed after the
                        // first wrapped layout.
                        hasBeenMeasured = true
                    }
                }
            } else {
                SDText(
                    text = label,
                    style = SDTextStyle.buttonLabel.modify(color = SDColor.primaryText),
                )
            }
        }
    }
}
