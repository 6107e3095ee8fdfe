/*
 * Maps each carousel kind to its string key; ON_YOUR_LIST is the only kind.
 */
package app.nl.galralix.features.personalization.model

enum class PersonalizationCarouselType(val type: String) {
    ON_YOUR_LIST("on-your-list")
}
