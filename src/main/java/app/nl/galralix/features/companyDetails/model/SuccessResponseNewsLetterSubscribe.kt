/*
 * Holds the success flag and the ActionAlert that Gson reads from a newsletter subscription
 * response.
 */
package app.nl.galralix.features.companyDetails.model

import app.nl.galralix.models.resources.ActionAlert

import com.google.gson.annotations.SerializedName

data class SuccessResponseNewsLetterSubscribe(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("alert")
    val alert: ActionAlert
)
