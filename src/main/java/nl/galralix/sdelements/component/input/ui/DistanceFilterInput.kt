/*
 * Renders a distance filter field: a bordered, clickable box with a one-line hint, an optional
 * selected value and an optional dropdown arrow, plus an optional tappable location line below it.
 * Nothing is stored here. A tap on the box calls onInputClicked and a tap on the location line
 * calls onLocationLabelClicked, so the caller owns all state and must pass in new labels to change
 * what is shown.
 */
package nl.galralix.sdelements.component.input.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import nl.galralix.border.SDBorder
import nl.galralix.color.SDColor
import nl.galralix.extension.applyTintAndShade
import nl.galralix.sdelements.component.icon.SDIcon
import nl.galralix.shapes.RoundedCornerShapes
import nl.galralix.spacing.SDSpacing
import nl.galralix.typography.SDFontSize
import nl.galralix.typography.SDLineHeight
import nl.galralix.typography.SDText
import nl.galralix.typography.SDTextStyle
import nl.galralix.typography.font.SDFontFamily

/**
 * A null selectedLabel hides the value line. A null or empty locationLabel hides the whole
 * location line, and relativeToLabel is then never drawn.
 */
@Composable
fun DistanceFilterInput(
    modifier: Modifier,
    hint: String,
    selectedLabel: String? = null,
    relativeToLabel: String,
    locationLabel: String? = null,
    showDisclosure: Boolean = true,
    onInputClicked: () -> Unit,
    onLocationLabelClicked: () -> Unit
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // Padding comes before border, so the bottom gap lies outside the rounded outline and
        // separates it from the location line.
        Box(
            modifier = Modifier
                .padding(bottom = SDSpacing.spacing1)
                .border(BorderStroke(SDBorder.default, SDColor.contentBorderColor), shape = RoundedCornerShapes.medium)
        ) {
            // Because clickable is applied before padding, the touch target includes the padded
            // area, not just the text.
            Row(
                modifier = Modifier
                    .clickable(
                        enabled = true,
                        onClick = onInputClicked
                    )
                    .padding(PaddingValues(horizontal = SDSpacing.spacing1, vertical = SDSpacing.spacing1)),
                verticalAlignment = Alignment.Top
            ) {
                // The weight with fill=true gives this column all the width the arrow leaves free.
                // Long labels are therefore ellipsized instead of pushing the icon out of the row.
                Column(
                    modifier = Modifier
                        .weight(1f, true)
                        .padding(start = SDSpacing.spacing1)
                ) {
                    SDText(
                        text = hint,
                        style = SDTextStyle.caption.modify(
                            color = SDColor.hintColor,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        ),
                    )
                    // With a null selectedLabel only the hint is drawn, so the box is one caption
                    // line tall instead of two.
                    selectedLabel?.let {
                        SDText(
                            text = it,
                            style = SDTextStyle.inputTitle.modify(
                                color = SDColor.primaryText,
                                fontWeight = FontWeight.W600,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            ),
                        )
                    }
                }
                // The row aligns its children to the top, so the arrow centres itself vertically
                // against the one- or two-line text column.
                if (showDisclosure) {
                    SDIcon(
                        imageVector = Icons.Filled.ArrowDropDown,
                        color = SDColor.grey.applyTintAndShade(shade = 700),
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )
                }
            }
        }
        locationLabel?.let {
            // Both the null case and an empty string skip the line.
            if (it.isNotEmpty()) {
                // Both spans share size, weight and font family and differ only in colour. For
                // example, "Ten opzichte van: " is drawn in the secondary colour and
                // "Voorbeeldstraat 1, Voorbeeldstad" in the brand colour. The two strings are
                // joined with nothing between them.
                val text = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = SDColor.secondaryText,
                            fontSize = SDFontSize.caption,
                            fontWeight = FontWeight(400),
                            fontFamily = SDFontFamily.manrope.fontFamily
                        )
                    ) {
                        // This is appended verbatim, so any space before the location must be part
                        // of relativeToLabel, as in the preview.
                        append(relativeToLabel)
                    }
                    withStyle(
                        style = SpanStyle(
                            color = SDColor.brand,
                            fontSize = SDFontSize.caption,
                            fontWeight = FontWeight(400),
                            fontFamily = SDFontFamily.manrope.fontFamily
                        )
                    ) {
                        append(it)
                    }
                }

                // fillMaxWidth comes before clickable, so the whole width of the line responds to
                // a tap, even past the end of the text.
                Text(
                    text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(align = Alignment.CenterVertically)
                        .clickable(onClick = onLocationLabelClicked),
                    lineHeight = SDLineHeight.caption,
                )
            }
        }
    }
}

@Preview()
@Composable
private fun DropdownInputPreview() {
    // This fills every optional label so the preview shows the box with its value line and the
    // location line together.
    DistanceFilterInput(
        modifier = Modifier,
        hint = "Maximale afstand",
        selectedLabel = "Geen voorkeur",
        relativeToLabel = "Ten opzichte van: ",
        locationLabel = "Voorbeeldstraat 1, Voorbeeldstad",
        onInputClicked = { },
        onLocationLabelClicked = { }
    )
}
