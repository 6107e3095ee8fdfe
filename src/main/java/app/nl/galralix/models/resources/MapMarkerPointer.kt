package app.nl.galralix.models.resources

import app.nl.galralix.models.resources.planning.tag.Tag

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Represents a pointer shown on a map.
 */
data class MapMarkerPointer(

        @SerializedName("coordinate", alternate = ["geo_point"])
        private val _coordinate: Coordinate? = Coordinate(),

        @SerializedName("icon")
        private val _icon: NearbyIcon? = NearbyIcon(),

        @SerializedName("tags", alternate = ["tag_cloud"])
        private val _tags: ArrayList<Tag>? = arrayListOf(),

        @SerializedName("marker_key")
        private val _markerKey: String? = ""

) : Serializable {


    /**
     * Read from either "coordinate" or "geo_point"; an empty Coordinate stands in when absent.
     */
    val coordinate: Coordinate
        get() = _coordinate ?: Coordinate()

    val icon
        get() = _icon ?: NearbyIcon()

    /**
     * Read from "tags" or "tag_cloud"; when absent each call returns a new empty list, so edits to
     * it are not kept.
     */
    val tags: ArrayList<Tag>
        get() = _tags ?: arrayListOf()

    val markerKey: String
        get() = _markerKey ?: ""

    /**
     * Names of all tags of this pointer.
     */
    val tagNames: List<String>
        get() = this.tags.map { it.name }


    /**
     * Returns the icon's key and color joined by an underscore.
     */
    val iconKey: String
        get() = icon.key + "_" + icon.color


    /**
     * Geo point of the pointer's coordinate.
     */
    val geoPoint: String
        get() = coordinate.geoPoint
}
