package app.nl.galralix.features.giftbox.models

import com.google.gson.annotations.SerializedName

/**
 * Body of the gift box PDF request: the personal message printed in the box.
 */
data class GiftBoxPDFRequest(
    @SerializedName("personal_message")
    val personalMessage: String = ""
)
