/*
 * Draws a tappable select-style field as one row, with a hint caption above a bold label on the
 * left and a dropdown arrow on the right. A tap anywhere on the row passes the same input back
 * through itemClicked, so the caller decides what a selection does.
 */
package nl.galralix.sdelements.component.input.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import nl.galralix.color.SDColor
import nl.galralix.extension.applyTintAndShade
import nl.galralix.sdelements.component.banner.dynamic.ui.model.DynamicBannerInputPresentable
import nl.galralix.sdelements.component.icon.SDIcon
import nl.galralix.spacing.SDSpacing
import nl.galralix.typography.SDText
import nl.galralix.typography.SDTextStyle

@Composable
fun SelectInput(
  modifier: Modifier,
  input: DynamicBannerInputPresentable,
  itemClicked:(DynamicBannerInputPresentable) -> Unit
) {

  // Clickable is applied before padding, so the padded area also responds to taps.
  Row(
    modifier = modifier
      .clickable(
        enabled = true,
        onClick = {
          itemClicked(input)
        },
      ).padding(PaddingValues(SDSpacing.spacing1, SDSpacing.spacing1)),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top
  ) {

    // Weight 1f with fill gives the text column all width the icon leaves, keeping the arrow at
    // the right edge however long the text is.
    Column(
      modifier = Modifier
        .weight(1f, true)
        .padding(start = SDSpacing.spacing1),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // Hint and label are each held to one line with an ellipsis, so the row keeps a steady
      // height.
      SDText(
        text = input.hint,
        style = SDTextStyle.caption.modify(
          color = SDColor.hintColor,
          maxLines = 1,
          overflow = TextOverflow.Ellipsis,
        )
      )
      SDText(
        text = input.label,
        style = SDTextStyle.inputTitle.modify(
          fontWeight = FontWeight.W600,
          color = SDColor.primaryText,
          maxLines = 1,
          overflow = TextOverflow.Ellipsis,
        )
      )
    }

    // The row aligns children to the top, so this overrides it to centre the arrow against both
    // text lines.
    SDIcon(
      imageVector = Icons.Filled.ArrowDropDown,
      color = SDColor.grey.applyTintAndShade(700),
      modifier = Modifier.align(Alignment.CenterVertically)
    )
  }
}

@Composable
fun Input(){
  MaterialTheme {

  }
}
