/*
 * Single-method callback that reports the chosen avatar as a string.
 */
package app.nl.galralix.features.game

interface OnAvatarSelectedCallback {
    fun onAvatarSelected(avatar: String)
}
