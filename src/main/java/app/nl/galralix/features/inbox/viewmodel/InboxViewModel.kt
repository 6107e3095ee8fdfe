/*
 * Keeps the inbox's grouped messages in LiveData for the screen and extends them one page at a
 * time. getGroupedMessages must run first, because its callback posts the first page and stores
 * the next-page URL that fetchNextPage needs. fetchNextPage joins the groups already shown with
 * the new page's groups and posts the combined response. sendMessage wraps plain text into a
 * request body and passes the result straight to the caller's callback.
 */
package app.nl.galralix.features.inbox.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import app.nl.galralix.features.inbox.model.InboxMessagesResponse
import app.nl.galralix.features.inbox.model.MessageSentConfirmation
import app.nl.galralix.features.inbox.repository.InboxRepository
import app.nl.galralix.features.inbox.repository.model.MessageRequestBody

class InboxViewModel: ViewModel() {

    private val inboxMessagesResponseMutableLiveData: MutableLiveData<InboxMessagesResponse> = MutableLiveData()
    private var nextPageUrl: String? = null
    /**
     * Set before a page request and cleared in its callback, so repeated scroll calls cannot start
     * a second request while one is running.
     */
    private var isFetchingNextPage = false

    fun observeMessageGroups(
        owner: LifecycleOwner,
        listObserver: Observer<InboxMessagesResponse>
    ) {
        inboxMessagesResponseMutableLiveData.observe(owner, listObserver)
    }

    fun getGroupedMessages() {
        InboxRepository.getGroupedMessages {response ->
            this.inboxMessagesResponseMutableLiveData.postValue(response)
            // A null response clears the URL, and fetchNextPage then does nothing until a later
            // load supplies one.
            this.nextPageUrl = response?.next
        }
    }

    fun fetchNextPage() {

        val canRequest = !isFetchingNextPage && nextPageUrl != null

        if (canRequest) {
            isFetchingNextPage = true
            InboxRepository.fetchNextPage(nextPageUrl!!) { messages ->
                if (messages != null) {
                    // On a failed request the old URL is kept, so the same page can be requested
                    // again.
                    nextPageUrl = messages.next
                }
                isFetchingNextPage = false

                val data = inboxMessagesResponseMutableLiveData.value?.groups ?: ArrayList()

                // Prepend the already loaded groups to the newly fetched page
                messages?.let {
                    data.addAll(it.groups)
                    it.groups.clear()
                    it.groups.addAll(data)
                }


                // Example: 3 groups already shown and 2 fetched gives a posted response with 5
                // groups; a failed fetch with groups already shown posts nothing.
                if(messages != null && data.isNotEmpty()) {
                    inboxMessagesResponseMutableLiveData.postValue(messages)
                } else if (data.isEmpty()) {
                    inboxMessagesResponseMutableLiveData.postValue(null)
                }
            }
        }
    }

    fun sendMessage(messageContent: String, callback: (MessageSentConfirmation?) -> Unit) {
        val messagePayload = MessageRequestBody.Factory.createPlainTextMessage(messageContent)

        InboxRepository.sendMessage(messagePayload, callback)
    }

}
