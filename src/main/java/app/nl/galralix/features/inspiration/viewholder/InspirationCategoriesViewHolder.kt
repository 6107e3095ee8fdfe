/*
 * Shows an inspiration's categories as a single-select button group inside the ComposeView of a
 * list row. bind filters the categories once, builds one CategoryButton per category with its slug
 * as the id, and maps a tap back from the selected ids to a category through that slug.
 */
package app.nl.galralix.features.inspiration.viewholder

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import app.nl.galralix.extension.getEmoji
import app.nl.galralix.features.inspiration.models.InspirationItem
import app.nl.galralix.models.resources.inspirations.InspirationCategory
import nl.galralix.sdelements.component.category.CategoryButtonGroup
import nl.galralix.sdelements.component.category.model.CategoryButtonGroupPresentable
import nl.galralix.sdelements.component.category.model.CategoryButtonPresentable
import nl.galralix.sdelements.component.category.model.SelectionType
import nl.galralix.sdelements.component.icon.IconType
import nl.galralix.spacing.SDSpacing

/**
 * The row of category buttons of an inspiration. Only categories whose button is visible are
 * shown; a tap reports that category. Below a shown header the row keeps a top spacing.
 */
class InspirationCategoriesViewHolder(
    override val composeView: ComposeView,
    private val onClick: (InspirationCategory) -> Unit
) : ComposeViewHolder(composeView) {

    fun bind(item: InspirationItem.CategoryButtons, isBelowHeader: Boolean) {
        // The filtered list is captured by the content lambda, so the buttons and the tap lookup
        // both work on the same categories.
        val categories = item.categories.filter { it.buttonIsVisible }
        composeView.setContent {
            // With no visible categories the content is empty, so the row draws no group at all,
            // not even its top padding.
            if (categories.isNotEmpty()) {
                MaterialTheme {
                    // The tap handler takes the last selected id and matches it against the slugs:
                    // for ids "a" then "b" the category with slug "b" is reported, while an empty
                    // selection or an id with no matching slug reports nothing.
                    CategoryButtonGroup(
                        modifier = Modifier.padding(top = if (isBelowHeader) SDSpacing.spacing2 else 0.dp),
                        categoryButtonGroupPresentable = CategoryButtonGroupPresentable(
                            selectionType = SelectionType.SINGLE_SELECT,
                            items = ArrayList(categories.map { CategoryButton(it) })
                        ),
                        onClickedButton = { selected ->
                            categories.firstOrNull { it.slug == selected.lastOrNull() }?.let(onClick)
                        }
                    )
                }
            }
        }
    }

    /**
     * Adapts one category to the button model: the slug is the id that taps are matched on, a
     * missing emoji becomes an empty emoticon string, every button starts inactive and without a
     * checkbox, and none carries a badge.
     */
    private class CategoryButton(category: InspirationCategory) : CategoryButtonPresentable {
        override val id: String = category.slug
        override val icon: IconType = IconType.Emoticon(category.unicodeIcon.getEmoji() ?: "")
        override val label: String = category.label
        override var isActive: Boolean = false
        override var hasCheckBox: Boolean = false
        override val defaultColors: CategoryButtonPresentable.Colors = CategoryButtonPresentable.ColorsDefault
        override val activeColors: CategoryButtonPresentable.Colors = CategoryButtonPresentable.ColorsActive
        override val badge: CategoryButtonPresentable.BadgePresentable? = null
    }
}
