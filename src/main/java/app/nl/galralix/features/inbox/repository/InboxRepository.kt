/*
 * Puts the three inbox endpoint calls of RestService behind one shared callback adapter; the calls
 * run asynchronously and each lambda receives only the decoded body.
 */
package app.nl.galralix.features.inbox.repository

import app.nl.galralix.features.inbox.model.InboxMessagesResponse
import app.nl.galralix.features.inbox.model.MessageSentConfirmation
import app.nl.galralix.features.inbox.repository.model.MessageRequestBody
import app.nl.galralix.services.rest.service.RestService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Inbox calls. Each callback gets the answer's body, or null when the call failed.
 */
object InboxRepository {

    fun getGroupedMessages(callback: (InboxMessagesResponse?) -> Unit) {
        RestService.getInboxEndPoint().getMessages().enqueue(bodyCallback(callback))
    }

    /**
     * The url goes to getMessages exactly as given and is not built or changed here.
     */
    fun fetchNextPage(url: String, callback: (InboxMessagesResponse?) -> Unit) {
        RestService.getInboxEndPoint().getMessages(url).enqueue(bodyCallback(callback))
    }

    fun sendMessage(body: MessageRequestBody, callback: (MessageSentConfirmation?) -> Unit) {
        RestService.getInboxEndPoint().sendMessage(body).enqueue(bodyCallback(callback))
    }

    private fun <T> bodyCallback(callback: (T?) -> Unit) = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            // body() is null for a non-2xx answer, so a server error reaches the callback the same
            // way as a network failure, and the two cannot be told apart.
            callback(response.body())
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            callback(null)
        }
    }
}
