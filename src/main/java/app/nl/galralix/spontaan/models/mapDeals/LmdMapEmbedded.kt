/*
 * Gson holder for the nested deal item lists under "map_deal".
 */
package app.nl.galralix.spontaan.models.mapDeals

import com.google.gson.annotations.SerializedName

class LmdMapEmbedded {
    @SerializedName("map_deal")
    val mapDeals = arrayListOf<ArrayList<RestaurantNearbyMapDealItem>>()
}
