/*
 * Describes an item's icon, which carries only its color.
 */
package nl.galralix.sdelements.component.enumeration.model

interface EnumerationIconPresentable {
    val color: EnumerationColorPresentable
}
