/*
 * Removes the entry for the given key if present, otherwise does nothing.
 */
package app.nl.galralix.extension

import app.nl.galralix.utils.bundlestorage.BundleItemList
import app.nl.galralix.utils.bundlestorage.models.KeyData

fun BundleItemList.removeIfAlreadyExists(key: KeyData) {
    if (this.containsKey(key)) {
        this.remove(key)
    }
}
