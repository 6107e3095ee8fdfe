/*
 * Gson model for the chat button settings. Each field is stored nullable under its JSON key and
 * read through a non-null getter that falls back to false, 0, an empty string or an empty Color.
 * This lets WhatsAppButtonView use the values without null checks.
 */
package app.nl.galralix.features.whatapp

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WhatsAppResponse(
    @SerializedName("active")
    private val _active: Boolean? = null,

    @SerializedName("sec_before_hide")
    private val _hideInterval: Long? = null,

    @SerializedName("profile_picture")
    private val _pictureUrl: String? = null,

    @SerializedName("message")
    private val _message: String? = null,

    @SerializedName("message_color")
    private val _messageColor: Color? = null,

    @SerializedName("chat_cloud_color")
    private val _chatCloudColor: Color? = null,

    @SerializedName("phone_number")
    private val _phoneNumber: String? = null,
) : Serializable {
    val active: Boolean
        get() = _active ?: false
    val hideInterval: Long
        get() = _hideInterval ?: 0
    val pictureUrl: String
        get() = _pictureUrl.orEmpty()
    val message: String
        get() = _message.orEmpty()
    /**
     * An absent color yields a Color with an empty hex, which the button's color setters skip.
     */
    val messageColor: Color
        get() = _messageColor ?: Color()
    val chatCloudColor: Color
        get() = _chatCloudColor ?: Color()
    val phoneNumber: String
        get() = _phoneNumber.orEmpty()
}
