/*
 * Contract exposing a color as a hex string plus alpha.
 */
package nl.galralix.model

interface ColorPresentable {
    val hex: String

    val alpha: Int
}
