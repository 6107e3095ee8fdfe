/*
 * Renders chat message bubbles as a row of an avatar, a small corner triangle and a rounded
 * content box, with the row mirrored for sent messages. ChatBubble works out the content width
 * from the available width and hands off to ChatBubbleUserView, ChatBubbleCornerTriangle and
 * ChatBubbleContent. Each of these picks its shape or colour from the same ChatBubbleStyling
 * value, so the triangle and the box always share a background. LinkBlock is a two-part image and
 * text tile that the previews place inside a bubble's content slot. The remaining functions are
 * Compose previews that render these pieces with fixed sample data.
 */
package nl.galralix.sdelements.component.inbox.chat

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import nl.galralix.border.SDBorder
import nl.galralix.color.SDColor
import nl.galralix.sdelements.R
import nl.galralix.sdelements.component.inbox.chat.presentable.ChatBubbleUserViewType
import nl.galralix.sdelements.component.inbox.chat.state.ChatBubbleStyling
import nl.galralix.shapes.BubbleTriangleShape
import nl.galralix.shapes.RoundedCornerShapes
import nl.galralix.shapes.SDRadius
import nl.galralix.spacing.SDSpacing
import nl.galralix.typography.SDFontSize
import nl.galralix.typography.SDText
import nl.galralix.typography.SDTextStyle

/**
 * Lays out one message: the avatar, then the triangle, then the content for received messages, and
 * the same three in reverse order for sent ones. Parent width and padding are optional; without
 * them the screen width and spacing2 are used.
 */
@Composable
fun ChatBubble(
    styling: ChatBubbleStyling,
    messageTime: String,
    chatBubbleUserViewType: ChatBubbleUserViewType,
    onClickListener: (() -> Unit)? = null,
    parentPadding: Dp? = null,
    parentWidth: Dp? = null,
    content: @Composable () -> Unit,
) {
    val configuration = LocalConfiguration.current
    // Falls back to the whole screen width from the current configuration, so a bubble inside a
    // narrower container overflows unless parentWidth is passed.
    val screenWidth = parentWidth ?: configuration.screenWidthDp.dp
    val userViewSize = 40.dp
    val basePadding = parentPadding ?: SDSpacing.spacing2
    // Content width is what is left after three base paddings, the avatar and two spacing1 gaps.
    // For example, with parentWidth 360dp and parentPadding 16dp it is 360 − 48 − 40 − 2 ×
    // spacing1. A very narrow parent can make this negative.
    val bubbleShapeWidth = screenWidth - (basePadding * 3) - userViewSize - (SDSpacing.spacing1 * 2)

    Row(
        modifier = Modifier.padding(SDSpacing.spacing1),
        verticalAlignment = Alignment.Bottom,
    ) {
        // The three parts are held as a list of composable lambdas so their order can be flipped
        // without writing each call twice.
        listOf<@Composable () -> Unit>(
            {
                ChatBubbleUserView(userViewSize, chatBubbleUserViewType)
            },
            {
                ChatBubbleCornerTriangle(styling)
            },
            {
                ChatBubbleContent(
                    modifier = Modifier.width(bubbleShapeWidth),
                    messageTime = messageTime,
                    styling = styling,
                    onClickListener = onClickListener,
                    content = content
                )
            }
        ).run {
            // A Sent styling reverses the list, putting the content first, the triangle next and
            // the avatar at the end of the row. Received keeps the avatar at the start.
            when(styling) {
                is ChatBubbleStyling.Sent -> reversed()
                is ChatBubbleStyling.Received -> this
            }
        }.forEach { it() }
    }
}

/**
 * Draws a circular avatar of the given size: a remote image, initials on a coloured disc, or a
 * tinted fallback icon. The clip to CircleShape on the outer box rounds every variant.
 */
