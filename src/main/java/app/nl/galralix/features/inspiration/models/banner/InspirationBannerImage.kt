/*
 * Carries separate image strings for desktop and mobile layouts, read from the JSON keys "desktop"
 * and "mobile".
 */
package app.nl.galralix.features.inspiration.models.banner

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import nl.galralix.sdelements.component.banner.inspiration.model.InspirationBannerImagePresentable

data class InspirationBannerImage(
    @SerializedName("desktop")
    private val _desktop: String? = null,

    @SerializedName("mobile")
    private val _mobile: String? = null
) : InspirationBannerImagePresentable, Serializable {
    /**
     * Each missing string falls back to empty on its own, so a present desktop value never fills
     * in for an absent mobile one, or the reverse.
     */
    override val desktop: String
        get() = _desktop ?: ""

    override val mobile: String
        get() = _mobile ?: ""
}
