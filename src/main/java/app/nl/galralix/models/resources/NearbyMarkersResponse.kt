/*
 * Wraps the parsed "pointers" array; when it is null each read returns a new empty list, not a
 * stored one.
 */
package app.nl.galralix.models.resources

import com.google.gson.annotations.SerializedName

data class NearbyMarkersResponse (
    @SerializedName("pointers")
    private val _pointers: ArrayList<MapMarkerPointer>? = arrayListOf(),
) {
    val pointers
        get() = _pointers ?: arrayListOf()
}
