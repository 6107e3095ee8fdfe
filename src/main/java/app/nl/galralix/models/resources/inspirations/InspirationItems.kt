package app.nl.galralix.models.resources.inspirations

/**
 * This interface allows us to sort all the sections
 * */
interface InspirationItems {
    /**
     * Sort key placing this section on the screen; lower values come first.
     */
    val index: Int
}
