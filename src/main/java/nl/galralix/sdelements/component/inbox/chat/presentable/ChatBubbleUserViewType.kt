/*
 * A chat user's view is empty, a character string, or an image URL.
 */
package nl.galralix.sdelements.component.inbox.chat.presentable

sealed class ChatBubbleUserViewType {
    object Empty : ChatBubbleUserViewType()
    class Character(val character: String) : ChatBubbleUserViewType()
    class Image(val imageUrl: String) : ChatBubbleUserViewType()
}
