/*
 * Carries the categories of a tag cloud as a PlanningItem.
 */
package app.nl.galralix.models.resources.planning.tag

import app.nl.galralix.models.resources.PlanningItem

import com.google.gson.annotations.SerializedName

data class TagCloudResponse(
    @SerializedName("tag_cloud")
    private val _tagClouds: ArrayList<TagCloudCategory>? = arrayListOf()
) : PlanningItem {

    /**
     * A null field yields a fresh empty list on each read, so items added to it are lost.
     */
    val tagClouds: ArrayList<TagCloudCategory>
        get() = _tagClouds ?: arrayListOf()
}
