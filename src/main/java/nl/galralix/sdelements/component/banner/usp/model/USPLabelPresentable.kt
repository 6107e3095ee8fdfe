/*
 * Pairs a label's text with the USP color it is drawn in.
 */
package nl.galralix.sdelements.component.banner.usp.model

interface USPLabelPresentable {
    val text: String
    val color: USPColorPresentable
}
