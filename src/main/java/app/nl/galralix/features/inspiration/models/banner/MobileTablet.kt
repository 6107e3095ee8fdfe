/*
 * Pairs a mobile and a tablet string, and Gson fills tablet from the JSON "desktop" key.
 */
package app.nl.galralix.features.inspiration.models.banner

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MobileTablet(
    @SerializedName("mobile")
    val mobile: String,

    @SerializedName("desktop")
    val tablet: String,
) : Serializable
