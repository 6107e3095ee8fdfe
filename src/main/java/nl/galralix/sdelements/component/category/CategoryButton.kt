/*
 * Composables that draw a selectable category tile: a box holding an icon over a label, with an
 * optional badge and, in multi-select mode, a check mark. CategoryButton and GridCategoryButton
 * both use a ConstraintLayout that takes the click. Each places a box composable and fills it
 * through a BoxScope content function. That function draws CategoryIcon and a label styled by
 * getLabelStyle. The caller owns the selection state: isSelected is read on each composition, and
 * onClick only reports the tap.
 */
package nl.galralix.sdelements.component.category

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import nl.galralix.color.SDColor
import nl.galralix.extension.applyTintAndShade
import nl.galralix.sdelements.component.category.model.CategoryButtonPresentable
import nl.galralix.sdelements.component.category.model.SelectionType
import nl.galralix.sdelements.component.icon.IconType
import nl.galralix.sdelements.component.icon.IconView
import nl.galralix.sdelements.component.icon.SDIcon
import nl.galralix.spacing.SDSpacing
import nl.galralix.typography.SDText
import nl.galralix.typography.SDTextStyle

/**
 * Button does not have hover condition
 */
@Composable
fun CategoryButton(
    modifier: Modifier = Modifier,
    label: String,
    activeColors: CategoryButtonPresentable.Colors,
    defaultColors: CategoryButtonPresentable.Colors,
    iconType: IconType,
    badgeLabel: String? = null,
    isSelected: Boolean = false,
    selectionType: SelectionType = SelectionType.SINGLE_SELECT,
    onClick: () -> Unit
) {
    // requiredSize fixes the tile at spacing11 whatever constraints the parent passes. The padding
    // comes after it, so it reduces the space left for the box and check mark inside. selectable
    // with Role.Checkbox exposes isSelected to accessibility and routes taps to onClick.
    ConstraintLayout(
        modifier = modifier
            .requiredSize(SDSpacing.spacing11)
            .padding(top = SDSpacing.spacing1, end = SDSpacing.spacing1)
            .selectable(
                selected = isSelected,
                role = Role.Checkbox,
                onClick = { onClick() }
            )
    ) {
        // The checkMark reference is only constrained when the multi-select branch below runs.
        val (categoryBox, checkMark) = createRefs()
        // Only the icon colour is taken from this pick. The label colour is chosen separately by
        // getLabelStyle, which falls back to its own default and never reads defaultColors.text
        // here.
        val colors = if (isSelected) activeColors else defaultColors
        val iconColor = colors.icon

        // The box is pinned to the tile's top-start corner at spacing10, so it sits inside the
        // spacing11 tile.
        CategoryBox(
            modifier = Modifier.constrainAs(categoryBox) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
            size = SDSpacing.spacing10,
            activeColors = activeColors,
            defaultColors = defaultColors,
            isSelected = isSelected
        ) {
            // categoryButtonContent is a BoxScope extension, so it can only be called inside the
            // trailing lambda that CategoryBox gives a BoxScope receiver.
            categoryButtonContent(
                isSelected = isSelected,
                activeColors = activeColors,
                label = label,
                iconType = iconType,
                badgeLabel = badgeLabel,
                iconColor = iconColor,
            )
        }

        // With the default SINGLE_SELECT, no check mark is drawn at all. For MULTI_SELECT, the
        // offset is applied before constrainAs. It moves the mark 10dp left and 6dp up from the
        // box's top-end corner. The mark always gets activeColors.text, and isSelected is passed
        // on separately.
        if (selectionType == SelectionType.MULTI_SELECT) {
            CategoryCheckMark(
                modifier = Modifier
                    .offset(x = (-10).dp, y = (-6).dp)
                    .size(SDSpacing.spacing2)
                    .constrainAs(checkMark) {
                        top.linkTo(categoryBox.top)
                        end.linkTo(categoryBox.end)
                    },
                color = activeColors.text,
                isSelected = isSelected
            )
        }
    }
}

/**
 * Grid variant: a fixed spacing13 by spacing10 tile with no padding and no check mark in any mode.
 */
