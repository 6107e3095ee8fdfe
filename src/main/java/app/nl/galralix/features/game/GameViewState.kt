/*
 * Names the states a game view can be in.
 */
package app.nl.galralix.features.game

enum class GameViewState {
    closed,waiting, loading, joined, queue
}
