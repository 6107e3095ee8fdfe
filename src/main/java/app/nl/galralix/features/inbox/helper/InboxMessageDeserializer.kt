/*
 * Turns one inbox message JSON object into a Message by hand. The presentation and the sender go
 * through Gson's normal deserialization with the given context, while the content class is picked
 * from the message's type string. A field that is missing or of the wrong JSON kind comes out as
 * null instead of failing the whole message.
 */
package app.nl.galralix.features.inbox.helper

import app.nl.galralix.features.inbox.model.InboxMessagesResponse.Group.Message
import app.nl.galralix.features.inbox.model.InboxMessagesResponse.Group.Message.MessageContent
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

/**
 * Reads a message's content as Text or Link by the message type; any other type leaves the
 * content out.
 */
class InboxMessageDeserializer : JsonDeserializer<Message> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Message {
        // asJsonObject throws when the element is not a JSON object, so only the top level must
        // have the right shape.
        val root = json.asJsonObject
        val presentation: Message.Presentation? =
            root.objectOrNull("presentation")?.let { context.deserialize(it, Message.Presentation::class.java) }
        val messageContent = root.objectOrNull("message")?.let { message ->
            val type = message.stringOrNull("type")
            // The type string is kept on the content as read, even when it matches neither
            // constant and the content is dropped.
            val contentClass = when (type) {
                MessageContent.TYPE_PLAIN_TEXT -> MessageContent.Content.Text::class.java
                MessageContent.TYPE_PAYMENT_LINK -> MessageContent.Content.Link::class.java
                else -> null
            }
            MessageContent(
                message.stringOrNull("id"),
                type,
                message.objectOrNull("sent_by")?.let { context.deserialize(it, MessageContent.Sender::class.java) },
                message.stringOrNull("sent_on"),
                message.stringOrNull("read_on"),
                contentClass?.let { cls -> message.objectOrNull("content")?.let { context.deserialize(it, cls) } }
            )
        }
        return Message(messageContent, presentation)
    }

    private fun JsonObject.objectOrNull(name: String): JsonObject? =
        get(name)?.takeIf { it.isJsonObject }?.asJsonObject

    /**
     * asString also accepts numbers and booleans, so a numeric id comes back as text; arrays,
     * objects, JSON null and a missing key give null.
     */
    private fun JsonObject.stringOrNull(name: String): String? =
        get(name)?.takeIf { it.isJsonPrimitive }?.asString
}
