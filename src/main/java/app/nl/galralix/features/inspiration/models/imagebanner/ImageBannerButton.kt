/*
 * Button model whose nullable serialized fields sit behind non-null overrides, so a button with
 * missing parts still renders from fresh default label and color objects.
 */
package app.nl.galralix.features.inspiration.models.imagebanner

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import nl.galralix.sdelements.component.banner.imagebanner.model.ImageBannerButtonPresentable
import nl.galralix.sdelements.component.banner.imagebanner.model.ImageBannerColorPresentable
import nl.galralix.sdelements.component.banner.imagebanner.model.ImageBannerLabelPresentable

data class ImageBannerButton(
    @SerializedName("label")
    private val _label: ImageBannerLabel? = null,
    @SerializedName("style")
    private val _style: String? = null,
    @SerializedName("color")
    private var _color: ImageBannerColor? = null,
) : ImageBannerButtonPresentable, Serializable {

    /**
     * A missing label yields a new empty ImageBannerLabel on each read, and that label's own
     * getters fall back further.
     */
    override val label: ImageBannerLabelPresentable
        get() = _label ?: ImageBannerLabel()

    override val style: String
        get() = _style ?: ""

    override val color: ImageBannerColorPresentable
        get() = _color ?: ImageBannerColor()
}
