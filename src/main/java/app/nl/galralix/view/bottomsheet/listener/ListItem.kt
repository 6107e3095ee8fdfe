package app.nl.galralix.view.bottomsheet.listener

interface ListItem<T> {

    val iconResource: Int
    val labelOne: String
    val labelTwo: String
    val labelThree: String

    fun getDisclosureIconVisibility(): Int
    fun getIconVisibility(): Int

    /**
     * Returns a visibility value for the given label, as decided by the implementation.
     */
    fun getLabelVisibility(label: String): Int
}
