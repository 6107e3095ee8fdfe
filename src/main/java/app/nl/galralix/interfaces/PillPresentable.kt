/*
 * Describes a pill's label, optional icon, background and text colors, and an optional highlighted
 * border color.
 */
package app.nl.galralix.interfaces

import app.nl.galralix.models.Icon
import app.nl.galralix.models.resources.ColorResponse

interface PillPresentable {
    val label: String
    val icon: Icon?
    val backgroundColorResponse: ColorResponse
    val textColorResponse: ColorResponse
    val highlightedBorderColorResponse: ColorResponse?
}
