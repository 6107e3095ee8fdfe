package app.nl.galralix.features.inbox.repository.model

import app.nl.galralix.features.inbox.model.InboxMessagesResponse
import com.google.gson.annotations.SerializedName

/**
 * Body of a message the member sends, in the same form as a received message's type and content.
 */
data class MessageRequestBody(
    @SerializedName("type")
    val type: String,
    @SerializedName("content")
    val content: Content,
) {

    data class Content(
        @SerializedName("text")
        val text: String,
    )

    object Factory {
        fun createPlainTextMessage(text: String): MessageRequestBody =
            MessageRequestBody(InboxMessagesResponse.Group.Message.MessageContent.TYPE_PLAIN_TEXT, Content(text))
    }
}
