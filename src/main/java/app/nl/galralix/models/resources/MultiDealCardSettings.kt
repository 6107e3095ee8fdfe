/*
 * Holds multi-deal card settings read by Gson through the SerializedName keys: a calendar flag, a
 * city search with an optional location, and mobile list paging counts. Stored fields are
 * nullable, and the getters replace a null with a default, except CitySearch.getLocation, which
 * passes a null location through.
 */
package app.nl.galralix.models.resources

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MultiDealCardSettings(
    @SerializedName("show_availability_calender_with_multideals")
    private val _showAvailabilityCalenderWithMultiDeals: Boolean? = false,
    @SerializedName("city_search")
    private val _citySearch: CitySearch? = null,
    @SerializedName("list_items_amount")
    private val _listItemsAmount: ListItemsAmount? = null
) : Serializable {
    fun getShowAvailabilityCalenderWithMultiDeals() = _showAvailabilityCalenderWithMultiDeals ?: false
    fun getCitySearch() = _citySearch ?: CitySearch()
    /**
     * Unwraps to the nested Mobile counts rather than the ListItemsAmount itself; if either level
     * is null the result is a Mobile with start 0 and loadMore 0.
     */
    fun getListItemsAmount() = _listItemsAmount?.getMobile() ?: ListItemsAmount.Mobile()

    data class CitySearch(
        @SerializedName("visible")
        private val _visible: Boolean? = false,
        @SerializedName("location")
        private val _location: Location? = null
    ) : Serializable {
        fun getVisible() = _visible ?: false
        fun getLocation() = _location

        data class Location(
            @SerializedName("name")
            private val _name: String? = "",
            @SerializedName("latitude")
            private val _latitude: String? = "",
            @SerializedName("longitude")
            private val _longitude: String? = "",
        ) : Serializable {
            fun getName() = _name ?: ""
            /**
             * Coordinates arrive as strings: "52.37" parses to 52.37, while null, empty or
             * non-numeric text gives 0.0.
             */
            fun getLatitude() = _latitude?.toDoubleOrNull() ?: 0.0
            fun getLongitude() = _longitude?.toDoubleOrNull() ?: 0.0
            /**
             * The name becomes the provider string of the platform Location; this@Location is
             * needed because inside apply plain this is the android Location.
             */
            fun getLocation(): android.location.Location {
                return android.location.Location(getName()).apply {
                    latitude = this@Location.getLatitude()
                    longitude = this@Location.getLongitude()
                }
            }
        }
    }

    data class ListItemsAmount(
        @SerializedName("mobile")
        private val _mobile: Mobile? = Mobile(),
    ) : Serializable {
        fun getMobile() = _mobile ?: Mobile()

        data class Mobile(
            @SerializedName("start")
            private val _start: Int? = 0,
            @SerializedName("load_more")
            private val _loadMore: Int? = 0,
        ) : Serializable {
            fun getStart() = _start ?: 0
            fun getLoadMore() = _loadMore ?: 0
        }
    }
}
