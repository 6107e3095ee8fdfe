package app.nl.galralix.features.inbox.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Answer of sending a message; its presentation holds the label shown under the sent message.
 */
data class MessageSentConfirmation(
    @SerializedName("presentation")
    private val _presentation: Presentation? = null,
) : Serializable {

    val presentation: Presentation
        get() = _presentation ?: Presentation()

    data class Presentation(
        @SerializedName("confirmation_label")
        private val _confirmationLabel: String? = null,
    ) : Serializable {

        val confirmationLabel: String
            get() = _confirmationLabel ?: ""
    }
}
