/*
 * Lists the filter actions, each tied by Gson's @SerializedName to its JSON string and
 * Serializable for Java serialization.
 */
package app.nl.galralix.features.filters.enum_

import com.google.gson.annotations.SerializedName

import java.io.Serializable

enum class FilterAction : Serializable {
    @SerializedName("city-planning") CITY_PLANNING,
    @SerializedName("change-city") CHANGE_CITY,
    @SerializedName("nearby") NEARBY,
    @SerializedName("deal-map/get-deals") DEAL_MAP_DEALS,
    @SerializedName("deals") DEALS,
}
