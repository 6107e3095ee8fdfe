/*
 * Holds a color that Gson reads from the "alpha" and "hex" keys. The private nullable fields keep
 * absent keys as null, and the overriding getters turn them into defaults for presentation code.
 */
package app.nl.galralix.features.inspiration.models.usps

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import nl.galralix.sdelements.component.banner.usp.model.USPColorPresentable

data class USPColor(
    @SerializedName("alpha")
    private val _alpha: Int? = null,
    @SerializedName("hex")
    private val _hex: String? = null,
): Serializable, USPColorPresentable {
    override val alpha: Int
        get() = _alpha ?: 100
    override val hex: String
        get() = _hex ?: ""
}
