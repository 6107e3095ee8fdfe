/*
 * Builds a FilterCriteria from JSON whose distance may arrive as either a nested object or a bare
 * primitive. It reads the distance element by hand first, then lets a plain Gson parse the whole
 * object, and finally replaces the parsed distance with the hand-read one through copy.
 */
package app.nl.galralix.features.filters.helper

import app.nl.galralix.features.filters.model.FilterCriteria

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

/**
 * The distance of a FilterCriteria is sent either as an object or as a plain string;
 * this deserializer will handle both cases.
 */
class FilterCriteriaDeserializer : JsonDeserializer<FilterCriteria> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): FilterCriteria {
        val jsonObject = json?.asJsonObject
        val distanceElement = jsonObject?.get(DISTANCE_OBJECT)
        val distance = when {
            distanceElement != null && distanceElement.isJsonObject -> {
                context?.deserialize<FilterCriteria.FilterCriteriaDistance>(
                    distanceElement,
                    FilterCriteria.FilterCriteriaDistance::class.java
                )
            }
            // A bare primitive such as "5" becomes a distance holding only value = "5"; a missing
            // key or a JSON null gives null.
            distanceElement != null && distanceElement.isJsonPrimitive -> {
                FilterCriteria.FilterCriteriaDistance(value = distanceElement.asString)
            }
            else -> null
        }
        // A fresh Gson with no adapters is used instead of the context, so this call does not come
        // back into this deserializer.
        val filterCriteria = Gson().fromJson(json, FilterCriteria::class.java)
        return filterCriteria.copy(distance = distance)
    }

    companion object {
        const val DISTANCE_OBJECT = "distance"
    }
}
