/*
 * Pairs an optional icon with a required label for one entry.
 */
package nl.galralix.sdelements.component.enumeration.model

interface EnumerationItemPresentable {
    val icon: EnumerationIconPresentable?
    val label: EnumerationLabelPresentable
}
