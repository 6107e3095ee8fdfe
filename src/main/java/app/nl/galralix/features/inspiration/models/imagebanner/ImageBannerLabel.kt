/*
 * Label model whose text is the default for both layout variants, so a single text key covers
 * mobile and desktop.
 */
package app.nl.galralix.features.inspiration.models.imagebanner

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import nl.galralix.sdelements.component.banner.imagebanner.model.ImageBannerColorPresentable
import nl.galralix.sdelements.component.banner.imagebanner.model.ImageBannerLabelPresentable

data class ImageBannerLabel(
    @SerializedName("text")
    private val _text: String? = null,
    @SerializedName("mobile")
    private val _mobile: String? = null,
    @SerializedName("desktop")
    private val _desktop: String? = null,
    @SerializedName("color")
    private val _color: ImageBannerColor? = null,
) : ImageBannerLabelPresentable, Serializable {

    override val text: String
        get() = _text ?: ""
    /**
     * Mobile tries its own value, then text, then empty: {"text":"Shop"} gives "Shop", while
     * {"mobile":"Go","text":"Shop"} gives "Go".
     */
    override val mobile: String
        get() = _mobile ?: _text ?: ""

    override val desktop: String
        get() = _desktop ?: _text ?: ""
    /**
     * A missing color yields a default ImageBannerColor, so alpha reads 100 and hex reads empty.
     */
    override val color: ImageBannerColorPresentable
        get() = _color ?: ImageBannerColor()

}
