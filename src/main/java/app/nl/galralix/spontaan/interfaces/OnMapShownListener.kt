/*
 * Receives a flag telling whether the map is shown.
 */
package app.nl.galralix.spontaan.interfaces

interface OnMapShownListener {
    fun onMapShown(shown: Boolean)
}
