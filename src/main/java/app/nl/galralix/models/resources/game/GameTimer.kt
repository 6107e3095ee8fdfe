/*
 * Holds a millisecond value read by Gson; the getter turns a null field into 0.
 */
package app.nl.galralix.models.resources.game

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GameTimer(
    @SerializedName(value = "millisecond")
    val _millisecond: Int? = 0
) : Serializable {
    val millisecond: Int
        get() = _millisecond ?: 0
}
