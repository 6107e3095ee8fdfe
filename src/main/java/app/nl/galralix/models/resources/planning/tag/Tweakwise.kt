/*
 * Holds three identifiers read from JSON under instance_id, cid and popular_cid.
 */
package app.nl.galralix.models.resources.planning.tag

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Tweakwise(
    @SerializedName("instance_id")
    private var _instanceId: String? = null,
    @SerializedName("cid")
    private var _cid: String? = null,
    @SerializedName("popular_cid")
    private var _popularCid: String? = null
) : Serializable {

    /**
     * A null or missing value reads as an empty string, so callers must test for emptiness, not
     * null.
     */
    val instanceId: String
        get() = _instanceId ?: ""

    val cid: String
        get() = _cid ?: ""

    val popularCid: String
        get() = _popularCid ?: ""
}
