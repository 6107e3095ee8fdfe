/*
 * Reads a dynamic banner's hotel search bar setup with Gson and adapts it to the calendar and
 * search-bar interfaces. The outer class supplies labels and room options, replacing missing ones
 * with empty values. It forwards reads of dates, rooms and params to the inner SearchBar, and
 * sends every update to it. SearchBar holds the mutable query state: rooms, dates, date shortcut
 * and slug. Calendar selections go through SearchBar's date update, so after any selection fixed
 * dates and a date shortcut are never both set. Label text switches between desktop and mobile
 * wording by Application.isTablet().
 */
package app.nl.galralix.features.dynamicbanner.model

import app.nl.galralix.Application
import app.nl.galralix.extension.removeNullValues
import app.nl.galralix.features.dynamicbanner.interfaces.DynamicBannerCalendarPresentable
import app.nl.galralix.features.dynamicbanner.interfaces.DynamicBannerSearchBar
import app.nl.galralix.models.resources.CityResource
import app.nl.galralix.models.resources.LocationResource
import app.nl.galralix.models.resources.searchbar.BaseSearchBar
import app.nl.galralix.models.resources.searchbar.HotelSearchBarResponse
import app.nl.galralix.view.calendar.CalendarView
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DynamicBannerHotelsSearchBarResponse(
    @SerializedName("room_options_title")
    private val _roomOptionsTitle: String? = null,

    @SerializedName("room_options")
    private val _roomOptions: ArrayList<HotelSearchBarResponse.RoomOption>? = null,

    @SerializedName("room_label")
    private val _roomLabel: Label? = null,

    @SerializedName("date_label")
    private val _dateLabel: Label? = null,

    @SerializedName("search_bar")
    private val _searchBar: SearchBar,
) : Serializable, DynamicBannerCalendarPresentable, DynamicBannerSearchBar {

    val roomOptionsTitle: String
        get() = _roomOptionsTitle ?: ""

    val roomOptions: ArrayList<HotelSearchBarResponse.RoomOption>
        get() = _roomOptions ?: arrayListOf()

    fun setNumRooms(numRooms: Int) {
        this.numRooms = numRooms
    }

    /**
     * Reads the count from the search bar, so update(numRooms) is what changes this value and
     * selectedAmount.
     */
    fun getNumRooms(): Int {
        return _searchBar.numRooms
    }

    override val searchBar: SearchBar
        get() = _searchBar

    val dateLabel: Label
        get() = _dateLabel ?: Label()

    val roomLabel: Label
        get() = _roomLabel ?: Label()

    private var numRooms: Int = 0

    /**
     * False both when the location is null and when it is an empty string.
     */
    val hasLocation: Boolean
        get() = _searchBar.location?.isNotEmpty() == true

    /**
     * A missing label becomes Label(), so this yields "" rather than null on either device type.
     */
    val dateLabelText: String
        get() = if (Application.isTablet()) dateLabel.desktop else dateLabel.mobile

    val roomLabelText: String
        get() = if (Application.isTablet()) roomLabel.desktop else roomLabel.mobile

    override val selectedDate: String?
        get() = null

    /**
     * A new CityResource is built on every read, named from the mobile date label and placed at
     * the search bar's coordinates.
     */
    override val newSelectedCity: CityResource?
        get() = CityResource(
            dateLabel.mobile,
            LocationResource(
                searchBar.latitude,
                searchBar.longitude
            ),
            10f
        )

    override val selectedFromDate: String?
        get() = searchBar.fromDate

    override val selectedTillDate: String?
        get() = searchBar.tillDate

    override val selectedAmount: Int
        get() = getNumRooms()

    /**
     * A null map from the search bar becomes an empty map, so callers never receive null.
     */
    override val params: HashMap<String, String>
        get() = searchBar.getParams() ?: hashMapOf()

    override val isHotelType: Boolean
        get() = true

    override fun update(numRooms: Int) {
        searchBar.numRooms = numRooms
    }

    /**
     * Delegates to the search bar's location update; the date, room and slug fields stay
     * unchanged.
     */
    override fun update(location: String?, latitude: Double, longitude: Double) {
        searchBar.update(location, latitude, longitude)
    }

    fun update(slug: String) {
        searchBar.update(slug)
    }

    // Each selection first clears the previous date state, then stores the new one
    override fun update(value: CalendarView.SelectedValue) {
        // Because SearchBar.update assigns all three date fields, each branch ends with only its
        // own fields set; for example, a DateRange stores both dates and leaves dateShortcutId
        // null.
        when (value) {
            is CalendarView.SelectedValue.Date -> {
                searchBar.update(dateShortcutId = null)
                searchBar.update(fromDate = value.date)
            }
            is CalendarView.SelectedValue.DateRange -> {
                searchBar.update(dateShortcutId = null)
                searchBar.update(value.fromDate, value.tillDate)
            }
            is CalendarView.SelectedValue.ShortCut -> {
                searchBar.update(null, null)
                searchBar.update(dateShortcutId = value.id)
            }
            is CalendarView.SelectedValue.Flex -> {
                searchBar.update(dateShortcutId = null)
                searchBar.update(null, null)
            }
        }
    }

    /**
     * Either text missing from the JSON reads as an empty string.
     */
    data class Label(
        @SerializedName("desktop")
        private val _desktop: String? = null,

        @SerializedName("mobile")
        private val _mobile: String? = null
    ) : Serializable {

        val desktop: String
            get() = _desktop ?: ""

        val mobile: String
            get() = _mobile ?: ""
    }

    /**
     * As an inner class, each SearchBar keeps a reference to the response that encloses it.
     */
    inner class SearchBar(
        @SerializedName("num_rooms")
        var numRooms: Int,

        @SerializedName("date_shortcut_id")
        var dateShortcutId: String? = null,

        @SerializedName("date_shortcut")
        var dateShortcut: String? = null,

        @SerializedName("from_date")
        var fromDate: String? = null,

        @SerializedName("till_date")
        var tillDate: String? = null,
        @SerializedName("params")
        private val params: HashMap<String, String>? = null,

        @SerializedName("inclusive")
        private val _inclusive: Boolean? = null,

        @SerializedName("slug")
        var slug: String
    ) : BaseSearchBar(), Serializable {

        fun getParams(): HashMap<String, String>? {
            // The stored map is passed through removeNullValues on every call; a missing map stays
            // null here.
            return params?.removeNullValues()
        }

        override fun getType(): String = "db-hotels"

        fun update(slug: String) {
            this.slug = slug
        }

        /**
         * All parameters default to null and all three fields are assigned, so update(fromDate =
         * "x") also clears tillDate and dateShortcutId.
         */
        fun update(
            fromDate: String? = null,
            tillDate: String? = null,
            dateShortcutId: String? = null
        ) {
            this.fromDate = fromDate
            this.tillDate = tillDate
            this.dateShortcutId = dateShortcutId
        }

        /**
         * Treated as true when the JSON omits the flag.
         */
        val inclusive: Boolean
            get() = _inclusive ?: true
    }
}
