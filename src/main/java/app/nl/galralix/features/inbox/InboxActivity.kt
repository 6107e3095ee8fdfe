/*
 * Shows the inbox as a Compose screen driven by InboxViewModel. Each resume asks the view model
 * for grouped messages, and the composable's observer turns each response into a message list and
 * a view state: loader, empty state or conversation. Sending a message stores the returned
 * confirmation and refetches, so the rebuilt list can include that confirmation. Paging requests
 * go straight to the view model.
 */
package app.nl.galralix.features.inbox

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.nl.galralix.Application
import app.nl.galralix.components.tablet.Page
import app.nl.galralix.features.inbox.extension.buildMessageList
import app.nl.galralix.features.inbox.model.InboxMessagesResponse
import app.nl.galralix.features.inbox.model.MessageSentConfirmation
import app.nl.galralix.features.inbox.service.UnreadMessagesService
import app.nl.galralix.features.inbox.ui.InboxScreen
import app.nl.galralix.features.inbox.viewmodel.InboxViewModel
import app.nl.galralix.interfaces.LocaleHelper
import app.nl.galralix.utils.Tablet

class InboxActivity : ComponentActivity(), LocaleHelper {

    private val inboxViewModel by viewModels<InboxViewModel>()
    /**
     * Both labels are resolved once, when the activity object is constructed.
     */
    private val submitButtonText = getTranslation("26139.App_InboxInputSendButton")
    private val inputHintText: String = getTranslation("26138.App_InboxInputPlaceholder")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set softInputMode to "adjustResize"
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Tablet is initialised before setContent, so it is set up before the first composition.
        Tablet.init(this)

        setContent {
            Page(isTablet = Application.isTablet()) {
                createContentComposable()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate, so the inbox is reloaded
        // each time the screen returns to the foreground.
        inboxViewModel.getGroupedMessages()
    }

    @Composable
    fun createContentComposable() {
        val inboxMessagesResponse = remember { mutableStateOf<InboxMessagesResponse?>(null) }
        // Only ever set to true, and never reset to false while this composition lives.
        val noMessagesReturned = remember { mutableStateOf(false) }
        val messageSent = remember { mutableStateOf<MessageSentConfirmation?>(null) }
        val viewState = remember { mutableStateOf<InboxViewState>(InboxViewState.Loader) }

        // The pair's second value goes to InboxScreen, with 0 used while no groups are loaded.
        val messages = inboxMessagesResponse.value?.groups?.let { groups ->
            groups.buildMessageList(
                context = this@InboxActivity,
                messageSentConfirmation = messageSent.value,
                newMessageLabel = inboxMessagesResponse.value?.presentation?.newMessageLabel
            )
        }

        MaterialTheme(colors = LightColorPalette) {
            InboxScreen(
                viewState.value,
                { finish() },
                inputHintText,
                submitButtonText,
                messages?.second ?: 0,
                { messageToSend ->
                    inboxViewModel.sendMessage(
                        messageContent = messageToSend,
                        callback = { response ->
                            messageSent.value = response
                            inboxViewModel.getGroupedMessages()
                        })
                },
                {
                    inboxViewModel.fetchNextPage()
                }
            )
        }

        inboxViewModel.observeMessageGroups(this) {
            inboxMessagesResponse.value = it
            // A response whose groups field is null, rather than empty, does not set the flag.
            if(it == null || it.groups?.isEmpty() == true) {
                noMessagesReturned.value = true
            }
            // Unread messages are fetched again on every emission.
            UnreadMessagesService.getUnreadMessages()
            val latestMessages = it?.groups?.buildMessageList(
                context = this@InboxActivity,
                messageSentConfirmation = messageSent.value,
                newMessageLabel = it?.presentation?.newMessageLabel
            )
            // For example, a first emission with empty groups sets the flag, builds an empty list,
            // and gives EmptyState.
            viewState.value = getInboxViewState(latestMessages?.first, noMessagesReturned.value)
        }
    }

    private fun getInboxViewState(messages: ArrayList<@Composable () -> Unit>?, isEmptyState: Boolean): InboxViewState {
        // A non-empty list gives Conversation. A null or empty list gives EmptyState when the flag
        // is set, and Loader otherwise.
        return messages?.takeIf { it.isNotEmpty() }?.let {
            InboxViewState.Conversation(it)
        } ?: run {
            if(isEmptyState) {
                InboxViewState.EmptyState
            } else {
                InboxViewState.Loader
            }
        }
    }
}
