/*
 * Gson model with two non-null strings read from "unique" and "distance".
 */
package app.nl.galralix.features.search.models.search

import com.google.gson.annotations.SerializedName

data class FirstDeal(
    @SerializedName("unique")
    val _unique: String,
    @SerializedName("distance")
    val _distance: String,
)
