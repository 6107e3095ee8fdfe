/*
 * Supplies sample chat messages and helpers that turn chat messages into Compose content. Fixed
 * MockMessage instances that implement ChatBubblePresentable are gathered by the conversation
 * getter, which also sets each message's showUserImage flag from changes of sender and day.
 * createComposable turns one presentable into a ChatBubble lambda. createComposableList walks a
 * list in order, adds a DateDivider lambda wherever the formatted day changes, then adds a bubble
 * for each message. Every tap, whether on the link block, the message text or the link line, goes
 * to one optional String callback.
 */
package nl.galralix.sdelements.component.inbox.chat.mock

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import java.text.DateFormat
import java.util.Date
import nl.galralix.sdelements.component.inbox.chat.ChatBubble
import nl.galralix.sdelements.component.inbox.chat.DateDivider
import nl.galralix.sdelements.component.inbox.chat.LinkBlock
import nl.galralix.sdelements.component.inbox.chat.presentable.ChatBubblePresentable
import nl.galralix.sdelements.component.inbox.chat.presentable.ChatBubbleUserViewType
import nl.galralix.sdelements.component.inbox.chat.state.ChatBubbleStyling
import nl.galralix.spacing.SDSpacing
import nl.galralix.typography.SDClickableText
import nl.galralix.typography.SDTextStyle

/**
 * Holds mock messages as shared singleton instances, so a showUserImage flag set through
 * conversation stays set on the same objects for later readers.
 */
object ChatBubbleMockData {
    /**
     * Received messages carry a userImage, so their bubbles get an Image avatar instead of the
     * Character fallback.
     */
    val messageReceived = MockMessage(
        text = "Hi Sam, \n\nJe hebt nog een betaalverzoek open staan van €50,00 voor voucher van Eethuis De Molen. Druk op onderstaande knop om deze te betalen.",
        time = "15:45",
        styling = ChatBubbleStyling.Received(),
        userImage = "https://images.dealwinkel.example/img/team/3ae32a17dd0aea4f59ee2b5936d9b572.jpg",
        date = Date(123, 4, 16)
    )

    /**
     * The only sample with a link preview, so it is the one that takes the LinkBlock path in both
     * render helpers.
     */
    val paymentRequestReceived = MockMessage(
        linkPreview = MockMessage.LinkPreviewMockData(
            link = "https://verzoek.dealwinkel.example/betaalverzoek",
            preview = MockMessage.LinkPreviewMockData.PreviewMockData(
                imageUrl = "https://media.dealwinkel.example/img/favicon/v4/android-chrome-192x192.png",
                previewText = "Betaalverzoek",
                previewDescription = "Eenvoudig en veilig betalen."
            ),
            chatText = "https://verzoek.dealwinkel.example/betaalverzoek"
        ),
        text = "Wil je €50,00 betalen via",
        time = "15:46",
        styling = ChatBubbleStyling.Received(),
        userImage = "https://images.dealwinkel.example/img/team/3ae32a17dd0aea4f59ee2b5936d9b572.jpg",
        date = Date(123, 4, 16)
    )

    /**
     * Sent messages leave userImage null, so they fall back to the Character avatar.
     */
    val messageSent = MockMessage(
        text = "Hallo Dealwinkel,\nTot wanneer kan ik dit betaal verzoek betalen?",
        time = "15:47",
        styling = ChatBubbleStyling.Sent(),
        date = Date(123, 4, 16)
    )

    val responseMessage = MockMessage(
        text = "Hi Sam, \n\nJe moet deze betaling afronden voor het einde van de maand. Hopelijk je hiermee genoeg te hebben geinformeerd.",
        time = "16:12",
        styling = ChatBubbleStyling.Received(),
        userImage = "https://images.dealwinkel.example/img/team/3ae32a17dd0aea4f59ee2b5936d9b572.jpg",
        date = Date(123, 4, 16)
    )

    /**
     * The three private sent messages can only be reached through conversation, where their day
     * arguments produce the day changes that the divider and avatar logic react to.
     */
    private val messageSent2 = MockMessage(
        text = "Hallo Dealwinkel,\nIk heb betaald!",
        time = "16:47",
        styling = ChatBubbleStyling.Sent(),
        date = Date(123, 4, 17)
    )

    private val messageSent3 = MockMessage(
        text = "Hallo Dealwinkel,\nHebben jullie het geld ontvangen?",
        time = "18:47",
        styling = ChatBubbleStyling.Sent(),
        date = Date(123, 4, 17)
    )

    private val messageSent4 = MockMessage(
        text = "Hallo Dealwinkel,\nnext day -> same person test",
        time = "18:47",
        styling = ChatBubbleStyling.Sent(),
        date = Date(123, 4, 18)
    )

