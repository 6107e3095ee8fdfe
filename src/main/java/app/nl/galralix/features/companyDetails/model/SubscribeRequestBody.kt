package app.nl.galralix.features.companyDetails.model

import com.google.gson.annotations.SerializedName

/**
 * Body of the company newsletter subscription: the address to subscribe.
 */
data class SubscribeRequestBody(
    @SerializedName("email")
    val email: String
)
