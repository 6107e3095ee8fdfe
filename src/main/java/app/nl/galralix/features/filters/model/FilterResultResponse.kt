/*
 * Holds a filter result as parsed by Gson: an action, the JSON "unique" value as cityUnique, a
 * badge and the matching deals. Every field defaults to null, so absent keys stay null rather than
 * empty.
 */
package app.nl.galralix.features.filters.model

import app.nl.galralix.features.filters.enum_.FilterAction
import app.nl.galralix.models.resources.planning.PlanningDeal
import app.nl.galralix.models.resources.planning.badge.Badge
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FilterResultResponse(
    @SerializedName("action") val action: FilterAction? = null,
    @SerializedName("unique") val cityUnique: String? = null,
    @SerializedName("badge") val badge: Badge? = null,
    @SerializedName("deals") val deals: ArrayList<PlanningDeal>? = null,
) : Serializable
