/*
 * Holds an icon's width and height as two integer values.
 */
package nl.galralix.sdelements.component.banner.usp.model

interface USPIconSizePresentable {
    val width: Int
    val height: Int
}
