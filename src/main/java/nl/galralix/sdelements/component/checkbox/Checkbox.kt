/*
 * Draws a checkbox row in the brand colours, followed by optional caller content, plus a preview
 * that toggles it. The caller owns the checked state. SDCheckBox only reads isChecked and reports
 * taps through onCheckedChange, which takes no argument. The caller must therefore flip its own
 * state, as the preview does.
 */
package nl.galralix.sdelements.component.checkbox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.galralix.color.SDColor
import nl.galralix.extension.applyTintAndShade

/**
 * With its defaults this draws an unchecked, enabled row with no content.
 */
@Composable
fun SDCheckBox(
    isChecked: Boolean = false,
    isDisabled: Boolean = false,
    contentView: @Composable (RowScope.() -> Unit)? = null,
    onCheckedChange: () -> Unit
) {
    // The whole row, not just the box, is clickable and is announced to accessibility as a
    // checkbox. Unless disabled, a tap anywhere in it calls onCheckedChange.
    Row(
        Modifier
            .padding(start = 0.dp, top = 12.dp, end = 16.dp, bottom = 12.dp)
            .selectable(
                selected = isChecked,
                enabled = !isDisabled,
                role = Role.Checkbox,
                onClick = { onCheckedChange() }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CheckboxDefaults.let {
            // The inner Checkbox has its own click handler, so a tap on the box and a tap
            // elsewhere in the row both reach onCheckedChange. When isDisabled is true, both the
            // box and the row ignore taps and the box is drawn in greyInput.
            Checkbox(
                checked = isChecked,
                onCheckedChange = { onCheckedChange() },
                modifier = Modifier.height(24.dp),
                enabled = !isDisabled,
                colors = CheckboxDefaults.colors(
                    checkedColor = SDColor.brand,
                    uncheckedColor = SDColor.grey.applyTintAndShade(shade = 700),
                    checkmarkColor = SDColor.white,
                    disabledColor = SDColor.greyInput,
                    disabledIndeterminateColor = SDColor.greyInput
                )
            )
        }

        // fillMaxWidth lets the content take all the width left after the box.
        Box(modifier = Modifier.fillMaxWidth()) {
            // The content is rendered with the surrounding Row's scope
            contentView?.invoke(this@Row)
        }
    }
}

@Preview
@Composable
fun CheckboxPreview() {
    // The value is held in remember so it survives recomposition. The lambda below flips it
    // because SDCheckBox never changes it.
    var itemChecked by remember { mutableStateOf(false) }

    SDCheckBox(
        isChecked = itemChecked,
        isDisabled = false,
        contentView = {
            Text("hallo dit")
        }
    ) {
        itemChecked = !itemChecked
    }
}
