/*
 * Top-level banner model filled from JSON by the serialized names and read through
 * ImageBannerPresentable; any of its parts may be absent and stay null.
 */
package app.nl.galralix.features.inspiration.models.imagebanner

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import nl.galralix.sdelements.component.banner.imagebanner.model.ImageBannerPresentable

/**
 * index has no serialized-name annotation, so it binds by its own field name.
 */
data class ImageBanner(
    val index: Int,

    @SerializedName("title")
    override val title: ImageBannerTitle? = null,
    @SerializedName("subtitle")
    override val subtitle: ImageBannerTitle? = null,
    @SerializedName("image")
    override val image: ImageBannerImage? = null,
    @SerializedName("button")
    override val button: ImageBannerButton? = null,
    @SerializedName("action")
    override val action: ImageBannerAction? = null,
) : ImageBannerPresentable, Serializable