@Composable
fun ChatBubbleUserView(userImageDimension: Dp, chatBubbleUserViewType: ChatBubbleUserViewType) {
    Box(
        modifier = Modifier
            .clip(CircleShape)
            .height(userImageDimension)
            .width(userImageDimension),
        contentAlignment = Alignment.Center
    ) {
        // Only Image and Character draw anything; any other view type leaves an empty circle of
        // the given size.
        when(chatBubbleUserViewType) {
            is ChatBubbleUserViewType.Image -> {
                // The image is loaded asynchronously from the URL and cropped to fill the square,
                // so non-square pictures lose their edges instead of being letterboxed.
                AsyncImage(
                    modifier = Modifier
                        .height(userImageDimension)
                        .width(userImageDimension),
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(chatBubbleUserViewType.imageUrl)
                        .build(),
                    contentDescription = "",
                    contentScale = ContentScale.Crop,
                )
            }
            is ChatBubbleUserViewType.Character -> {
                // A blank string, for example "" or only spaces, falls through to the generic
                // account icon rather than an empty coloured disc.
                if (chatBubbleUserViewType.character.isNotBlank()) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(SDColor.chatBubbleUserBackground),
                        contentAlignment = Alignment.Center
                    ) {
                        SDText(
                            text = chatBubbleUserViewType.character,
                            style = SDTextStyle.titleBold.modify(
                                fontSize = SDFontSize.body,
                                color = SDColor.white
                            ),
                        )
                    }
                } else {
                    // The fallback icon is tinted with the same colour the initials disc uses as
                    // its background.
                    Image(
                        modifier = Modifier
                            .height(userImageDimension)
                            .width(userImageDimension),
                        painter = painterResource(id = R.drawable.account_circle),
                        colorFilter = ColorFilter.tint(SDColor.chatBubbleUserBackground),
                        contentDescription = "account_circle",
                    )
                }
            }
            else -> {
                // no op
            }
        }
    }
}

/**
 * Draws the rounded message box with its content slot and the time underneath. The caller's
 * modifier sets its size, and the styling sets its colour and which bottom corner stays square.
 */
@Composable
fun ChatBubbleContent(
    modifier: Modifier,
    messageTime: String,
    styling: ChatBubbleStyling,
    onClickListener: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = modifier
            .border(
                width = SDBorder.default,
                color = Color.Transparent,
                shape = RoundedCornerShapes.medium,
            )
            .then(
                modifier.background(
                    styling.backgroundColor,
                    RoundedCornerShape(
                        topStart = SDRadius.radiusMedium,
                        topEnd = SDRadius.radiusMedium,
                        bottomEnd = if(styling is ChatBubbleStyling.Received) SDRadius.radiusMedium else 0.dp,
                        bottomStart = if(styling is ChatBubbleStyling.Received) 0.dp else SDRadius.radiusMedium,
                    )
                )
            )
            .clickable(
                enabled = onClickListener != null,
                onClick = { onClickListener?.invoke() }
            )
            .padding(SDSpacing.spacing1),
        contentAlignment = Alignment.TopStart,
    ) {
        // The outer column aligns to the end so the time sits at the bottom end, while the inner
        // full-width column keeps the message content aligned to the start.
        Column(
            horizontalAlignment = Alignment.End
        ) {
            Column(
                modifier = Modifier
                    .padding(SDSpacing.spacingHalf)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.Start
            ) {
                content()
            }
            SDText(
                messageTime,
                style = SDTextStyle.chatBubbleTime,
            )
        }
    }
}

/**
 * Draws the small triangle that points from the bubble towards the avatar. It is filled with the
 * styling's background colour so it reads as part of the bubble.
 */
@Composable
fun ChatBubbleCornerTriangle(styling: ChatBubbleStyling) {
    Box(
        modifier = Modifier
            .clip(
                when(styling) {
                    is ChatBubbleStyling.Received -> BubbleTriangleShape.Received
                    is ChatBubbleStyling.Sent -> BubbleTriangleShape.Send
                }
            )
            .background(styling.backgroundColor)
            .height(SDSpacing.spacing1)
            .width(SDSpacing.spacing1)
            .padding(SDSpacing.spacing2)
    )
}

