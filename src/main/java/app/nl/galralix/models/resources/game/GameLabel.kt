/*
 * Models a label's rotating texts, display interval and format as read by Gson, with getters that
 * turn null fields into defaults; allowedCounter and getNextText let a counter cycle through the
 * texts.
 */
package app.nl.galralix.models.resources.game

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GameLabel(
    @SerializedName(value = "text")
    private val _text: ArrayList<String>? = arrayListOf(),
    @SerializedName(value = "interval")
    private val _interval: Float? = 0f,
    @SerializedName(value = "format")
    private val _format: String? = "short"
) : Serializable {
    val text: ArrayList<String>
        get() = _text ?: arrayListOf()

    // Interval is delivered in seconds and exposed in milliseconds
    val interval: Float
        get() = (_interval ?: 0f) * 1000
    val format: String
        get() = _format ?: "short"

    fun moreThanOne(): Boolean = text.size > 1
    fun size(): Int = text.size
    /**
     * Wraps the counter to 0 once it reaches the list size; with three texts, counter 3 becomes 0.
     */
    fun allowedCounter(counter: Int): Int = if (counter >= size()) 0 else counter
    fun getNextText(counter: Int): String {
        if (text.isNotEmpty()) {
            return if (counter < text.size) {
                text[counter]
            } else {
                text[0]
            }
        }
        return ""
    }

    /**
     * Returns the raw seconds without scaling: 2.5 gives 2.5 here but 2500 from interval.
     */
    fun getIntervalModulo(): Float {
        return _interval ?: 0f
    }
}
