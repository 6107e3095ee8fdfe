/*
 * Holds a Gson-parsed page of planning deals plus its pagination, substituting empty defaults when
 * either field is missing.
 */
package app.nl.galralix.models.resources.inspirations

import app.nl.galralix.models.resources.planning.PlanningDeal

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class InspirationDealsResponse(
    @SerializedName("deals") private val _deals: ArrayList<PlanningDeal>? = null,
    @SerializedName("pagination") private val _pagination: InspirationPagination? = null
) : Serializable {
    /**
     * Without deals, each read yields a new empty list.
     */
    val deals: ArrayList<PlanningDeal> get() = _deals ?: arrayListOf()

    val pagination get() = _pagination ?: InspirationPagination()
}
