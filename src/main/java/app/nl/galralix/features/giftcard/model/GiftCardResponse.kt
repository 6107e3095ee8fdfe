/*
 * Gson model of the gift card claim response, mapping JSON keys onto private nullable fields and
 * exposing them through read-only getters.
 */
package app.nl.galralix.features.giftcard.model

import app.nl.galralix.models.resources.ActionAlert

import com.google.gson.annotations.SerializedName

data class GiftCardResponse(

    @SerializedName("title") private val _title: String? = null,
    @SerializedName("button") private val _button: String? = null,
    @SerializedName("message") private val _message: String? = null,

    @SerializedName("success") private val _success: Boolean? = null,
    @SerializedName("transfer") private val _transfer: Boolean? = null,

    // Error case
    @SerializedName("alert") private val _alert: ActionAlert? = null,

    //success case
    @SerializedName("lastMinuteDine") private val _lastMinuteDine: Boolean? = null,
    @SerializedName("successMessageExpireDate") private val _successBottomMessageNotice: String? = null,
    @SerializedName("couponRedeemedSuccess") private val _couponRedeemedSuccessMessage: String? = null,

    //requires pin case
    @SerializedName("requires_pin") private val _requiresPin: Boolean? = null
) {

    /**
     * The three text getters fall back to an empty string, so Transfer gets non-null text; a
     * response without a title yields a Transfer whose title is empty.
     */
    val title get() = _title ?: ""
    val button get() = _button ?: ""
    val message get() = _message ?: ""

    val success get() = _success
    val transfer get() = _transfer

    val alert get() = _alert
    /**
     * Nullable here; makeGiftCardResource turns null into false.
     */
    val isLMD get() = _lastMinuteDine
    /**
     * Filled from the JSON key successMessageExpireDate.
     */
    val successBottomMessageNotice get() = _successBottomMessageNotice
    val couponRedeemedSuccessMessage get() = _couponRedeemedSuccessMessage
    val requiresPin get() = _requiresPin

}
