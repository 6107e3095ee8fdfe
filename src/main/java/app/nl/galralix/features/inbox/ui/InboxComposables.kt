/*
 * Renders the inbox screen with Jetpack Compose: a branded surface holds a scaffold whose top bar
 * offers a back action and whose body depends on the view state's type. A conversation state shows
 * a reversed lazy list of composable items above a multiline input that forwards submitted text.
 * An empty state shows an illustration with a title and message. Two LazyListState extensions
 * support the list: one calls a page fetcher when the last item comes into view, and the other
 * shifts the list once to a given position after it first appears.
 */
package app.nl.galralix.features.inbox.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.nl.galralix.R
import app.nl.galralix.features.inbox.InboxViewState
import nl.galralix.color.SDColor
import nl.galralix.sdelements.component.input.ui.MultilineButtonInput
import nl.galralix.spacing.SDSpacing
import nl.galralix.typography.SDText
import nl.galralix.typography.SDTextStyle

/**
 * Picks the body from the runtime type of inboxViewState, while the top bar always shows the
 * state's title and calls onReturnFromActivityClick on back.
 */
@Composable
internal fun InboxScreen(
    inboxViewState: InboxViewState,
    onReturnFromActivityClick: () -> Unit,
    sendMessageInputHintText: String,
    sendMessageButtonText: String,
    scrollPosition: Int,
    onSubmitButtonClick: (String) -> Unit,
    fetchingNextPage: () -> Unit,
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = SDColor.brand
    ) {
        Scaffold(
            topBar = { InboxTopBar(inboxViewState.title, onReturnFromActivityClick) },
            content = {
                if (inboxViewState is InboxViewState.Conversation) {
                    // Any InboxViewState subtype other than Conversation or EmptyState matches
                    // neither branch and leaves the scaffold body blank.
                    InboxConversationList(
                        inboxViewState,
                        sendMessageInputHintText = sendMessageInputHintText,
                        sendMessageButtonText = sendMessageButtonText,
                        scrollPosition,
                        onSubmitButtonClick = onSubmitButtonClick,
                        fetchingNextPage
                    )
                } else if (inboxViewState is InboxViewState.EmptyState) {
                    InboxEmptyState(inboxViewState)
                }
            }
        )
    }
}

/**
 * Stacks the message list, which fills the leftover height through weight(1f), above the input
 * box, so the input stays visible below however long the list is.
 */
@Composable
fun InboxConversationList(
    inboxViewState: InboxViewState.Conversation,
    sendMessageInputHintText: String,
    sendMessageButtonText: String,
    scrollPosition: Int,
    onSubmitButtonClick: (String) -> Unit,
    fetchNextPage: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(SDSpacing.spacing1)
    ) {
        val state = rememberLazyListState()
        val listSize = inboxViewState.components.size
        // Keyed on fetchNextPage, so the wrapper lambda stays the same object across
        // recompositions until a different callback is passed in.
        val fetchNextPageCallback = remember(fetchNextPage) { { fetchNextPage() } }
        state.loadNewMessagesOnScroll(listSize, fetchNextPageCallback)

        // With reverseLayout, index 0 sits at the bottom and higher indices stack upward. Seeing
        // the last index therefore means the user has scrolled to the visual top, which is where
        // loadNewMessagesOnScroll asks for the next page.
        LazyColumn(
            modifier = Modifier.fillMaxSize().weight(1f),
            state = state,
            reverseLayout = true,
            verticalArrangement = Arrangement.Top
        ) {
            items(inboxViewState.components) {
                it()
            }
        }

        Box(
            modifier = Modifier.padding(SDSpacing.spacingHalf).wrapContentHeight(),
            contentAlignment = Alignment.BottomEnd
        ) {
            // Wraps onSubmitButtonClick in a remembered lambda, so MultilineButtonInput gets a
            // stable callback until onSubmitButtonClick changes.
            val submitButtonClickCallback = remember(onSubmitButtonClick) { { it: String -> onSubmitButtonClick(it) } }
            MultilineButtonInput(
                modifier = Modifier,
                placeholderText = sendMessageInputHintText,
                buttonText = sendMessageButtonText,
                onSubmit = submitButtonClickCallback
            )
        }

        if (scrollPosition > 0) {
            // The true key makes this run once each time the branch enters composition. Later
            // changes to scrollPosition or the list size do not rerun it unless scrollPosition
            // drops to 0 and rises again.
            LaunchedEffect(true) {
                state.scrollPositionToTop(inboxViewState.components.size, scrollPosition)
            }
        }
    }
}

/**
 * Shows a fixed 260 by 180 dp illustration scaled to fit, with the state's title and centred
 * message below it in a column 80% of the width.
 */
@Composable
internal fun InboxEmptyState(emptyState: InboxViewState.EmptyState) =
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = SDSpacing.spacing13),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Box(
            modifier = Modifier
                .height(180.dp)
                .width(260.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(id = R.drawable.inbox_background_empty_state),
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .padding(top = SDSpacing.spacing2),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            SDText(
                text = emptyState.title,
                style = SDTextStyle.titleEmptyState
            )

            Spacer(Modifier.height(SDSpacing.spacing1))

            SDText(
                text = emptyState.message,
                style = SDTextStyle.body
                    .modify(textAlign = TextAlign.Center)
            )
        }
    }

/**
 * Shows the title in the navigation-bar style and a back arrow button that calls onClick, on the
 * brand background.
 */
@Composable
fun InboxTopBar(
    title: String,
    onClick: () -> Unit
) = TopAppBar(
    title = {
        SDText(
            text = title,
            style = SDTextStyle.titleNavigationBar
        )
    },
    navigationIcon = {
        IconButton(onClick = onClick) {
            Icon(
                imageVector = Icons.Default.ArrowBack,
                contentDescription = "Back"
            )
        }
    },
    backgroundColor = SDColor.brand
)

// Requests the next page once the end of the list comes into view.
@Composable
fun LazyListState.loadNewMessagesOnScroll(
    listSize: Int,
    fetchNextPage: () -> Unit
) {
    var visibleItemCount by remember { mutableStateOf(0) }
    // Holds the list size at which a fetch last fired, so each size triggers at most one fetch.
    var offset by remember { mutableStateOf(0) }
    val currentListSize by rememberUpdatedState(listSize)

    // Keyed only on the list state, so this collector keeps the fetchNextPage from the first
    // composition until the state changes; it reads the latest list size.
    LaunchedEffect(this) {
        snapshotFlow {
            // An empty layout reports index 0. A list of size 0 then never fetches, because offset
            // starts at 0 and already equals it.
            layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
        }.collect { lastVisibleIndex ->
            visibleItemCount = lastVisibleIndex + 1
            // Example: with 20 items, last visible index 19 gives a count of 20, and offset 0
            // differs from 20. Offset becomes 20 and one fetch runs. Later emissions at index 19
            // skip until the size changes.
            if (visibleItemCount >= currentListSize && offset != currentListSize) {
                offset = currentListSize
                fetchNextPage()
            }
        }
    }
}

/**
 * Example: listSize 50 and positionIndex 10 give scrollIndex 40. With 8 items visible, it scrolls
 * to item 33 with a scrollOffset of 30 pixels. When scrollIndex is no greater than the visible
 * count, the list is left where it is.
 */
suspend fun LazyListState.scrollPositionToTop(listSize: Int, positionIndex: Int) {
    val scrollIndex = listSize - positionIndex
    val visibleListCount = layoutInfo.visibleItemsInfo.count()
    if (scrollIndex > visibleListCount) {
        scrollToItem(scrollIndex - visibleListCount + 1, 30)
    }
}
