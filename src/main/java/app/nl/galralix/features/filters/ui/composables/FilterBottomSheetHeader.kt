/*
 * Draws a fixed-height, full-width header row for a filter bottom sheet, with a reset text button
 * at the start, a centered title and a close icon at the end. A ConstraintLayout places the three
 * children, and each is linked to the parent's top and bottom so it stays vertically centered.
 * Callers supply both strings and the two click callbacks.
 */
package app.nl.galralix.features.filters.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import nl.galralix.color.SDColor
import nl.galralix.sdelements.component.buttons.SDTextButton
import nl.galralix.sdelements.component.icon.SDIcon
import nl.galralix.spacing.SDSpacing
import nl.galralix.typography.SDText
import nl.galralix.typography.SDTextStyle

/**
 * The reset text button calls onReset, and the close icon calls onDismiss.
 */
@Composable
fun FilterBottomSheetHeader(
    modifier: Modifier = Modifier,
    resetLabel: String,
    title: String,
    onReset: () -> Unit,
    onDismiss: () -> Unit,
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .height(SDSpacing.spacing7)
    ) {

        // createRefs gives one reference per child, and each constrainAs block below uses its own.
        val (
            reset,
            titleRef,
            close
        ) = createRefs()

        SDTextButton(
            resetLabel,
            onClick = onReset,
            color = SDColor.brand,
            textAlign = TextAlign.Start,
            modifier = Modifier
                .constrainAs(reset) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                }
        )

        SDText(
            title,
            style = SDTextStyle.bottomSheetTitle
                .modify(textAlign = TextAlign.Center),
            modifier = Modifier
                .constrainAs(titleRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // Because the title is linked to both parent edges, it is centered across the
                    // whole row, not in the gap between the button and the icon, so a long title
                    // can overlap them.
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
        )

        // Padding comes before clickable, so only the icon inside the padding reacts to taps, not
        // the padded space around it.
        SDIcon(
            imageVector = Icons.Filled.Close,
            color = SDColor.secondaryText,
            modifier = Modifier
                .constrainAs(close) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                }
                .padding(
                    top = SDSpacing.spacingHalf,
                    end = SDSpacing.spacing2
                )
                .clickable(onClick = onDismiss),
        )
    }
}

/**
 * The preview wraps the header in MaterialTheme with sample labels and no-op callbacks.
 */
@Preview(
    showBackground = true
)
@Composable
fun FilterBottomSheetHeaderPreview() {
    MaterialTheme {
        FilterBottomSheetHeader(
            resetLabel = "Wis",
            title = "Filters",
            onReset = {},
            onDismiss = {},
        )
    }
}
