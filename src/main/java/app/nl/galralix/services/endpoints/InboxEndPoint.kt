/*
 * Declares Retrofit calls for the inbox: listing messages from the fixed path or from any URL the
 * caller supplies, reading the unread count, and posting a new message. All of them return Call
 * objects.
 */
package app.nl.galralix.services.endpoints

import app.nl.galralix.features.inbox.model.InboxMessagesResponse
import app.nl.galralix.features.inbox.model.MessageSentConfirmation
import app.nl.galralix.features.inbox.model.UnreadMessageCount
import app.nl.galralix.features.inbox.repository.model.MessageRequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface InboxEndPoint {
    @GET("/api/presentation/messages/")
    fun getMessages(): Call<InboxMessagesResponse>

    @GET
    fun getMessages(@Url url: String): Call<InboxMessagesResponse>

    @GET("/api/presentation/unread-message-count/")
    fun getUnreadMessageCount(): Call<UnreadMessageCount>

    /**
     * Shares its path with getMessages; only the POST method and the JSON body set it apart.
     */
    @POST("/api/presentation/messages/")
    fun sendMessage(@Body messageRequestBody: MessageRequestBody): Call<MessageSentConfirmation>
}
