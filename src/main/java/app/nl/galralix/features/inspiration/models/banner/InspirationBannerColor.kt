/*
 * Holds a colour as a hex string plus an alpha value, each optional in the JSON.
 */
package app.nl.galralix.features.inspiration.models.banner

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import nl.galralix.sdelements.component.banner.inspiration.model.InspirationBannerColorPresentable

data class InspirationBannerColor(
    @SerializedName("alpha")
    private val _alpha: Int? = null,

    @SerializedName("hex")
    private val _hex: String? = null
) : InspirationBannerColorPresentable, Serializable {
    /**
     * Absent alpha reads as 100 and absent hex as an empty string, the same values any model gets
     * when it substitutes a blank InspirationBannerColor.
     */
    override val alpha: Int
        get() = _alpha ?: 100
    override val hex: String
        get() = _hex ?: ""
}
