/*
 * Holds the values of a title element in a data class with defaults: an empty title, and no button
 * title, icon type or button icons unless given.
 */
package app.nl.galralix.features.inspiration.models.title

import androidx.compose.ui.graphics.vector.ImageVector

import nl.galralix.sdelements.component.icon.IconType
import nl.galralix.sdelements.component.title.model.TitleElementPresentable

data class TitleElement(
    override val title: String = "",
    override val buttonTitle: String? = null,
    override val iconType: IconType? = null,
    override val leadingButtonIcon: ImageVector? = null,
    override val trailingButtonIcon: ImageVector? = null,
) : TitleElementPresentable
