/*
 * Keeps one shared position index chosen by screen orientation: 2 for portrait and 3 for
 * landscape, starting at 2.
 */
package app.nl.galralix.features.personalization.model

import android.content.res.Configuration

object PersonalizationIndex {

    private val INDEX_PORTRAIT = 2
    private val INDEX_LANDSCAPE = 3

    var positionIndex = INDEX_PORTRAIT
        private set

    fun setOrientation(orientation: Int) {
        // Any other orientation value leaves the previous index unchanged.
        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT ->
                positionIndex = INDEX_PORTRAIT
            Configuration.ORIENTATION_LANDSCAPE ->
                positionIndex = INDEX_LANDSCAPE
        }
    }
}
