/*
 * Describes a game's look: a background image, three colors and per-round images, read by Gson,
 * and gathers its image strings into one list.
 */
package app.nl.galralix.models.resources.game

import app.nl.galralix.models.resources.ColorResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Theme(
    @SerializedName(value = "background_image")
    val backgroundImage: String = "",
    @SerializedName(value = "text_color")
    val textColorResponse: ColorResponse = ColorResponse(),
    @SerializedName(value = "player_placeholder_background_color")
    val playerPlaceholderBackgroundColorResponse: ColorResponse = ColorResponse(),
    @SerializedName(value = "badge_text_color")
    val badgeTextColorResponse: ColorResponse = ColorResponse(),
    @SerializedName(value = "round_images")
    val roundImages: RoundImages = RoundImages(),
) : Serializable
{
    // Builds a six-entry list with the background first, then the round 1 to 5 images in order;
    // empty strings are kept, not filtered out.
    fun getResources(): ArrayList<String> {
        val resources = arrayListOf(backgroundImage)
        (1..5).forEach { round ->
            resources.add(roundImages.getRoundResource(round))
        }
        return resources
    }
}
