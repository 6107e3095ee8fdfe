/*
 * Models one page of inbox messages as Gson reads it from JSON: a `next` value, a list of headed
 * groups of messages, and a top-level presentation. Each type stores raw nullable backing fields
 * bound by `@SerializedName` and exposes getters that replace null with empty strings, `false`,
 * empty lists or default-constructed objects. Only `next`, `readOn` and `avatar` stay nullable.
 * Data is reached by walking response, then groups, then messages, and then each message's content
 * and presentation. Every class implements `Serializable`, so a whole response can be passed
 * through Java serialization.
 */
package app.nl.galralix.features.inbox.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class InboxMessagesResponse(
    @SerializedName("next")
    private val _next: String? = null,
    @SerializedName("groups")
    private val _groups: ArrayList<Group>? = null,
    @SerializedName("presentation")
    private val _presentation: Presentation? = null,
) : Serializable {

    val next: String?
        get() = _next

    /**
     * When `groups` is absent, each call builds a new empty list, so anything added to that list
     * is lost. When it is present, the same deserialized list is returned every time.
     */
    val groups: ArrayList<Group>
        get() = _groups ?: arrayListOf()

    /**
     * Inside this class, `Presentation` resolves to the top-level type declared at the end. Inside
     * `Message`, the same name resolves to the nested per-message type.
     */
    val presentation: Presentation
        get() = _presentation ?: Presentation()

    data class Group(
        @SerializedName("header")
        private val _header: String? = null,
        @SerializedName("messages")
        private val _messages: ArrayList<Message>? = null,
    ) : Serializable {
        val header: String
            get() = _header ?: ""

        val messages: ArrayList<Message>
            get() = _messages ?: arrayListOf()

        // The content is read from the JSON key `message`, not `messageContent`, and sits beside a
        // per-message presentation block.
        data class Message(
            @SerializedName("message")
            private val _messageContent: MessageContent? = null,
            @SerializedName("presentation")
            private val _presentation: Presentation? = null,
        ) : Serializable {
            val messageContent: MessageContent
                get() = _messageContent ?: MessageContent()

            val presentation: Presentation
                get() = _presentation ?: Presentation()

            data class MessageContent(
                @SerializedName("id")
                private val _id: String? = null,
                @SerializedName("type")
                private val _type: String? = null,
                @SerializedName("sent_by")
                private val _sentBy: Sender? = null,
                @SerializedName("sent_on")
                private val _sentOn: String? = null,
                @SerializedName("read_on")
                private val _readOn: String? = null,
                @SerializedName("content")
                private val _content: Content? = null,
            ) : Serializable {

                val id: String get() = _id ?: ""

                val type: String get() = _type ?: ""

                val sentBy: Sender get() = _sentBy ?: Sender()

                val sentOn: String get() = _sentOn ?: ""

                // Unlike `sentOn`, this is not defaulted, so callers can tell a missing value from
                // an empty string.
                val readOn: String? get() = _readOn

                // A missing `content` falls back to a `Text` with empty text, so callers always
                // get a concrete `Content` subclass.
                val content: Content
                    get() = _content ?: Content.Text()

                data class Sender(
                    @SerializedName("initial")
                    private val _initial: String? = null,
                    @SerializedName("first_name")
                    private val _firstName: String? = null,
                    @SerializedName("last_name")
                    private val _lastName: String? = null,
                    @SerializedName("avatar")
                    private val _avatar: String? = null,
                    @SerializedName("is_current_user")
                    private val _isCurrentUser: Boolean? = null,
                ) : Serializable {

                    val initial: String get() = _initial ?: ""

                    val firstName: String get() = _firstName ?: ""

                    val lastName: String get() = _lastName ?: ""

                    // Kept nullable, so an absent avatar is not turned into an empty string.
                    val avatar: String? get() = _avatar

                    // An absent flag counts as not the current user.
                    val isCurrentUser: Boolean get() = _isCurrentUser ?: false
                }

                sealed class Content : Serializable {

                    data class Text(
                        @SerializedName("text")
                        private val _text: String? = null,
                    ) : Content() {

                        val text: String get() = _text ?: ""
                    }

                    data class Link(
                        @SerializedName("href")
                        private val _href: String? = null,
                        @SerializedName("type")
                        private val _type: String? = null,
                        @SerializedName("text")
                        private val _text: String? = null,
                        @SerializedName("preview")
                        private val _preview: Preview? = null,
                    ) : Content() {

                        val href: String get() = _href ?: ""

                        val type: String get() = _type ?: ""

                        val text: String get() = _text ?: ""

                        val preview: Preview
                            get() = _preview ?: Preview()

                        /**
                         * This follows `hasContent`, which looks at raw fields. For example, a
                         * payload of `{"header": ""}` gives `true`, even though every preview
                         * getter returns an empty string.
                         */
                        val shouldShowPreview: Boolean
                            get() = preview.hasContent

                    }

                }

                data class Preview(
                    @SerializedName("icon")
                    private val _icon: String? = null,
                    @SerializedName("header")
                    private val _header: String? = null,
                    @SerializedName("description")
                    private val _description: String? = null,
                ) : Serializable {
                    val icon: String get() = _icon ?: ""
                    val header: String get() = _header ?: ""
                    val description: String get() = _description ?: ""

                    /**
                     * Tests the backing fields rather than the getters, because the getters never
                     * return null and would always look present.
                     */
                    val hasContent: Boolean
                        get() = _icon != null || _header != null || _description != null
                }

                // Values to compare against `MessageContent.type`. `Link` carries its own separate
                // `type` field.
                companion object {
                    const val TYPE_PLAIN_TEXT = "plain_text"

                    const val TYPE_PAYMENT_LINK = "link"
                }
            }

            // Per-message display settings. They are distinct from the response-level
            // `Presentation`, which holds only the label text.
            data class Presentation(
                @SerializedName("show_avatar")
                private val _showAvatar: Boolean? = null,
                @SerializedName("time")
                private val _time: String? = null,
                @SerializedName("show_new_message_label")
                private val _showNewMessageLabel: Boolean? = null,
            ) : Serializable {
                /**
                 * With no presentation block, both flags are `false` and `time` is empty, so the
                 * avatar and the new-message label stay hidden.
                 */
                val showAvatar: Boolean get() = _showAvatar ?: false

                val time: String get() = _time ?: ""

                val showNewMessageLabel: Boolean
                    get() = _showNewMessageLabel ?: false
            }
        }
    }

    data class Presentation(
        @SerializedName("new_message_label")
        private val _newMessageLabel: String? = null,
    ) : Serializable {

        /**
         * This label string sits on the response, while each message's `showNewMessageLabel` is a
         * separate boolean defaulting to `false`.
         */
        val newMessageLabel: String
            get() = _newMessageLabel ?: ""
    }

}
