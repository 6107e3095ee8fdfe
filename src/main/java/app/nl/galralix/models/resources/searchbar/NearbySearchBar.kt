/*
 * Search bar for nearby results, read by Gson. Its identifier and view fall back to the tag
 * cloud's tag type, and its label falls back to an empty string.
 */
package app.nl.galralix.models.resources.searchbar

import app.nl.galralix.features.tagcloud.TagCloudViewType
import com.google.gson.annotations.SerializedName

data class NearbySearchBar(
        @SerializedName("nearby_identifier")
        private val _nearbyIdentifier: String? = null,

        @SerializedName("nearby_label")
        private val _nearbyLabel: String? = null,

        @SerializedName("nearby_view")
        private val _nearbyView: String? = null
) : BaseSearchBar() {

    override fun getType() = "nearby"

    val nearbyIdentifier: String
        get() = _nearbyIdentifier ?: TagCloudViewType.TAG.type

    val nearbyView: String
        get() = _nearbyView ?: TagCloudViewType.TAG.type

    val nearbyLabel: String
        get() = _nearbyLabel ?: ""

    val hasLocation: Boolean
        get() = (location != null && location?.isNotEmpty()!!)

    /**
     * A changed identifier always forces an update. Otherwise the shared location check decides,
     * so two current-location bars still update, while two bars naming the same city do not.
     */
    fun shouldUpdateComparedTo(newSearchBar: NearbySearchBar): Boolean {

        when {
            (nearbyIdentifier != newSearchBar.nearbyIdentifier) -> {
                return true
            }
            else -> return locationDidChangeComparedTo(newSearchBar)
        }
    }

    /**
     * Joins latitude and longitude with a comma, so 52.37 and 4.89 give "52.37,4.89".
     */
    val coordinates: String
        get() = "$latitude,$longitude"
}
