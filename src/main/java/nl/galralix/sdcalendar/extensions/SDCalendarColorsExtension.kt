package nl.galralix.sdcalendar.extensions

import nl.galralix.sdcalendar.models.SDCalendarColor

/**
 * Gets color of current section (checkin, checkout, selection etc.)
 * @param key
 * @return The color for the given key, if not found or key is null, the fallback color will be returned.
 */
fun HashMap<String, SDCalendarColor>.getColor(key: String?): Int {
    // A null key, a missing key and an empty hex all end in FALLBACK.
    if (key == null) {
        return SDCalendarColor.FALLBACK
    }
    return this[key]?.color ?: SDCalendarColor.FALLBACK
}
