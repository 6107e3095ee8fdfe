/*
 * Draws a clipped, bordered and padded box around caller content, with the border width and colour
 * chosen by the selection flag. CategoryBox fixes both dimensions to a given size, while
 * GridCategoryBox takes its width from the parent and its height from the content.
 */
package nl.galralix.sdelements.component.category

import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.galralix.border.SDBorder
import nl.galralix.sdelements.component.category.model.CategoryButtonPresentable
import nl.galralix.spacing.SDSpacing

/**
 * requiredSize makes the box exactly size by size even when the parent offers more or less space,
 * so the box can overflow or leave gaps instead of shrinking or growing.
 */
@Composable
internal fun CategoryBox(
    modifier: Modifier = Modifier,
    size: Dp,
    activeColors: CategoryButtonPresentable.Colors,
    defaultColors: CategoryButtonPresentable.Colors,
    isSelected: Boolean,
    content: @Composable BoxScope.() -> Unit,
) {
    // Padding comes after the border, so content is inset inside the outline. The border reuses
    // the clip shape so its corners follow the clipped edge.
    Box(
        modifier = modifier
            .requiredSize(size)
            .clip(MaterialTheme.shapes.small)
            .border(
                if(isSelected) BorderStroke(SDBorder.focussed, activeColors.border)
                else BorderStroke(SDBorder.default, defaultColors.border),
                shape = MaterialTheme.shapes.small
            )
            .padding(SDSpacing.spacingHalf),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}

/**
 * Has no size parameter, so the box is as wide as its parent and as tall as the content plus
 * padding on both sides.
 */
@Composable
internal fun GridCategoryBox(
    modifier: Modifier = Modifier,
    activeColors: CategoryButtonPresentable.Colors,
    defaultColors: CategoryButtonPresentable.Colors,
    isSelected: Boolean,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.small)
            .border(
                if(isSelected) BorderStroke(SDBorder.focussed, activeColors.border)
                else BorderStroke(SDBorder.default, defaultColors.border),
                shape = MaterialTheme.shapes.small
            )
            .padding(SDSpacing.spacingHalf),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}

@Preview
@Composable
private fun CategoryBoxPreview() {
    MaterialTheme {
        // With isSelected false this shows the default-coloured border at the default width on an
        // empty 40 dp box.
        CategoryBox(
            size = 40.dp,
            activeColors = CategoryButtonPresentable.ColorsActive,
            defaultColors = CategoryButtonPresentable.ColorsDefault,
            isSelected = false
        ) {
            // Empty content
        }
    }
}
