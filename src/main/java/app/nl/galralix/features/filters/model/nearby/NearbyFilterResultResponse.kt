/*
 * Holds a Gson-mapped nearby filter result: an action, cityUnique, a badge and nested deal lists.
 * Every field defaults to null, so any key missing from the JSON stays null.
 */
package app.nl.galralix.features.filters.model.nearby

import app.nl.galralix.features.filters.enum_.FilterAction
import app.nl.galralix.models.resources.NearbyDealItemResource
import app.nl.galralix.models.resources.planning.badge.Badge

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class NearbyFilterResultResponse(
    @SerializedName("action")
    val action : FilterAction? = null,
    @SerializedName("city_unique")
    val cityUnique : String? = null,
    @SerializedName("badge")
    val badge : Badge? = null,
    @SerializedName("deals")
    val deals : ArrayList<ArrayList<NearbyDealItemResource>>? = null
): Serializable
