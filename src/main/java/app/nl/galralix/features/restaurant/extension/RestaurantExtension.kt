/*
 * Copies a map's Availability values into a new list in the map's insertion order, dropping the
 * keys.
 */
package app.nl.galralix.features.restaurant.extension

import app.nl.galralix.models.resources.availability.Availability

fun LinkedHashMap<String, Availability>.toTimesList(): ArrayList<Availability> {
    val availabilityList: ArrayList<Availability> = arrayListOf()
    entries.forEach { (_, times) ->
        availabilityList.add(times)
    }

    return availabilityList
}
