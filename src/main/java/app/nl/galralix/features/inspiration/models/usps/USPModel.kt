/*
 * One USP entry parsed by Gson. The icon, title and icon size map straight onto USPPresentable,
 * while the description is kept private and exposed through a getter typed as USPLabelPresentable.
 */
package app.nl.galralix.features.inspiration.models.usps

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import nl.galralix.sdelements.component.banner.usp.model.USPLabelPresentable
import nl.galralix.sdelements.component.banner.usp.model.USPPresentable

data class USPModel(
    @SerializedName("icon")
    override val icon: String?,
    @SerializedName("title")
    override val title: USPLabel? = null,
    @SerializedName("description")
    private val _description: USPLabel? = null,
    @SerializedName("icon_size")
    override val iconSize: USPIconSize?
): Serializable, USPPresentable {
    /**
     * No default is supplied, so a missing description stays null.
     */
    override val description: USPLabelPresentable?
        get() = _description
}
