/*
 * Holds one alert's title, message and buttons as Gson fields; title and message read as empty
 * strings when absent, while buttons may still be null.
 */
package app.nl.galralix.models.resources

import app.nl.galralix.models.resources.loyalty.AlertButtons
import com.google.gson.annotations.SerializedName

data class AlertInfo(
    @SerializedName("message")
    var _message: String? = null,
    @SerializedName("title")
    var _title: String? = null,
    @SerializedName("buttons")
    var _buttons: AlertButtons? = null
){
    val title get() = _title.orEmpty()
    val message get() = _message.orEmpty()
    val buttons get() = _buttons
}
