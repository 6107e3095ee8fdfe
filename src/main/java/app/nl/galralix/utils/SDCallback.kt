package app.nl.galralix.utils

/**
 * Completion callback that carries no result or error value.
 */
interface SDCallback {
    /**
     * The method that will be called when this callback is called.
     */
    fun finished()
}
