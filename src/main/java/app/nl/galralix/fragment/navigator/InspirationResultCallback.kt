package app.nl.galralix.fragment.navigator

import app.nl.galralix.models.resources.inspirations.Inspiration

/**
 * Lambda callback used by getInspiration.
 * Forwards the inspiration to the given callback.
 */
internal class InspirationResultCallback(
    private val callback: (Inspiration?) -> Unit
) : (Inspiration?) -> Unit {

    override fun invoke(inspiration: Inspiration?) {
        // Null is passed through unchanged, so the callback must handle a missing inspiration.
        callback(inspiration)
    }
}
