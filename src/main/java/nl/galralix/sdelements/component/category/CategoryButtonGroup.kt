/*
 * Renders a group of category buttons whose selection is held locally and reported to the caller
 * as a fresh list after each click. The presentable supplies the items, the selection mode, the
 * initial selected ids and an optional default id. The grid selection type lays items out in a
 * three-column vertical grid with single selection. Every other type uses a horizontally scrolling
 * grid of one or two rows, depending on screen width, and only multi-select changes the selection
 * there.
 */
package nl.galralix.sdelements.component.category

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.galralix.sdelements.component.category.mock.CategoryButtonMockDataProvider
import nl.galralix.sdelements.component.category.model.CategoryButtonGroupPresentable
import nl.galralix.sdelements.component.category.model.CategoryButtonPresentable
import nl.galralix.sdelements.component.category.model.SelectionType
import nl.galralix.sdelements.component.grid.VerticalGrid
import nl.galralix.sdelements.utils.ScreenInfo
import nl.galralix.sdelements.utils.isTablet
import nl.galralix.sdelements.utils.rememberScreenInfo
import nl.galralix.spacing.SDSpacing

@Composable
fun CategoryButtonGroup(
    modifier: Modifier = Modifier,
    categoryButtonGroupPresentable: CategoryButtonGroupPresentable,
    onClickedButton: (ArrayList<String>) -> Unit
) {
    // BoxWithConstraints is used so that maxWidth is available to decide the screen type.
    BoxWithConstraints(
        modifier = modifier
            .padding(
                vertical = SDSpacing.spacing1,
                horizontal = 0.dp
            )
            .wrapContentHeight()
    ) {
        // Remembered without a key, so the screen type is computed from the first measured width
        // and is not recomputed when the width later changes.
        val screenInfo: ScreenInfo.ScreenType = remember { rememberScreenInfo(maxWidth) }
        // Tablets get one row; all other screens get two rows, so items fill column by column in
        // pairs.
        val rows: Int = if (isTablet(screenInfo)) 1 else 2
        val usedSelectionType: SelectionType = categoryButtonGroupPresentable.selectionType
        val categories: List<CategoryButtonPresentable> = categoryButtonGroupPresentable.items
        // Falls back to the first item when defaultKey is null or matches no id, so items must not
        // be empty or categories[0] throws.
        val defaultSelection: CategoryButtonPresentable =
            categories.firstOrNull { it.id == categoryButtonGroupPresentable.defaultKey }
                ?: categories[0]

        // Kept across recompositions so that clicks mutate this list directly; the caller only
        // sees copies of it.
        val selected: MutableState<SnapshotStateList<String>> = remember {
            mutableStateOf(categoryButtonGroupPresentable.selectedItems.toMutableStateList())
        }

        // The key is a copy of the incoming ids, and keys compare by equals. The effect therefore
        // reruns, resetting local selection to the caller's list, only when that list's contents
        // change, not on every recomposition.
        LaunchedEffect(key1 = categoryButtonGroupPresentable.selectedItems.toList()) {
            selected.value = categoryButtonGroupPresentable.selectedItems.toMutableStateList()
        }

        // With two rows, the height is twice spacing11. The spacing between rows is not added.
        val rowHeight = SDSpacing.spacing11 * rows
        // The grid mode always uses three columns regardless of screen type.
        if (usedSelectionType == SelectionType.SINGLE_SELECT_GRID) {
            VerticalGrid(
                columns = 3,
                itemCount = categoryButtonGroupPresentable.items.size,
                verticalArrangement = Arrangement.spacedBy(SDSpacing.spacing1),
                horizontalArrangement = Arrangement.spacedBy(SDSpacing.spacing1),
                modifier = Modifier
            ) { idx ->
                val category = categoryButtonGroupPresentable.items[idx]
                // Captured per composition; onClick below branches on this snapshot, which is
                // refreshed because mutating the state list recomposes the item.
                val isSelected: Boolean = selected.value.contains(category.id)
                GridCategoryButton(
                    label = category.label,
                    activeColors = category.activeColors,
                    defaultColors = category.defaultColors,
                    iconType = category.icon,
                    badgeLabel = category.badge?.label,
                    isSelected = isSelected,
                    onClick = {
                        if (isSelected) {
                            // Tapping the selected item deselects it, so the grid mode can end
                            // with nothing selected.
                            selected.value.remove(category.id)
                        } else {
                            // Clearing before adding keeps at most one id selected.
                            selected.value.clear()
                            selected.value.add(category.id)
                        }
                        onClickedButton(ArrayList(selected.value))
                    }
                )
            }
        } else {
            // The height is fixed to rowHeight, because a horizontal lazy grid needs a bounded
            // height to size its rows.
            LazyHorizontalGrid(
                rows = GridCells.Fixed(rows),
                modifier = Modifier.height(rowHeight),
                contentPadding = PaddingValues(
                    horizontal = SDSpacing.spacing2,
                    vertical = 0.dp
                ),
                horizontalArrangement = Arrangement.spacedBy(SDSpacing.spacing1),
                verticalArrangement = Arrangement.spacedBy(SDSpacing.spacing1),
                content = {
                    itemsIndexed(categories) { index, category ->
                        val isSelected: Boolean = selected.value.contains(category.id)
                        CategoryButton(
                            label = category.label,
                            activeColors = category.activeColors,
                            defaultColors = category.defaultColors,
                            iconType = category.icon,
                            badgeLabel = category.badge?.label,
                            isSelected = isSelected,
                            selectionType = usedSelectionType,
                            onClick = {
                                when (usedSelectionType) {
                                    // The callback below still fires, with the unchanged
                                    // selection.
                                    SelectionType.SINGLE_SELECT -> {
                                        // Do nothing
                                    }

                                    SelectionType.MULTI_SELECT -> {
                                        // The default option stays selected whenever nothing else is
                                        if (isSelected) {
                                            // Removal is skipped only when the default is the sole
                                            // selection. For example, with {default}, tapping
                                            // default keeps {default}, while with {A, default},
                                            // tapping A gives {default}.
                                            if (selected.value.size > 1 || !selected.value.contains(
                                                    defaultSelection.id
                                                )
                                            ) {
                                                selected.value.remove(category.id)
                                            }
                                            // With {A}, tapping A empties the list and the default
                                            // is put back.
                                            if (selected.value.isEmpty()) {
                                                selected.value.add(defaultSelection.id)
                                            }
                                        } else {
                                            // Picking any other item drops the default. For
                                            // example, {default} plus tapping B gives {B}.
                                            selected.value.remove(defaultSelection.id)
                                            selected.value.add(category.id)
                                            // Picking the default while others are selected resets
                                            // to the default alone, for example {A, B} becomes
                                            // {default}.
                                            if (category == defaultSelection) {
                                                selected.value.clear()
                                                selected.value.add(defaultSelection.id)
                                            }
                                        }
                                    }

                                    else -> {}
                                }

                                onClickedButton(ArrayList(selected.value))
                            }
                        )
                    }
                }
            )
        }
    }
}

/**
 * This preview uses single-select mode with mock items and id "1" preselected. Clicks there leave
 * the selection unchanged.
 */
@Preview
@Composable
private fun CategoryButtonGroupPreview() {
    MaterialTheme {
        CategoryButtonGroup(
            categoryButtonGroupPresentable = CategoryButtonGroupPresentable(
                selectionType = SelectionType.SINGLE_SELECT,
                items = CategoryButtonMockDataProvider.getList(),
                selectedItems = arrayListOf("1"),
                defaultKey = null
            ),
            onClickedButton = {}
        )
    }
}
