/*
 * Gson request body carrying a deal identification, view and category under the JSON keys shown.
 */
package app.nl.galralix.features.personalization.model

import com.google.gson.annotations.SerializedName

data class PersonalizationTrackingRequest (

    @SerializedName("deal_identification")
    val dealIdentification: String,

    @SerializedName("view")
    val view: String,

    @SerializedName("category")
    val category: String
)