    val responseMessageWithUrl = MockMessage(
        text = "Hi Noor, \n\nMisschien is dit een leuke deal voor jou! Klik hier www.tinyurl.com/228wr8l8 .  in 's-Hertogenbosch \uD83D\uDE0B",
        time = "16:12",
        styling = ChatBubbleStyling.Received(),
        userImage = "https://images.dealwinkel.example/img/team/3ae32a17dd0aea4f59ee2b5936d9b572.jpg",
        date = Date(123, 4, 16)
    )

    /**
     * Plain class, not a data class, so instances compare by identity. showUserImage is the only
     * mutable state.
     */
    class MockMessage(
        override val linkPreview: LinkPreviewMockData? = null,
        override val text: String,
        override val time: String,
        override val userImage: String? = null,
        override val date: Date,
        override val styling: ChatBubbleStyling
    ) : ChatBubblePresentable {
        // Starts false and is only ever set to true, by the conversation getter; nothing here
        // resets it.
        override var showUserImage: Boolean = false

        // The preview is optional: when it is null, the renderers skip the LinkBlock but still
        // show the text and the link line.
        class LinkPreviewMockData(
            override val link: String,
            override val preview: PreviewMockData? = null,
            override val chatText: String? = null
        ) : ChatBubblePresentable.LinkPreview {
            class PreviewMockData(
                override val imageUrl: String,
                override val previewText: String,
                override val previewDescription: String
            ) : ChatBubblePresentable.LinkPreview.Preview
        }

        // Checks the styling's runtime type, so any Received instance counts, whatever its
        // arguments.
        fun isReceived() = styling is ChatBubbleStyling.Received
    }

    /**
     * Returns the content as a lambda rather than drawing it, so callers can store it and compose
     * it later. A null onClickListener makes every tap a no-op.
     */
    fun ChatBubblePresentable.createComposable(
        padding: Dp,
        parentWidth: Dp? = null,
        onClickListener: ((String) -> Unit)? = null
    ): @Composable () -> Unit {
        // Worked out once when the lambda is built, not on each composition. Without an image URL
        // the avatar shows the fixed initials "U.".
        val userImageType = userImage?.let {
            ChatBubbleUserViewType.Image(it)
        } ?: ChatBubbleUserViewType.Character("U.")
        // The let returns the Unit of its last call, which is non-null, so the run branch only
        // runs when linkPreview itself is null.
        return {
            ChatBubble(
                styling = styling,
                time = time,
                userImageType = userImageType,
                horizontalPadding = padding,
                parentMaxWidth = parentWidth,
                body = {
                    linkPreview?.let { linkPreview ->
                        linkPreview.preview?.let {
                            // A tap on the block reports the preview's link, not a URL found in
                            // the text.
                            LinkBlock(
                                it.imageUrl,
                                it.previewText,
                                it.previewDescription,
                            ) { onClickListener?.invoke(linkPreview.link) }
                        }
                        // URLs tapped inside the message text are passed through as found; the
                        // link line below reports linkPreview.link.
                        SDClickableText(
                            text = text,
                            textStyle = SDTextStyle.chatBubbleText.modify(color = styling.textColor),
                            onClickListener = { url ->
                                onClickListener?.invoke(url)
                            }
                        )
                        SDClickableText(
                            text = linkPreview.link,
                            textStyle = SDTextStyle.bodyLink,
                            onClickListener = {
                                onClickListener?.invoke(it)
                            }
                        )
                    } ?: run {
                        SDClickableText(
                            text = text,
                            textStyle = SDTextStyle.chatBubbleText.modify(color = styling.textColor),
                            onClickListener = { url ->
                                onClickListener?.invoke(url)
                            }
                        )
                    }
                }
            )
        }
    }

