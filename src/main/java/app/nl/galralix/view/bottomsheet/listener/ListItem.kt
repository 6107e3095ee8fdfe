/*
 * Describes one bottom-sheet row: an icon resource, three labels, and visibility values for the
 * icon, disclosure icon and labels.
 */
package app.nl.galralix.view.bottomsheet.listener

interface ListItem<T> {

    fun getIconResource(): Int
    fun getLabelOne(): String
    fun getLabelTwo(): String
    fun getLabelThree(): String

    fun getDisclosureIconVisibility(): Int
    fun getIconVisibility(): Int

    fun getLabelVisibility(label: String): Int
}
