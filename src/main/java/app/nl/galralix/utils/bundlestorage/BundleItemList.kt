/*
 * Single process-wide map that backs the values stored by SDBundleHandler.
 */
package app.nl.galralix.utils.bundlestorage

import app.nl.galralix.utils.bundlestorage.models.KeyData

object BundleItemList : HashMap<KeyData, Any?>()
