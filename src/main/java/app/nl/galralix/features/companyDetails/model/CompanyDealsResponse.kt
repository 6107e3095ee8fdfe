/*
 * Holds the company deals list read from JSON, and never hands it out as null.
 */
package app.nl.galralix.features.companyDetails.model

import app.nl.galralix.models.resources.planning.PlanningDeal

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CompanyDealsResponse(
    @SerializedName("deals")
    private val _deals: ArrayList<PlanningDeal>? = arrayListOf()
): Serializable {
    /**
     * If the parsed field is null, each read returns a new empty list.
     */
    val deals: ArrayList<PlanningDeal> get() = _deals ?: arrayListOf()
}
