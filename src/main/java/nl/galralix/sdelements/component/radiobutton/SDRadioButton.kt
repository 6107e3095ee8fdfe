/*
 * Draws brand-coloured radio buttons with Compose Material and stacks them into a vertical group.
 * SDRadioButton renders one fixed-height row holding a RadioButton and optional caller content,
 * and the whole row is clickable. SDRadioButtonGroupList builds one such row per
 * SelectionBoxContent, takes each row's checked state from that item's own isSelected flag, and
 * reports taps through onClickedItem. Two previews render a single button and a three-item group.
 */
package nl.galralix.sdelements.component.radiobutton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.galralix.color.SDColor
import nl.galralix.sdelements.component.radiobutton.model.SelectionBoxContent
import nl.galralix.spacing.SDSpacing

/**
 * A tap on the circle and a tap on the content area both reach onClick, because the row's
 * selectable modifier and the inner RadioButton each forward to it.
 */
@Composable
fun SDRadioButton(
    isSelected: Boolean = false,
    isDisabled: Boolean = false,
    buttonAlignment: Alignment.Vertical = Alignment.Top,
    @Suppress("UNUSED_PARAMETER") fixedHeight: Boolean = true,
    contentView: (@Composable RowScope.() -> Unit)? = null,
    onClick: () -> Unit
) {

    // The height is fixed at SDSpacing.spacing4, so the row does not grow with its content.
    // buttonAlignment decides where the circle and the content sit vertically inside that height.
    Row(
        modifier = Modifier
            .padding(0.dp)
            .height(SDSpacing.spacing4)
            .selectable(
                selected = isSelected,
                onClick = { onClick() },
                role = Role.RadioButton
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = buttonAlignment
    ) {
        val colorsRadioButton = RadioButtonDefaults.colors(
            selectedColor = SDColor.brand,
            unselectedColor = SDColor.grey
        )
        RadioButton(
            selected = isSelected,
            onClick = { onClick() },
            colors = colorsRadioButton
        )

        // The spacingHalf top padding moves the content down relative to the circle. fillMaxWidth
        // gives the content the rest of the row's width.
        Box(
            modifier = Modifier
                .padding(top = SDSpacing.spacingHalf)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart

        ) {
            // The lambda runs with the Row as receiver, so it can use RowScope modifiers. When
            // contentView is null, the box stays empty.
            contentView?.invoke(this@Row)
        }
    }
}

@Composable
fun SDRadioButtonGroupList(
    modifier: Modifier = Modifier,
    radioOptions: List<SelectionBoxContent>,
    onClickedItem: (SelectionBoxContent) -> Unit
) {
    // radioOptions must not be empty, since the initial value reads index 0. remember has no keys,
    // so this value survives recomposition even when a different list is passed in.
    val (selectedOption, onOptionSelected) = remember { mutableStateOf(radioOptions[0]) }

    // selectableGroup marks the rows as one radio group for accessibility services.
    Column(
        modifier = modifier.selectableGroup(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        radioOptions.forEach { item ->
            val isSelected = item.isSelected
            // A click first stores the item in the remembered state and then notifies the caller.
            SDRadioButton(
                isSelected = isSelected,
                contentView = {
                    item.content?.invoke(isSelected)
                },
                onClick = {
                    onOptionSelected(item)
                    onClickedItem.invoke(item)
                }
            )
        }
    }
}

@Preview
@Composable
fun SDRadioButtonPreview() {
    MaterialTheme {
        SDRadioButton(
            isSelected = true,
            isDisabled = false,
            contentView = {
                Text(
                    text = "Default Radio Button"
                )
            },
            onClick = {
            }
        )
    }
}

@Preview
@Composable
fun SDRadioButtonGroupPreview() {
    MaterialTheme {
        // Only the first item is flagged as selected, so the preview shows exactly one checked
        // row.
        val selectionBoxContentList: List<SelectionBoxContent> = listOf(
            SelectionBoxContent(
                index = 0,
                isDisabled = false,
                isSelected = true,
                content = {
                    Text(
                        text = "selection box content, 1"
                    )
                }
            ),
            SelectionBoxContent(
                index = 1,
                isDisabled = false,
                isSelected = false,
                content = {
                    Text(
                        text = "selection box content, 2"
                    )
                }
            ),
            SelectionBoxContent(
                index = 2,
                isDisabled = false,
                isSelected = false,
                content = {
                    Text(
                        text = "selection box content, 3"
                    )
                }
            )
        )
        SDRadioButtonGroupList(
            radioOptions = selectionBoxContentList,
            onClickedItem = {
            }
        )
    }
}
