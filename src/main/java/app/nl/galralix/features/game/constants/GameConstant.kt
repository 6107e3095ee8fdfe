/*
 * Holds two compile-time string constants, LONG and SHORT, in a companion object.
 */
package app.nl.galralix.features.game.constants

class GameConstant {

    companion object {
        const val LONG = "long"
        const val SHORT: String = "short"
    }
}
