/*
 * Describes the data a chat bubble needs: message text, date and time, an avatar image with a show
 * toggle, colour styling, and an optional link preview whose rich preview part is itself optional.
 */
package nl.galralix.sdelements.component.inbox.chat.presentable

import java.util.Date

import nl.galralix.sdelements.component.inbox.chat.state.ChatBubbleStyling

interface ChatBubblePresentable {

    val text: String
    val date: Date
    val time: String
    val userImage: String
    var showUserImage: Boolean
    val styling: ChatBubbleStyling
    val linkPreview: LinkPreview?

    interface LinkPreview {
        val chatText: String
        val link: String
        val preview: Preview?

        interface Preview {
            val imageUrl: String
            val previewText: String
            val previewDescription: String
        }
    }
}
