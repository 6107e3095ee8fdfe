/*
 * Draws a fixed-height header row for a bottom sheet, with the title at the start and a close icon
 * at the end that calls the caller's callback when tapped. The preview renders it inside a
 * Material theme with a callback that does nothing.
 */
package nl.galralix.sdelements.component.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.galralix.color.SDColor
import nl.galralix.spacing.SDSpacing
import nl.galralix.typography.SDText
import nl.galralix.typography.SDTextStyle

@Composable
internal fun BottomSheetHeader(
    title: String,
    onCloseClicked: () -> Unit
) {
    // Height is fixed to spacing7 and children are centred vertically, so the title's uneven top
    // and bottom padding only shifts the text within that height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(SDSpacing.spacing7),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SDText(
            title,
            SDTextStyle.bottomSheetTitle,
            Modifier.padding(
                start = SDSpacing.spacing2,
                top = SDSpacing.spacing2,
                end = SDSpacing.spacing2,
                bottom = SDSpacing.spacing1
            )
        )
        // The weighted spacer takes all width left over by the title and icon, keeping the icon at
        // the end even for a short title.
        Spacer(
            modifier = Modifier.weight(1f)
        )
        // Padding comes before clickable, so the padding is outside the clickable area and only
        // the icon itself responds to taps.
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = "close",
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = SDSpacing.spacingHalf,
                    end = SDSpacing.spacing2,
                    bottom = 0.dp
                )
                .clickable(
                    onClick = onCloseClicked
                ),
            tint = SDColor.secondaryText,
        )
    }
}

@Preview
@Composable
fun BottomSheetHeaderPreview() {
    MaterialTheme {
        BottomSheetHeader("Sample Bottom Sheet", {})
    }
}
