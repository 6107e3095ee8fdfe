/*
 * Defines a label as its text plus the color it uses.
 */
package nl.galralix.sdelements.component.enumeration.model

interface EnumerationLabelPresentable {
    val text: String
    val color: EnumerationColorPresentable
}
