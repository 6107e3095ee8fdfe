/*
 * Maps each section kind to its string key; FAVORITE is the only kind.
 */
package app.nl.galralix.features.personalization.model

enum class PersonalizationSectionKey(val type: String) {
    FAVORITE("favorite")
}
