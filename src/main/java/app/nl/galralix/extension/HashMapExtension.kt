/*
 * Reads the no_availability calendar alert, and copies a string map without its null values into a
 * new map, leaving the receiver unchanged.
 */
package app.nl.galralix.extension

import nl.galralix.sdcalendar.models.SDCalendarAlert

fun HashMap<String, SDCalendarAlert>.getNoAvailability() = get("no_availability")

fun HashMap<String, String>.removeNullValues(): HashMap<String, String> {
    val cleanMap = HashMap<String, String>()
    for ((key, value) in this) {
        if (value != null) {
            cleanMap[key] = value
        }
    }
    return cleanMap
}
