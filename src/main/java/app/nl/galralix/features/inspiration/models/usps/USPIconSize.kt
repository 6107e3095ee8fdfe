/*
 * Holds icon dimensions that Gson reads from "height" and "width". The nullable backing fields let
 * either key be missing, and the getters report a missing dimension as 0.
 */
package app.nl.galralix.features.inspiration.models.usps

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import nl.galralix.sdelements.component.banner.usp.model.USPIconSizePresentable

data class USPIconSize(
    @SerializedName("height")
    private val _height: Int? = null,
    @SerializedName("width")
    private val _width: Int? = null
) : Serializable, USPIconSizePresentable {
    override val height: Int
        get() = _height ?: 0
    override val width: Int
        get() = _width ?: 0
}
