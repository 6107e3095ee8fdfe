/*
 * Models a banner button with a label and a colour, both optional in the JSON and both non-null
 * once read through InspirationBannerButtonPresentable.
 */
package app.nl.galralix.features.inspiration.models.banner

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import nl.galralix.sdelements.component.banner.inspiration.model.InspirationBannerButtonPresentable
import nl.galralix.sdelements.component.banner.inspiration.model.InspirationBannerColorPresentable

data class InspirationBannerButton(
    @SerializedName("label")
    private val _label: String? = null,

    @SerializedName("color")
    private val _color: InspirationBannerColor? = null
) : InspirationBannerButtonPresentable, Serializable {

    override val label: String
        get() = _label ?: ""

    /**
     * A missing colour is built fresh on each read, so two reads return equal but distinct
     * objects.
     */
    override val color: InspirationBannerColorPresentable
        get() = _color ?: InspirationBannerColor()
}
