/*
 * Renders one fixed-height, full-width tappable row with a text label at the start and a
 * right-arrow icon at the end, passing the row's key back to the caller on tap; the preview shows
 * one row inside a MaterialTheme.
 */
package nl.galralix.sdelements.component.listitem

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowRight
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
fun ListItem(key: String, label: String, onValueClicked: (key: String)-> Unit){
    // Because clickable comes before padding, the horizontal padding is inside the touch area, so
    // the whole row responds to taps.
    Row(
        modifier = Modifier
            .height(SDSpacing.spacing7)
            .clickable(
                onClick = { onValueClicked(key) }
            )
            .padding(
                horizontal = SDSpacing.spacing2,
                vertical = 0.dp
            )
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ){
        // With SpaceBetween and only two children, the label sits at the start and the icon at the
        // end.
        SDText(
            text = label,
            style = SDTextStyle.body.apply {
                color = SDColor.black
            }
        )
        // The "Arrow right" string is the icon's content description for accessibility services.
        Icon(
            Icons.Rounded.KeyboardArrowRight,
            "Arrow right",
            tint = SDColor.secondaryText
        )
    }
}

@Preview
@Composable
fun ListItemPreview(){
    MaterialTheme {
        // The empty trailing lambda means taps do nothing in the preview.
        ListItem("1", "List Item 1"){

        }
    }
}
