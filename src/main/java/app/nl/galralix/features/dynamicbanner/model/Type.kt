/*
 * Names the two banner kinds, each with one string used by Gson and as its value.
 */
package app.nl.galralix.features.dynamicbanner.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class Type(var value: String): Serializable {
    @SerializedName("hotels")
    HOTELS("hotels"),

    @SerializedName("restaurants")
    RESTAURANTS("restaurants")
}