/**
 * Shows a 56dp high link preview: an image tile whose start corners are rounded next to a text
 * panel whose end corners are rounded, so the two form one rounded strip. A null listener makes
 * taps do nothing, though the row stays clickable.
 */
@Composable
fun LinkBlock(
    imageUrl: String,
    textTitle: String,
    textSubtitle: String,
    onClickListener: (() -> Unit)? = null
) {
    Row(
        modifier = Modifier
            .padding(bottom = SDSpacing.spacing1)
            .fillMaxWidth()
            .clickable(
                onClick = {
                    onClickListener?.invoke()
                },
            )
            .background(
                Color.Transparent,
                RoundedCornerShapes.medium
            ),
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .background(
                    SDColor.white,
                    RoundedCornerShape(
                        topStart = SDRadius.radiusMedium,
                        topEnd = 0.dp,
                        bottomEnd = 0.dp,
                        bottomStart = SDRadius.radiusMedium,
                    )
                )
                .width(56.dp)
                .height(56.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The image is inset by spacing1 inside the white tile, so the white shows as a frame
            // around it.
            AsyncImage(
                modifier = Modifier
                    .padding(SDSpacing.spacing1)
                    .fillMaxSize(),
                model = ImageRequest.Builder(LocalContext.current)
                    .data(imageUrl)
                    .build(),
                contentDescription = "",
                contentScale = ContentScale.Crop
            )
        }
        Box(
            modifier = Modifier
                .background(
                    SDColor.chatBubbleLinkPreviewBackground,
                    RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = SDRadius.radiusMedium,
                        bottomEnd = SDRadius.radiusMedium,
                        bottomStart = 0.dp,
                    )
                )
                .fillMaxWidth()
                .height(56.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .padding(SDSpacing.spacing1),
                horizontalAlignment = Alignment.Start
            ) {
                // With weight 0.5 on each line, the title and subtitle split the column's height
                // between them instead of each taking its natural height.
                SDText(
                    modifier = Modifier
                        .weight(0.5f)
                        .fillMaxHeight(),
                    text = textTitle,
                    style = SDTextStyle.chatBubbleLinkPreviewTitle,
                )
                SDText(
                    modifier = Modifier
                        .weight(0.5f)
                        .fillMaxHeight(),
                    text = textSubtitle,
                    style = SDTextStyle.chatBubbleLinkPreviewSubtitle,
                )
            }
        }
    }
}

/**
 * Renders one received bubble with initials and a single line of text, once in light mode and once
 * in night mode.
 */
@Preview(name = "Light Mode", showBackground = true)
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun Page() {
    MaterialTheme {
        ChatBubble(
            styling = ChatBubbleStyling.Received(),
            messageTime = "00:00",
            chatBubbleUserViewType = ChatBubbleUserViewType.Character("B.")
        ) {
            SDText(
                text = "Dit is een test berichtje!"
            )
        }
    }
}

@Preview
@Composable
fun UserImageText() {
    ChatBubbleUserView(
        userImageDimension = SDSpacing.spacing7,
        chatBubbleUserViewType = ChatBubbleUserViewType.Character("T.")
    )
}

@Preview
@Composable
fun UserImageWeb() {
    ChatBubbleUserView(
        userImageDimension = SDSpacing.spacing7,
        chatBubbleUserViewType = ChatBubbleUserViewType.Image("https://images.company.example/img/team/profile.jpg")
    )
}

/**
 * Composes the triangle and content box directly, without ChatBubble, so the bubble has a fixed
 * width and no avatar.
 */
