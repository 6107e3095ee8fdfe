package nl.galralix.sdcalendar.extensions

import com.google.gson.Gson

/**
 * Get Boolean by checking the hashmap first if it contains the key and if that's also a Boolean.
 * @param key
 * @return A Boolean value, if not found then it will return false.
 */
fun HashMap<String, Any>.getBoolean(key: String): Boolean {
    if (containsKey(key) && get(key) is Boolean) {
        return get(key) as Boolean
    }
    return false
}

/**
 * Round-trips the stored value through a Gson tree. This turns a generic parsed value, such as a
 * map, into T. It returns null when the key is absent.
 */
inline fun <reified T> HashMap<String, Any>.getObject(key: String): T? {
    return if (containsKey(key)) {
        val gson = Gson()
        val element = gson.toJsonTree(get(key))
        // reified is needed for T::class.java. A stored null becomes JsonNull, which also yields
        // null.
        gson.fromJson(element, T::class.java)
    } else {
        null
    }
}

/**
 * Removes all Key / Value pairs where the value === null from the HashMap
 */
fun HashMap<String, String>.removeNullValues() {
    val iterator = this.keys.iterator()
    while (iterator.hasNext()) {
        val k = iterator.next()
        if (this[k] == null) {
            // Removing through the iterator avoids a ConcurrentModificationException while looping
            // over the keys.
            iterator.remove()
        }
    }
}
