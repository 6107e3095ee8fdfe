/*
 * Renders inbox message contents, either text or link, inside the shared ChatBubble container,
 * with one wrapper per content kind. Each wrapper passes styling, time, view type and the optional
 * parent padding and width through unchanged, then builds its inner content with createComposable.
 */
package app.nl.galralix.features.inbox.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.nl.galralix.features.inbox.extension.createComposable
import app.nl.galralix.features.inbox.model.InboxMessagesResponse
import nl.galralix.sdelements.component.inbox.chat.ChatBubble
import nl.galralix.sdelements.component.inbox.chat.presentable.ChatBubbleUserViewType
import nl.galralix.sdelements.component.inbox.chat.state.ChatBubbleStyling

@Composable
fun TextChatBubble(
    styling: ChatBubbleStyling,
    messageTime: String,
    chatBubbleUserViewType: ChatBubbleUserViewType,
    onClickListener: ((url: String) -> Unit)? = null,
    parentPadding: Dp? = null,
    parentWidth: Dp? = null,
    text: InboxMessagesResponse.Group.Message.MessageContent.Content.Text
) {
    ChatBubble(
        styling, messageTime, chatBubbleUserViewType, parentPadding = parentPadding, parentWidth = parentWidth
    ) {
        // createComposable returns a composable lambda, so the trailing () invokes it here and
        // emits its UI inside the bubble's content slot; the nullable URL callback is handed on as
        // given.
        text.createComposable(onClickListener)()
    }
}

@Composable
fun LinkChatBubble(
    styling: ChatBubbleStyling,
    messageTime: String,
    chatBubbleUserViewType: ChatBubbleUserViewType,
    onClickListener: ((url: String) -> Unit)? = null,
    parentPadding: Dp? = null,
    parentWidth: Dp? = null,
    link: InboxMessagesResponse.Group.Message.MessageContent.Content.Link
) {

    ChatBubble(
        styling, messageTime, chatBubbleUserViewType, parentPadding = parentPadding, parentWidth = parentWidth
    ) {

        // Uses the same build-then-invoke step as the text bubble.
        link.createComposable(onClickListener)()
    }
}
