package app.nl.galralix.features.inbox.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of the unread message count call.
 */
data class UnreadMessageCount(
    @SerializedName("count")
    val count: Int = 0
) {
    val hasUnreadMessages: Boolean
        get() = count > 0
}
