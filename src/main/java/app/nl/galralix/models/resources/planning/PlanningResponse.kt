package app.nl.galralix.models.resources.planning

import app.nl.galralix.models.resources.planning.tag.TagCloud

import com.google.gson.annotations.SerializedName

/**
 * A PlanningResponse may have up to two different types of data;
 *
 * 1. A list of Deals
 * 2. A list of TagClouds.
 */
data class PlanningResponse(

		@SerializedName("deals")
		private val _deals: ArrayList<PlanningDeal>? = ArrayList(),
		@SerializedName("tag_cloud")
		private val _tagClouds: ArrayList<TagCloud>? = ArrayList()
) {

	/**
	 * If a list is NULL, return an empty list instead.
	 */

	val deals: ArrayList<PlanningDeal>
		get() = _deals ?: ArrayList()

	/**
	 * A null list from Gson becomes a new empty list on each access, so additions to it are lost.
	 */
	val tagClouds: ArrayList<TagCloud>
		get() = _tagClouds ?: ArrayList()

}
