/*
 * Holds one section read by Gson: its title, its deals and its pagination. Title and deals fall
 * back to empty values, but pagination stays nullable, so callers must handle its absence.
 */
package app.nl.galralix.features.personalization.model

import app.nl.galralix.models.resources.planning.PlanningDeal
import com.google.gson.annotations.SerializedName

data class PersonalizationResponse(

    @SerializedName("title")
    private val _title: String?,

    @SerializedName("deals")
    private val _deals: ArrayList<PlanningDeal>?,

    @SerializedName("pagination")
    private val _pagination: PersonalizationPagination?

) {
    val title: String get() {
        return this._title ?: ""
    }

    val deals: ArrayList<PlanningDeal> get() {
        return this._deals ?: arrayListOf()
    }

    val pagination: PersonalizationPagination? get() {
        return this._pagination
    }
}
