/*
 * Models the outcomes of a gift card claim as a sealed hierarchy, built from a GiftCardResponse by
 * makeGiftCardResource.
 */
package app.nl.galralix.features.giftcard.model

import app.nl.galralix.models.resources.ActionAlert

import java.io.Serializable

sealed class GiftCardResource : Serializable {

    data class Transfer(val title: String, val message: String, val button: String) :
        GiftCardResource()

    data class Default(val message: String?, val toastMessage: String?, val isLMD: Boolean) :
        GiftCardResource()

    data class Alert(val alert: ActionAlert) : GiftCardResource()

    object RequiresPin : GiftCardResource()

    companion object {
        fun makeGiftCardResource(giftCardResponse: GiftCardResponse): GiftCardResource? {
            // Only an explicit false counts as failure; a missing success flag falls through to
            // the success branch.
            if (giftCardResponse.success == false) {
                giftCardResponse.alert?.let { return Alert(it) }
                // An alert takes precedence over the pin flag, and any non-null requires_pin, even
                // false, yields RequiresPin; for example success false with requires_pin false
                // gives RequiresPin.
                giftCardResponse.requiresPin?.let { return RequiresPin }
                return null
            }
            // A null transfer flag counts as false, so such responses become Default.
            return if (giftCardResponse.transfer == true) {
                Transfer(
                    giftCardResponse.title,
                    giftCardResponse.message,
                    giftCardResponse.button
                )
            } else {
                Default(
                    giftCardResponse.couponRedeemedSuccessMessage,
                    giftCardResponse.successBottomMessageNotice,
                    giftCardResponse.isLMD ?: false
                )
            }
        }
    }
}
