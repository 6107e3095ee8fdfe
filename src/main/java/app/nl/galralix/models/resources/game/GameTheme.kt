/*
 * Wraps one Theme, read by Gson from the "theme" key.
 */
package app.nl.galralix.models.resources.game

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GameTheme(
    @SerializedName(value = "theme")
    val theme: Theme? = Theme()
) : Serializable
