/*
 * Describes a colour by an alpha value and a hex string.
 */
package nl.galralix.sdelements.model

interface ColorPresentable {
    val alpha: Int
    val hex: String
}
