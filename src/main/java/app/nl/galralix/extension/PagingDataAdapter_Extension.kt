package app.nl.galralix.extension

import androidx.paging.ItemSnapshotList

/**
 * Extension function to check if a certain value is present multiple times in
 * a list for the ItemSnapshotList based on the `.equals` from the T value.
 *
 * @param item The item you want to check if it is present multiple times
 * @return True if the item is present multiple times, otherwise false
 */
fun <T> ItemSnapshotList<T>.containsMultiple(item: T): Boolean {
    // Placeholders in a snapshot are null, so passing null counts unloaded positions. Every call
    // copies and scans the whole list.
    return this.toMutableList().count { it == item } > 1
}
