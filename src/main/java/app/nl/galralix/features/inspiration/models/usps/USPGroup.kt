/*
 * Models a group of USPs that Gson parses, nesting a USPColor, a USPLabel title and a list of
 * USPModel entries. Its getters turn absent fields into defaults, so the group can be passed as
 * USPGroupPresentable.
 */
package app.nl.galralix.features.inspiration.models.usps

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import nl.galralix.sdelements.component.banner.usp.model.USPColorPresentable
import nl.galralix.sdelements.component.banner.usp.model.USPGroupPresentable

data class USPGroup(
    @SerializedName("index")
    private val _index: Int?,
    @SerializedName("background_color")
    private val _backgroundColor: USPColor? = null,
    @SerializedName("title")
    private val _title: USPLabel? = null,
    @SerializedName("usps")
    private val _usps: ArrayList<USPModel>?,
): Serializable, USPGroupPresentable<USPModel> {
    val index: Int
        get() = _index ?: 0
    /**
     * An absent background yields a new USPColor, whose alpha reads as 100.
     */
    override val backgroundColor: USPColorPresentable
        get() = _backgroundColor ?: USPColor()
    override val title: USPLabel?
        get() = _title
    /**
     * Each read of an absent list returns a new empty ArrayList, so items added to it are lost.
     */
    override val usps: ArrayList<USPModel>
        get() = _usps ?: ArrayList()
}
