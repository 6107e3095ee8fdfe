/*
 * Turns grouped inbox messages into a flat list of composable chat items (date dividers, an
 * optional new-message divider, chat bubbles and an optional sent-confirmation divider), and wraps
 * link and text message content into composable bubble bodies. buildMessageList walks groups and
 * messages in reverse, appends items to one list, counts their positions, then reverses the list
 * once at the end. The returned index lets a caller find the new-message position.
 */
package app.nl.galralix.features.inbox.extension

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.nl.galralix.Application
import app.nl.galralix.components.tablet.DEFAULT_TABLET_WIDTH
import app.nl.galralix.features.inbox.model.InboxMessagesResponse
import app.nl.galralix.features.inbox.model.MessageSentConfirmation
import app.nl.galralix.features.inbox.ui.LinkChatBubble
import app.nl.galralix.features.inbox.ui.TextChatBubble
import app.nl.galralix.utils.Navigate
import nl.galralix.sdelements.component.inbox.chat.DateDivider
import nl.galralix.sdelements.component.inbox.chat.LinkBlock
import nl.galralix.sdelements.component.inbox.chat.MessageSentConfirmationDivider
import nl.galralix.sdelements.component.inbox.chat.NewMessageDivider
import nl.galralix.sdelements.component.inbox.chat.presentable.ChatBubbleUserViewType
import nl.galralix.sdelements.component.inbox.chat.state.ChatBubbleStyling
import nl.galralix.spacing.SDSpacing
import nl.galralix.typography.SDClickableText
import nl.galralix.typography.SDTextStyle

/**
 * Returns the item list and newMessageIndex. newMessageIndex is 0 when no message is flagged, or
 * when newMessageLabel is null.
 */
fun List<InboxMessagesResponse.Group>.buildMessageList(
    context: Context,
    messageSentConfirmation: MessageSentConfirmation?,
    newMessageLabel: String?
): Pair<ArrayList<@Composable () -> Unit>, Int> {
    // Items are appended in reversed order and the whole list is reversed once at return, so each
    // group's date divider comes before its messages in the result.
    val composableMessages = ArrayList<@Composable () -> Unit>()
    // Counts the items added so far in build order, before the final reversal; the confirmation
    // item is never counted.
    var itemIndex = 0
    var newMessageIndex = 0

    // Iterating reversed groups and reversed messages, then reversing the output, keeps the input
    // order in the result.
    reversed().forEach { group ->
        // Date divider for the group
        composableMessages += {
            DateDivider(group.header)
        }
        itemIndex++

        // Handle messages
        group.messages.reversed().forEach { message ->
            // Add new messages divider if necessary
            if (message.presentation.showNewMessageLabel && newMessageLabel != null) {
                // Build-order example: the date divider sits at 0 and itemIndex is 1, so this
                // divider goes to 1. itemIndex becomes 2, which is where the flagged message
                // lands. If several messages are flagged, the last one visited sets
                // newMessageIndex.
                composableMessages += {
                    NewMessageDivider(newMessageLabel)
                }
                itemIndex += 1
                newMessageIndex = itemIndex
            }

            // Visual properties of the message
            val sentBy = message.messageContent.sentBy
            // The current user's messages get sent styling; all others get received styling.
            val styling = when (sentBy.isCurrentUser) {
                true -> ChatBubbleStyling.Sent()
                false -> ChatBubbleStyling.Received()
            }
            // With an avatar the bubble shows the image, otherwise the sender's initial. When the
            // avatar is hidden, no user view is shown at all.
            val sender = when (message.presentation.showAvatar) {
                true -> {
                    sentBy.avatar?.let { ChatBubbleUserViewType.Image(it) }
                        ?: ChatBubbleUserViewType.Character(sentBy.initial)
                }
                false -> ChatBubbleUserViewType.Empty
            }

            // Create composable message item
            composableMessages += {
                val maxWidth = Application.isTablet().takeIf { it }?.let { DEFAULT_TABLET_WIDTH }
                when (val content = message.messageContent.content) {
                    is InboxMessagesResponse.Group.Message.MessageContent.Content.Link -> LinkChatBubble(
                        styling = styling,
                        messageTime = message.presentation.time,
                        chatBubbleUserViewType = sender,
                        onClickListener = { Navigate.handleInternalDeepLink(it, context as Activity) },
                        parentPadding = SDSpacing.spacing1,
                        parentWidth = maxWidth,
                        link = content
                    )
                    is InboxMessagesResponse.Group.Message.MessageContent.Content.Text -> TextChatBubble(
                        styling = styling,
                        messageTime = message.presentation.time,
                        chatBubbleUserViewType = sender,
                        onClickListener = { Navigate.handleInternalDeepLink(it, context as Activity) },
                        parentPadding = SDSpacing.spacing1,
                        parentWidth = maxWidth,
                        text = content
                    )
                    else -> {}
                }
            }
            itemIndex++
        }
    }

    // Appended last in build order, so after the reversal the confirmation is the first item in
    // the returned list.
    messageSentConfirmation?.let { confirmation ->
        composableMessages += {
            Box(
                modifier = Modifier
                    .padding(horizontal = SDSpacing.spacing2)
                    .padding(bottom = SDSpacing.spacing1)
            ) {
                MessageSentConfirmationDivider(confirmation.presentation.confirmationLabel)
            }
        }
    }

    return Pair(
        ArrayList(composableMessages.reversed()),
        newMessageIndex
    )
}

fun InboxMessagesResponse.Group.Message.MessageContent.Content.Link.createComposable(
    onClickListener: ((String) -> Unit)? = null
): @Composable () -> Unit {
    return {
        // The preview block is shown only when the preview has content. Clicking it passes href,
        // while clicking the text passes the clicked string.
        if (preview.hasContent) {
            LinkBlock(
                imageUrl = preview.icon,
                textTitle = preview.header,
                textSubtitle = preview.description,
                onClickListener = { onClickListener?.invoke(href) }
            )
        }
        SDClickableText(
            text = text,
            style = SDTextStyle.chatBubbleText,
            onClickListener = { onClickListener?.invoke(it) }
        )
    }
}

/**
 * Renders plain text content as clickable chat text. When onClickListener is null, clicks do
 * nothing.
 */
fun InboxMessagesResponse.Group.Message.MessageContent.Content.Text.createComposable(
    onClickListener: ((String) -> Unit)? = null
): @Composable () -> Unit {
    return { SDClickableText(
        text = text,
        style = SDTextStyle.chatBubbleText,
        onClickListener = { onClickListener?.invoke(it) }
    ) }
}
