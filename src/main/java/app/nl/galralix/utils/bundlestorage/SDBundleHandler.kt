/*
 * Stores and reads values in the shared BundleItemList, with each entry scoped by a class name
 * plus a key. Each put calls removeIfAlreadyExists before writing, and each typed put except
 * putExtra replaces null with a default. Each typed getter returns a fallback when the entry is
 * missing or holds another type. Entries remain until clearItem removes them.
 */
package app.nl.galralix.utils.bundlestorage

import app.nl.galralix.extension.removeIfAlreadyExists
import app.nl.galralix.extension.toKeyData

object SDBundleHandler {

    /**
     * Unlike the typed puts, a null value is stored as it is, so getExtra cannot tell it apart
     * from a missing entry.
     */
    fun putExtra(className: String, key: String, value: Any?) {
        BundleItemList.removeIfAlreadyExists(className.toKeyData(key))
        BundleItemList[className.toKeyData(key)] = value
    }

    fun getExtra(className: String, key: String): Any? {
        return BundleItemList[className.toKeyData(key)]
    }

    fun putBoolean(className: String, key: String, value: Boolean?) {
        BundleItemList.removeIfAlreadyExists(className.toKeyData(key))
        BundleItemList[className.toKeyData(key)] = value ?: false
    }

    fun getBoolean(className: String, key: String): Boolean {
        // A stored non-Boolean, such as an Int, reads as false instead of failing the cast.
        return if (BundleItemList[className.toKeyData(key)] != null && BundleItemList[className.toKeyData(key)] is Boolean)
            BundleItemList[className.toKeyData(key)] as Boolean
        else
            false
    }

    fun getBoolean(className: String, key: String, defaultValue: Boolean): Boolean {
        return if (BundleItemList[className.toKeyData(key)] != null && BundleItemList[className.toKeyData(key)] is Boolean)
            BundleItemList[className.toKeyData(key)] as Boolean
        else {
            defaultValue
        }
    }

    fun putInt(className: String, key: String, value: Int?) {
        BundleItemList.removeIfAlreadyExists(className.toKeyData(key))
        // Null is stored as -1, yet getInt falls back to 0, so putInt(c, k, null) later reads -1
        // while a key that was never set reads 0.
        BundleItemList[className.toKeyData(key)] = value ?: -1
    }

    fun getInt(className: String, key: String): Int {
        return if (BundleItemList[className.toKeyData(key)] != null && BundleItemList[className.toKeyData(key)] is Int)
            BundleItemList[className.toKeyData(key)] as Int
        else
            0
    }

    fun putString(className: String, key: String, value: String?) {
        BundleItemList.removeIfAlreadyExists(className.toKeyData(key))
        BundleItemList[className.toKeyData(key)] = value ?: ""
    }

    fun getString(className: String, key: String): String {
        return if (BundleItemList[className.toKeyData(key)] != null && BundleItemList[className.toKeyData(key)] is String)
            BundleItemList[className.toKeyData(key)] as String
        else ""
    }

    fun clearItem(className: String, key: String) {
        BundleItemList.remove(className.toKeyData(key))
    }
}