@Preview
@Composable
fun BubbleReceived() {
    val styling: ChatBubbleStyling = ChatBubbleStyling.Received()
    Row(
        modifier = Modifier.padding(SDSpacing.spacing1),
        verticalAlignment = Alignment.Bottom,
    ) {
        ChatBubbleCornerTriangle(styling)
        ChatBubbleContent(
            modifier = Modifier.width(SDSpacing.spacing13),
            messageTime = "00:00",
            styling = styling,
            onClickListener = {
                // no op
            }
        ) {
            SDText("Testing")
            SDText("Testing, 123")
        }
    }
}

/**
 * Same as the received preview but with the content before the triangle, matching the order
 * ChatBubble uses for Sent.
 */
@Preview
@Composable
fun BubbleSend() {
    val styling: ChatBubbleStyling = ChatBubbleStyling.Sent()
    Row(
        modifier = Modifier.padding(SDSpacing.spacing1),
        verticalAlignment = Alignment.Bottom,
    ) {
        ChatBubbleContent(
            modifier = Modifier.width(SDSpacing.spacing13),
            messageTime = "00:00",
            styling = styling,
            onClickListener = {
                // no op
            }
        ) {
            SDText("Send")
            SDText("and receive, 456")
        }
        ChatBubbleCornerTriangle(styling)
    }
}

@Preview
@Composable
fun PaymentLinkBlockPreview() {
    Row(
        modifier = Modifier.width(250.dp),
        verticalAlignment = Alignment.Top
    ) {
        LinkBlock(
            imageUrl = "https://media.company.example/img/favicon/v4/android-chrome-192x192.png",
            textTitle = "Betaalverzoek",
            textSubtitle = "Eenvoudig en veilig betalen.",
        )
    }
}

/**
 * With an empty content slot only the time is drawn, which shows the smallest size a bubble can
 * take.
 */
@Preview
@Composable
fun EmptyBubbleReceived() {
    ChatBubble(
        styling = ChatBubbleStyling.Received(),
        messageTime = "00:00",
        chatBubbleUserViewType = ChatBubbleUserViewType.Character("U."),
    ) {
        // no op
    }
}

@Preview
@Composable
fun EmptyBubbleSend() {
    ChatBubble(
        styling = ChatBubbleStyling.Sent(),
        messageTime = "00:00",
        chatBubbleUserViewType = ChatBubbleUserViewType.Character("U."),
    ) {
        // no op
    }
}

@Preview
@Composable
fun FilledBubbleReceived() {
    ChatBubble(
        styling = ChatBubbleStyling.Received(),
        messageTime = "00:00",
        chatBubbleUserViewType = ChatBubbleUserViewType.Character("U."),
    ) {
        SDText("Receiving a message!")
    }
}

@Preview
@Composable
fun FilledBubbleSend() {
    ChatBubble(
        styling = ChatBubbleStyling.Sent(),
        messageTime = "00:00",
        chatBubbleUserViewType = ChatBubbleUserViewType.Character("U."),
    ) {
        SDText("Sending a message!")
    }
}

/**
 * Fills a received bubble with a LinkBlock followed by two paragraphs, each in a row with bottom
 * padding, showing how mixed content stacks in the start-aligned content column.
 */
@Preview
@Composable
fun PaymentRequestBubbleReceived() {
    ChatBubble(
        styling = ChatBubbleStyling.Received(),
        messageTime = "00:00",
        chatBubbleUserViewType = ChatBubbleUserViewType.Character("U."),
    ) {
        LinkBlock(
            imageUrl = "https://media.company.example/img/favicon/v4/android-chrome-192x192.png",
            textTitle = "Betaalverzoek",
            textSubtitle = "Eenvoudig en veilig betalen.",
        )
        Row(
            modifier = Modifier.padding(bottom = SDSpacing.spacing2),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SDText("Beste klant,")
        }
        Row(
            modifier = Modifier.padding(bottom = SDSpacing.spacing2),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SDText("Bedankt voor uw bestelling. Hierbij ontvangt u een link voor een betaalverzoek in het bedrag van € 3,00. Wilt u dit bedrag voor vandaag betalen?")
        }
    }
}
