/*
 * Holds one image string for each of rounds one to five, read from the round_1 to round_5 keys,
 * each defaulting to empty.
 */
package app.nl.galralix.models.resources.game

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RoundImages(
    @SerializedName(value="round_1")
    private val roundOne: String = "",
    @SerializedName(value="round_2")
    private val roundTwo: String = "",
    @SerializedName(value="round_3")
    private val roundThree: String = "",
    @SerializedName(value="round_4")
    private val roundFour: String = "" ,
    @SerializedName(value="round_5")
    private val roundFive: String = ""
): Serializable {
    /**
     * Rounds outside 1..5, including 0 and negatives, fall back to the first image; round 6
     * returns roundOne.
     */
    fun getRoundResource(round: Int): String {
        return when (round) {
            1 -> roundOne
            2 -> roundTwo
            3 -> roundThree
            4 -> roundFour
            5 -> roundFive
            else -> roundOne
        }
    }
}
