/*
 * The inbox screen's three states; each title and the empty-state message are read as translations
 * again on every access instead of being stored.
 */
package app.nl.galralix.features.inbox

import androidx.compose.runtime.Composable
import app.nl.galralix.interfaces.LocaleHelper

/**
 * What the inbox screen shows: a loader, the empty state or the conversation.
 */
sealed class InboxViewState : LocaleHelper {

    /**
     * Loader and Conversation show this title, and only EmptyState replaces it.
     */
    open val title: String
        get() = getTranslation("26130.App_InboxNavBarTitle")

    object Loader : InboxViewState()

    object EmptyState : InboxViewState() {
        val message: String
            get() = getTranslation("26117.App_InboxMessageNoMessage")

        override val title: String
            get() = getTranslation("26116.App_InboxTitleNoMessage")
    }

    class Conversation(val components: List<@Composable () -> Unit>) : InboxViewState()
}
