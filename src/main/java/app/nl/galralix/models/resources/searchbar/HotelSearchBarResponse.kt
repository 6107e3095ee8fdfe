/*
 * Holds a hotel search response read by Gson: optional room options, date and room labels, and a
 * required nested search bar. Missing values come back as empty strings, empty lists or empty
 * labels. The room count comes from the search bar, and paramNumRooms can override it.
 * shouldUpdateComparedTo decides whether a new search bar differs enough to need a refresh.
 */
package app.nl.galralix.models.resources.searchbar

import android.view.View
import app.nl.galralix.Application
import app.nl.galralix.extension.removeNullValues
import app.nl.galralix.view.bottomsheet.listener.ListItem
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HotelSearchBarResponse(
        

        @SerializedName("room_options_title")
        private val _roomOptionsTitle: String? = null,

        @SerializedName("room_options")
        private val _roomOptions: ArrayList<RoomOption>? = null,

        @SerializedName("date_label")
        private val _dateLabel: HotelSearchBarResponse.Label? = null,

        @SerializedName("room_label")
        private val _roomLabel: HotelSearchBarResponse.Label? = null,

        @SerializedName("search_bar")
        private val _searchBar: SearchBar
) : Serializable
{

    // Mutable parameters
    private var numRooms: Int = 0
    fun setNumRooms(numRooms: Int) { this.numRooms = numRooms }
    // Stays null until assigned, so the getter of paramNumRooms returns the search bar's room
    // count until update stores a value of its own.
    private var _paramNumRooms: Int? = null
    var paramNumRooms: Int
        get() = _paramNumRooms ?: getNumRooms()
        set(value) { _paramNumRooms = value }
    fun getNumRooms(): Int = _searchBar.numRooms

    val roomOptionsTitle: String
        get() = _roomOptionsTitle ?: ""

    val roomOptions: ArrayList<RoomOption>
        get() = _roomOptions ?: ArrayList()

    val searchBar: SearchBar
        get() = _searchBar

    // As an inner class, each SearchBar holds a reference to its enclosing response, and getType
    // reports it as a hotel search.
    inner class SearchBar(
            @SerializedName("num_rooms")
            val numRooms: Int,

            @SerializedName("date_shortcut_id")
            val dateShortcutId: Int? = null,

            @SerializedName("from_date")
            val fromDate: String? = null,

            @SerializedName("till_date")
            val tillDate: String? = null,

            @SerializedName("params")
            private val params: HashMap<String, String>? = null,

            @SerializedName("inclusive")
            private val _inclusive: Boolean? = null

    ) : BaseSearchBar(), Serializable {

        override fun getType(): String = "hotels"

        /**
         * Returns null when the response has no params; otherwise it returns the map after
         * removeNullValues.
         */
        fun getParams(): HashMap<String, String>? {
            return if (params != null) params.removeNullValues() else null
        }

        /**
         * Treated as true when the response leaves it out.
         */
        val inclusive: Boolean
            get() = _inclusive ?: true
    }

    // Scans roomOptions in order for the first key equal to the search bar's room count. With 2
    // rooms it returns the option keyed 2, or null if there is none.
    fun getSelectedRoomOption(): RoomOption? {
        for (option in roomOptions) {
            if (option.key == getNumRooms()) {
                return option
            }
        }
        return null
    }

    // One row of a bottom sheet list. Only label one shows, with the value text; the other labels
    // are empty and so hidden by getLabelVisibility. The icon is gone and the disclosure icon
    // shows.
    data class RoomOption(

            @SerializedName("key")
            private val _key: Int? = null,

            @SerializedName("value")
            private val _value: String? = null,

            @SerializedName("value_label")
            private val _valueLabel: String? = null,

            @SerializedName("value_amount")
            private val _valueAmount: Int? = null
    ) : Serializable, ListItem<RoomOption> {

        override fun getIconVisibility(): Int = View.GONE
        override fun getIconResource(): Int = 0

        override fun getLabelOne(): String = value
        override fun getLabelTwo(): String = ""
        override fun getLabelThree(): String = ""
        override fun getLabelVisibility(label: String): Int {
            return if (label.isEmpty()) View.GONE else View.VISIBLE
        }

        override fun getDisclosureIconVisibility(): Int = View.VISIBLE



        /**
         * A missing key reads as 0, so such an option matches a room count of 0 in both lookups.
         */
        val key: Int
            get() = _key ?: 0

        val value: String
            get() = _value ?: ""

        val valueLabel: String
            get() = _valueLabel ?: ""

        val valueAmount: Int
            get() = _valueAmount ?: 0
    }

    // A missing label becomes an empty Label whose desktop and mobile texts are both empty
    // strings.
    private val dateLabel: Label
        get() = _dateLabel ?: Label()
    private val roomLabel: Label
        get() = _roomLabel ?: Label()

    // True only when the search bar's location is non-null and non-empty; an empty string counts
    // as no location.
    val hasLocation: Boolean
        get() = (_searchBar.location != null && _searchBar.location?.isNotEmpty()!!)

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

    // Uses the desktop text on tablets and the mobile text on other devices.
    fun getDateLabelText(): String {
        return if (Application.isTablet()) dateLabel.desktop else dateLabel.mobile
    }

    /**
     * Label for the number of rooms; the desktop variant is used on tablets.
     */
    fun getRoomLabelText(): String {
        return if (Application.isTablet()) roomLabel.desktop else roomLabel.mobile
    }

    /**
     * Returns the [RoomOption] whose key matches [amount], or null if there is none.
     */
    fun getRoomOption(amount: Int): RoomOption? {
        for (option in roomOptions) {
            if (option.key == amount) {
                return option
            }
        }
        return null
    }

    /**
     * Stores [numRooms] in [paramNumRooms].
     */
    fun update(numRooms: Int) {
        paramNumRooms = numRooms
    }

    // Checks the from date, then the room count, then the date shortcut, and returns true at the
    // first difference. Otherwise the location check decides: it returns true when both bars use
    // the current location (null), false when both name the same city, and true when the two
    // differ.
    fun shouldUpdateComparedTo(newSearchBar: SearchBar): Boolean {

        if (searchBar.fromDate != newSearchBar.fromDate) {
            return true
        }

        if (getNumRooms() != newSearchBar.numRooms) {
            return true
        }

        if (searchBar.dateShortcutId != newSearchBar.dateShortcutId) {
            return true
        }

        return searchBar.locationDidChangeComparedTo(newSearchBar)
    }
}
