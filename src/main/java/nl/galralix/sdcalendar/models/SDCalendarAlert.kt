/*
 * Gson model of an alert; the title, message, buttons and label getters turn a missing JSON field
 * into an empty string or list, while action stays nullable.
 */
package nl.galralix.sdcalendar.models

import com.google.gson.annotations.SerializedName

data class SDCalendarAlert(
    @SerializedName("title") private val _title: String?,
    @SerializedName("message") private val _message: String?,
    @SerializedName("buttons") private val _buttons: ArrayList<Button>?
) {
    data class Button(
        @SerializedName("label") private val _label: String?,
        @SerializedName("action") val action: String?
    ) {
        val label: String
            get() {
                return _label ?: ""
            }
    }

    val title: String
        get() {
            return _title ?: ""
        }

    val message: String
        get() {
            return _message ?: ""
        }

    val buttons: ArrayList<Button>
        get() {
            // When buttons are absent, each call returns a new empty list, so additions to it are
            // lost.
            return _buttons ?: arrayListOf()
        }
}
