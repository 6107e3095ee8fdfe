/*
 * Gives a chat bubble fixed background and text colours from SDColor plus an isReceived flag. Sent
 * and Received are the only subclasses, so a when over them needs no else branch.
 */
package nl.galralix.sdelements.component.inbox.chat.state

import androidx.compose.ui.graphics.Color

import nl.galralix.color.SDColor

sealed class ChatBubbleStyling() {
    abstract val backgroundColor: Color
    abstract val textColor: Color
    abstract val isReceived: Boolean

    /**
     * These are plain classes, so two separate instances are never equal under ==.
     */
    class Sent : ChatBubbleStyling() {
        override val backgroundColor: Color = SDColor.chatBubbleSent
        override val textColor: Color = SDColor.chatBubbleSentText
        override val isReceived: Boolean = false
    }

    class Received : ChatBubbleStyling() {
        override val backgroundColor: Color = SDColor.chatBubbleReceived
        override val textColor: Color = SDColor.chatBubbleReceivingText
        override val isReceived: Boolean = true
    }
}
