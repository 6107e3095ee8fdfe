/*
 * Turns a JSON hex string and alpha into a Compose Color through SDColor.createColor.
 */
package app.nl.galralix.models.resources

import androidx.compose.ui.graphics.Color

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import nl.galralix.color.SDColor

data class ColorResponse(
    @SerializedName("hex")
    private val _hex: String? = "",
    @SerializedName("alpha")
    private val _alpha: Int? = 0,
) : Serializable {

    val hex: String
        get() = _hex ?: ""

    /**
     * A null alpha reads as 100, unlike the constructor default of 0.
     */
    val alpha: Int
        get() = _alpha ?: 100

    val composableColor: Color
        get() = SDColor.createColor(hex, alpha.toFloat())
}
