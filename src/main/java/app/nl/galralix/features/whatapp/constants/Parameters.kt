/*
 * Key that the repository reads from OriginView params when fetching configuration.
 */
package app.nl.galralix.features.whatapp.constants

class Parameters {
    companion object {
        const val DEAL_UNIQUE = "deal_unique"
    }
}
