/*
 * Serializable request payload holding member id, card code, email and optional pin.
 */
package app.nl.galralix.features.giftcard.model

import java.io.Serializable

class GiftCardRequest(
    private val member: String,
    private val code: String,
    private val email: String,
    private val pin: String?
) : Serializable
