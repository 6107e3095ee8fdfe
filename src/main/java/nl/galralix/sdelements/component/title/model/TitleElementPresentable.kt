package nl.galralix.sdelements.component.title.model

import androidx.compose.ui.graphics.vector.ImageVector

import nl.galralix.sdelements.component.icon.IconType

/**
 * Describes the data a title element shows; the icon, button title and both button icons may be
 * null.
 */
interface TitleElementPresentable {
    val iconType: IconType?
    val title: String
    val buttonTitle: String?
    val leadingButtonIcon: ImageVector?
    val trailingButtonIcon: ImageVector?
}
