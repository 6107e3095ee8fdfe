/*
 * Concrete data holders for CategoryButtonPresentable, with nested badge and color types that
 * implement its nested interfaces.
 */
package app.nl.galralix.features.filters.model

import androidx.compose.ui.graphics.Color

import nl.galralix.color.SDColor
import nl.galralix.sdelements.component.category.model.CategoryButtonPresentable
import nl.galralix.sdelements.component.icon.IconType

/**
 * hasCheckBox and isActive are var, so they can change in place, and that also changes equals and
 * hashCode for this data class.
 */
data class CategoryButton(
    override val badge: CategoryButtonPresentable.BadgePresentable?,
    override var hasCheckBox: Boolean,
    override val icon: IconType,
    override val id: String,
    override var isActive: Boolean,
    override val label: String,
    override val activeColors: CategoryButtonPresentable.Colors,
    override val defaultColors: CategoryButtonPresentable.Colors
) : CategoryButtonPresentable {

    /**
     * If no text color is passed, it falls back to SDColor.black.
     */
    data class Badge(
        override val label: String,
        override val badgeColor: Color,
        override val textColor: Color = SDColor.black,
    ) : CategoryButtonPresentable.BadgePresentable

    data class Colors(
        override val icon: Color,
        override val border: Color,
        override val text: Color,
    ) : CategoryButtonPresentable.Colors
}
