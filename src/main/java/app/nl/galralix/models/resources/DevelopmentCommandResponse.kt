package app.nl.galralix.models.resources

import com.google.gson.annotations.SerializedName

/**
 * Models a development command response. The properties are nullable because the response
 * can come without any data; the getters fall back to empty values.
 */
data class DevelopmentCommandResponse(
        @SerializedName("alert") val _alert: Alert?
) {

    /**
     * A missing alert yields an Alert whose title, message and button are all empty strings, never
     * null.
     */
    val alert: Alert
        get() = _alert ?: Alert()

    inner class Alert(
            @SerializedName("title") val _title: String? = "",
            @SerializedName("message") val _message: String? = "",
            @SerializedName("button") val _button: String? = ""
    ) {
        // Each getter maps a null field to an empty string, so callers never need a null check.
        val title
            get() = _title ?: ""

        val message
            get() = _message ?: ""

        val button
            get() = _button ?: ""
    }
}
