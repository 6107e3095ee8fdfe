/*
 * Describes a USP group: optional title, background color and items of type T.
 */
package nl.galralix.sdelements.component.banner.usp.model

interface USPGroupPresentable<T : USPPresentable> {
    val title: USPLabelPresentable?
    val backgroundColor: USPColorPresentable
    val usps: List<T>
}
