/*
 * Describes a whole enumeration: its background color, an optional title label, and items grouped
 * as a list of rows, each row a list of items.
 */
package nl.galralix.sdelements.component.enumeration.model

import java.util.ArrayList

interface EnumerationPresentable {
    val backgroundColor: EnumerationColorPresentable
    val label: EnumerationLabelPresentable?
    val rows: ArrayList<ArrayList<EnumerationItemPresentable>>
}
