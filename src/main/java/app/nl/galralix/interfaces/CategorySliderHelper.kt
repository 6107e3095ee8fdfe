/*
 * Contract for a GlobalContext that also accepts the selected tag cloud value, which may be null.
 */
package app.nl.galralix.interfaces

interface CategorySliderHelper : GlobalContext {
    fun setSelectedTagCloud(tagCloud: String?)
}
