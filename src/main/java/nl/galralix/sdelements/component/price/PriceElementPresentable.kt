/*
 * Describes the read-only values a price element exposes: type, text parts, colours, an icon flag
 * and a click callback.
 */
package nl.galralix.sdelements.component.price

import androidx.compose.ui.graphics.Color

interface PriceElementPresentable {
    val type: PriceElementType
    val prefix: String?
    val infix: String?
    val price: String?
    val label: String?
    val suffix: String?
    val textColor: Color
    val hasIcon: Boolean
    val onClick: () -> Unit
    val preAndSuffixColor: Color?
}