@Composable
fun GridCategoryButton(
    modifier: Modifier = Modifier,
    label: String,
    activeColors: CategoryButtonPresentable.Colors,
    defaultColors: CategoryButtonPresentable.Colors,
    iconType: IconType,
    badgeLabel: String? = null,
    isSelected: Boolean = false,
    onClick: () -> Unit
) {
    ConstraintLayout(
        modifier = modifier
            .width(SDSpacing.spacing13)
            .height(SDSpacing.spacing10)
            .selectable(
                selected = isSelected,
                role = Role.Checkbox,
                onClick = { onClick() }
            )
    ) {
        val (categoryBox, checkMark) = createRefs()
        val colors = if (isSelected) activeColors else defaultColors
        val iconColor = colors.icon

        // fillMaxWidth stretches the box across the full spacing13 width, unlike CategoryButton's
        // square box.
        GridCategoryBox(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(categoryBox) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
            activeColors = activeColors,
            defaultColors = defaultColors,
            isSelected = isSelected,
        ) {
            // Unlike categoryButtonContent, this passes defaultColors, so an unselected grid label
            // uses defaultColors.text instead of getLabelStyle's fallback colour.
            gridCategoryButtonContent(
                isSelected = isSelected,
                activeColors = activeColors,
                defaultColors = defaultColors,
                label = label,
                iconType = iconType,
                badgeLabel = badgeLabel,
                iconColor = iconColor,
            )
        }
    }
}

/**
 * The icon in iconColor above the one-line label, with the badge, if any, over the top-end corner.
 */
@Composable
internal fun BoxScope.categoryButtonContent(
    isSelected: Boolean,
    activeColors: CategoryButtonPresentable.Colors,
    label: String,
    iconType: IconType,
    badgeLabel: String?,
    iconColor: Color,
) {
    // The icon and label are centred in the box, and the label is cut to one line.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        CategoryIcon(iconType, iconColor)
        SDText(
            label,
            getLabelStyle(isSelected, activeColors.text).modify(textAlign = TextAlign.Center, maxLines = 1)
        )
    }
    // The badge is emitted after the Column, so it draws on top of the icon and label. A null
    // badgeLabel draws no badge.
    badgeLabel?.let { CategoryBadge(modifier = Modifier.align(Alignment.TopEnd), label = it) }
}

/**
 * As categoryButtonContent, with the unselected label in the default text colour.
 */
@Composable
internal fun BoxScope.gridCategoryButtonContent(
    isSelected: Boolean,
    activeColors: CategoryButtonPresentable.Colors,
    defaultColors: CategoryButtonPresentable.Colors,
    label: String,
    iconType: IconType,
    badgeLabel: String?,
    iconColor: Color,
) {
    // The grid label may wrap to two lines, against one in categoryButtonContent.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        CategoryIcon(iconType, iconColor)
        SDText(
            label,
            getLabelStyle(isSelected, activeColors.text, defaultColors.text)
                .modify(textAlign = TextAlign.Center, maxLines = 2)
        )
    }
    // The badge draws over the content at top-end only when badgeLabel is not null.
    badgeLabel?.let { CategoryBadge(modifier = Modifier.align(Alignment.TopEnd), label = it) }
}

/**
 * Material and drawable icons take iconColor; emoticons and images keep their own colours.
 */
@Composable
private fun CategoryIcon(iconType: IconType, iconColor: Color) {
    // Every type not matched here goes to IconView, which receives no colour, so iconColor does
    // not apply to it.
    when (iconType) {
        is IconType.MaterialIcon -> SDIcon(iconType.icon, iconColor, iconType.size.dp, showIconSpacing = false)
        is IconType.DrawableIcon -> SDIcon(iconType.icon, iconColor, iconType.size.dp, showIconSpacing = false)
        else -> IconView(iconType = iconType)
    }
}

@Preview(showBackground = true)
@Composable
private fun CategoryButtonPreview() {
    MaterialTheme {
    }
}

/**
 * The selected style is categoryLabelSelected in selectedColor, and otherwise categoryLabel in
 * defaultColor. The default argument is evaluated on every call that omits it. For example, an
 * unselected CategoryButton gets categoryLabel coloured applyTintAndShade(SDColor.brand, 800),
 * while an unselected grid button gets defaultColors.text.
 */
fun getLabelStyle(
    isSelected: Boolean,
    selectedColor: Color,
    defaultColor: Color = applyTintAndShade(SDColor.brand, 800)
): SDTextStyle =
    if (isSelected) {
        SDTextStyle.categoryLabelSelected.modify(color = selectedColor)
    } else {
        SDTextStyle.categoryLabel.modify(color = defaultColor)
    }