    /**
     * Produces one flat list of composables in which date dividers and bubbles are interleaved in
     * message order. For days A,A,A,A,B,B,C,A, as in conversation, it yields four dividers and
     * eight bubbles, twelve items in all.
     */
    fun ArrayList<ChatBubblePresentable>.createComposableList(
        parentWidth: Dp? = null,
        onClickListener: ((String) -> Unit)? = null
    ): ArrayList<@Composable () -> Unit> {
        // One fixed padding for every bubble in the list, unlike createComposable, which takes it
        // as a parameter.
        val horizontalPadding = SDSpacing.spacing1
        val items = ArrayList<@Composable () -> Unit>()
        // A new medium date formatter is made for each message; it uses the default locale and
        // time zone, so days are compared as local calendar days.
        forEachIndexed { i, chatMessage ->
            val format = DateFormat.getDateInstance(DateFormat.MEDIUM)
            // Every message after the first is compared only with the one right before it, so a
            // return to an earlier day, such as C followed by A, still gets a new divider.
            if (i > 0) {
                val currentSentDate = chatMessage.date
                val previousSentDate = this[i - 1].date
                val previousSentDateFormat = format.format(previousSentDate)
                val currentSentDateFormat = format.format(currentSentDate)
                // Today is judged when the list is built, not when it is drawn, so a list kept
                // past midnight keeps its old labels.
                val todayDate = format.format(Date())
                // Comparing formatted strings ignores the time of day: two messages at different
                // hours on the same day get no divider between them.
                if (previousSentDateFormat != currentSentDateFormat) {
                    if (currentSentDateFormat == todayDate) {
                        items.add {
                            DateDivider("Vandaag")
                        }
                    } else {
                        items.add {
                            DateDivider(currentSentDateFormat)
                        }
                    }
                }
            } else {
                // The first message always gets a divider with its formatted date, even when that
                // day is today, because the today check only happens in the other branch.
                val firstDate = format.format(chatMessage.date)
                items.add {
                    DateDivider(firstDate)
                }
            }
            // Here the avatar type is worked out inside the composable, on each composition,
            // unlike in createComposable.
            items.add {
                val userImageType = chatMessage.userImage?.let {
                    ChatBubbleUserViewType.Image(it)
                } ?: ChatBubbleUserViewType.Character("U.")
                ChatBubble(
                    styling = chatMessage.styling,
                    time = chatMessage.time,
                    userImageType = userImageType,
                    horizontalPadding = horizontalPadding,
                    parentMaxWidth = parentWidth,
                    body = {
                        chatMessage.linkPreview?.let { linkPreview ->
                            linkPreview.preview?.let {
                                LinkBlock(
                                    it.imageUrl,
                                    it.previewText,
                                    it.previewDescription,
                                ) { onClickListener?.invoke(linkPreview.link) }
                            }
                            SDClickableText(
                                text = chatMessage.text,
                                textStyle = SDTextStyle.chatBubbleText.modify(color = chatMessage.styling.textColor),
                                onClickListener = { url ->
                                    onClickListener?.invoke(url)
                                }
                            )
                            SDClickableText(
                                text = linkPreview.link,
                                textStyle = SDTextStyle.bodyLink,
                                onClickListener = {
                                    onClickListener?.invoke(it)
                                }
                            )
                        } ?: run {
                            SDClickableText(
                                text = chatMessage.text,
                                textStyle = SDTextStyle.chatBubbleText.modify(color = chatMessage.styling.textColor),
                                onClickListener = { url ->
                                    onClickListener?.invoke(url)
                                }
                            )
                        }
                    }
                )
            }
        }
        return items
    }


    /**
     * Each read builds a new list, but it holds the same shared message objects, so the flags set
     * below pile up across reads.
     */
    val conversation: ArrayList<ChatBubblePresentable>
        get() {
            return ArrayList<ChatBubblePresentable>().apply {
                add(messageReceived) //1
                add(paymentRequestReceived) //2

                add(messageSent) //3
                add(responseMessage)  //4
                add(messageSent2) //5
                add(messageSent3) //6
                add(messageSent4) //7
                add(responseMessageWithUrl) //8

                // Show the user image where the sender changes, and around a day change of the same sender
                forEachIndexed { index, chatDataItem ->
                    if (size > index + 1) {
                        // Styling is compared with ChatBubbleStyling's own equality, and the flag
                        // goes on the last message before each change of sender.
                        if (this[index + 1].styling != chatDataItem.styling) {
                            this[index].showUserImage = true
                        } else {
                            // The first message is never checked for a day change, even when the
                            // second one comes from the same sender.
                            if (index > 0) {
                                val currentDate = chatDataItem.date
                                val nextDate = this[index + 1].date
                                val currentDateFormat =
                                    DateFormat.getDateInstance(DateFormat.MEDIUM).format(currentDate)
                                val nextDateFormat =
                                    DateFormat.getDateInstance(DateFormat.MEDIUM).format(nextDate)
                                // On a day change with the same sender, both the last message of
                                // one day and the first message of the next are flagged. Only this
                                // case can flag the final message.
                                if (currentDateFormat != nextDateFormat) {
                                    this[index].showUserImage = true
                                    this[index + 1].showUserImage = true
                                }
                            }
                        }
                    }
                }
            }
        }
}

/**
 * A fixed divider with the same label that createComposableList uses for today; it takes no date,
 * so it shows that label in any case.
 */
internal val dateHeader = @Composable { DateDivider("Vandaag") }
