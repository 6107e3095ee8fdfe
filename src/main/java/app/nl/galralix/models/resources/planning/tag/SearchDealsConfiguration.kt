/*
 * Deserialized search settings whose getters replace null fields with defaults: inactive, plus a
 * new Input and Tweakwise object.
 */
package app.nl.galralix.models.resources.planning.tag

import app.nl.galralix.models.resources.PlanningItem

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SearchDealsConfiguration(
    @SerializedName("active")
    private var _active: Boolean? = null,
    @SerializedName("input")
    private var _input: Input? = null,
    @SerializedName("tweakwise")
    private var _tweakwise: Tweakwise? = null,
) : Serializable, PlanningItem {

    val active: Boolean
        get() = _active ?: false

    val input: Input
        get() = _input ?: Input()

    val tweakwise: Tweakwise
        get() = _tweakwise ?: Tweakwise()

    /**
     * Reads through input, so a missing input still yields an empty placeholder.
     */
    val placeholder: String
        get() = input.placeholder

    /**
     * Returns an empty string whatever the configuration holds.
     */
    override fun getCampaignUnique(): String = ""

}
