/*
 * Holds one inspiration banner as Gson reads it from JSON, using the SerializedName keys, and
 * exposes it through InspirationBannerPresentable. The raw nullable fields stay private, and each
 * override property hands the nested model out as its presentable type. Title, image, button and
 * action pass null through unchanged, so callers must handle their absence.
 */
package app.nl.galralix.features.inspiration.models.banner

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import nl.galralix.sdelements.component.banner.inspiration.model.InspirationBannerActionPresentable
import nl.galralix.sdelements.component.banner.inspiration.model.InspirationBannerButtonPresentable
import nl.galralix.sdelements.component.banner.inspiration.model.InspirationBannerColorPresentable
import nl.galralix.sdelements.component.banner.inspiration.model.InspirationBannerImagePresentable
import nl.galralix.sdelements.component.banner.inspiration.model.InspirationBannerPresentable
import nl.galralix.sdelements.component.banner.inspiration.model.InspirationBannerTitlePresentable

data class InspirationBanner(
    @SerializedName("title")
    private val _title: InspirationBannerTitle? = null,

    @SerializedName("background_color")
    private val _backgroundColor: InspirationBannerColor? = null,

    @SerializedName("image")
    private val _image: InspirationBannerImage? = null,

    @SerializedName("button")
    private val _button: InspirationBannerButton? = null,

    @SerializedName("action")
    private val _action: InspirationBannerAction? = null
) : Serializable, InspirationBannerPresentable {

    override val title: InspirationBannerTitlePresentable?
        get() = _title

    /**
     * Only the background colour is never null. A missing value is replaced with a fresh
     * InspirationBannerColor, whose getters give alpha 100 and an empty hex.
     */
    override val backgroundColor: InspirationBannerColorPresentable
        get() = _backgroundColor ?: InspirationBannerColor()

    override val imageUrl: InspirationBannerImagePresentable?
        get() = _image

    override val button: InspirationBannerButtonPresentable?
        get() = _button

    override val action: InspirationBannerActionPresentable?
        get() = _action
}
