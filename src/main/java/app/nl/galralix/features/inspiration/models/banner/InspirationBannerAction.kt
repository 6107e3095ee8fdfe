/*
 * Wraps the banner's action, read from the JSON key "link".
 */
package app.nl.galralix.features.inspiration.models.banner

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import nl.galralix.sdelements.component.banner.inspiration.model.InspirationBannerActionPresentable

data class InspirationBannerAction(
    @SerializedName("link")
    private val _link: String? = null
) : InspirationBannerActionPresentable, Serializable {
    /**
     * A missing link becomes an empty string, so callers cannot tell an absent link from an empty
     * one.
     */
    override val link: String
        get() = _link ?: ""
}
