/*
 * Models a server-sent alert with a title, message and buttons, which Gson reads into nullable
 * private fields whose public getters swap null for an empty string or list. On every read, each
 * button's raw action, a type string plus an optional link, becomes an AlertButtonAction so
 * callers can branch on a fixed set of cases.
 */
package app.nl.galralix.models.resources

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ActionAlert(
    @SerializedName("title")
    private val _title: String?,
    @SerializedName("message")
    private val _message: String?,
    @SerializedName("buttons")
    private val _buttons: ArrayList<Button>?
) : Serializable {
    val title get() = _title ?: ""
    val message get() = _message ?: ""
    /**
     * When buttons are absent, each read builds a new empty list, so items added to it are not
     * kept.
     */
    val buttons get() = _buttons ?: ArrayList()

    sealed class AlertButtonAction {
        object Confirm : AlertButtonAction()
        object Back : AlertButtonAction()
        object Close : AlertButtonAction()
        object Home : AlertButtonAction()
        class Link(val link: String) : AlertButtonAction()
        object Unknown : AlertButtonAction()
    }

    data class Button(
        @SerializedName("label")
        private val _label: String?,
        @SerializedName("action")
        private val _action: Action?
    ) : Serializable {
        val label get() = _label ?: ""
        val action
            get() = if (_action != null) {
                // Matching is exact and case-sensitive: a type of "Back" or "" yields Unknown, and
                // "link" with no link yields Link("").
                when(_action.type) {
                    "back" -> AlertButtonAction.Back
                    "home" -> AlertButtonAction.Home
                    "link" -> AlertButtonAction.Link(_action.link)
                    "close" -> AlertButtonAction.Close
                    "confirm" -> AlertButtonAction.Confirm
                    else -> AlertButtonAction.Unknown
                }
            } else {
                AlertButtonAction.Unknown
            }

        data class Action(
            @SerializedName("type")
            private val _type: String?,
            @SerializedName("link")
            private val _link: String?
        ) : Serializable {
            val type get() = _type ?: ""
            val link get() = _link ?: ""
        }
    }
}
