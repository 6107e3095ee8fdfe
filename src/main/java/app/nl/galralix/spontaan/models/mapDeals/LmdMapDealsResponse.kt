/*
 * Gson model for the map deals view, holding status flags, the target date and party size, per-day
 * week info and three deal groupings, each a list of inner item lists.
 */
package app.nl.galralix.spontaan.models.mapDeals

import com.google.gson.annotations.SerializedName

class LmdMapDealsResponse {
    /**
     * Only this flag has a public setter; Gson writes fields by reflection, so the private setters
     * below do not stop parsing.
     */
    @SerializedName("has_availability") var hasAvailability: Boolean = false
    @SerializedName("has_items") var hasItems: Boolean = false
        private set
    @SerializedName("target_people") var targetPeople: Int = 0
        private set
    @SerializedName("target_date") val targetDate: String = ""
    @SerializedName("display_view") val displayView: String = ""

    @SerializedName("week_info") val weekInfo: ArrayList<LmdAvailableDate> = ArrayList()
    /**
     * The JSON key "available" maps to the without-date grouping, so the property and key names
     * differ.
     */
    @SerializedName("available") val availableWithoutDate: ArrayList<ArrayList<RestaurantNearbyMapDealItem>> = ArrayList()
    @SerializedName("available_on_target_date") val availableOnDate: ArrayList<ArrayList<RestaurantNearbyMapDealItem>> = ArrayList()
    @SerializedName("available_on_other_date") val availableInWeek: ArrayList<ArrayList<RestaurantNearbyMapDealItem>> = ArrayList()

    companion object {
        const val noDealsNearby = "no_deals_nearby"
        const val noDealsAvailable = "no_deals_available"
        const val dealsWithoutDate = "deals_available_without_date"
        const val dealsAvailable = "deals_available"
    }
}
