/*
 * Holds a hotel search bar read from JSON through Gson. Its getters turn missing fields into empty
 * strings, zero or empty collections, and getSDParameters builds the parameter map for a search.
 * The room count is kept in three places: the serialized _numRooms, a private numRooms copy
 * written by setNumRooms, and paramNumRooms. paramNumRooms only counts once update or
 * setParamNumRooms has run; until then getParamNumRooms falls back to getNumRooms. Room options
 * are matched to a count by their key, and label text picks the desktop or mobile variant based on
 * Application.isTablet().
 */
package app.nl.galralix.models.resources.searchbar

import android.view.View
import app.nl.galralix.Application
import app.nl.galralix.view.bottomsheet.listener.ListItem
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

data class HotelSearchBar(
    @SerializedName("room_options_title") private val _roomOptionsTitle: String? = null,
    @SerializedName("room_options") private val _roomOptions: ArrayList<RoomOption>? = null,
    @SerializedName("num_rooms") private var _numRooms: Int? = null,
    @SerializedName("date_label") private val _dateLabel: Label? = null,
    @SerializedName("room_label") private val _roomLabel: Label? = null,
    @SerializedName("from_date") private val _fromDate: String? = null,
    @SerializedName("till_date") private val _tillDate: String? = null,
    @SerializedName("params") private val _params: HashMap<String, String>? = null
) : BaseSearchBar(), Serializable {

    override fun getType(): String = SearchBarType.HOTELS

    private var numRooms: Int = 0

    // Room count sent with the search parameters; starts at the bar's own room count.
    private var paramNumRooms: Int

    /**
     * Set by update and never cleared here, so after the first update getParamNumRooms ignores
     * later setNumRooms calls.
     */
    private var paramNumRoomsSet: Boolean = false

    init {
        paramNumRooms = getNumRooms()
    }

    data class RoomOption(
        @SerializedName("key") private val _key: Int? = null,
        @SerializedName("value") private val _value: String? = null,
        @SerializedName("value_label") private val _valueLabel: String? = null,
        @SerializedName("value_amount") private val _valueAmount: Int? = null
    ) : Serializable, ListItem<RoomOption> {
        /**
         * Only the first label has text. Labels two and three are empty, so getLabelVisibility
         * returns View.GONE for them.
         */
        override fun getLabelOne(): String = getValue()
        override fun getLabelTwo(): String = ""
        override fun getLabelThree(): String = ""
        override fun getLabelVisibility(label: String): Int = if (label.isEmpty()) View.GONE else View.VISIBLE
        override fun getDisclosureIconVisibility(): Int = View.VISIBLE
        override fun getIconVisibility(): Int = View.GONE
        override fun getIconResource(): Int = 0

        fun getKey(): Int = this._key ?: 0
        fun getValue(): String = this._value ?: ""
        fun getValueLabel(): String = this._valueLabel ?: ""
        fun getValueAmount(): Int = this._valueAmount ?: 0
    }

    data class Label(
        @SerializedName("desktop") private val _desktop: String? = null,
        @SerializedName("mobile") private val _mobile: String? = null
    ) : Serializable {
        fun getDesktop(): String = this._desktop ?: ""
        fun getMobile(): String = this._mobile ?: ""
    }

    /**
     * getNumRooms reads only _numRooms, so this is the write that changes the selected option and
     * the shouldUpdateComparedTo result.
     */
    fun setNumRooms(rooms: Int) {
        this.numRooms = rooms
        this._numRooms = rooms
    }

    fun getNumRooms(): Int = this._numRooms ?: 0

    fun getRoomOptionsTitle(): String = this._roomOptionsTitle ?: ""

    fun getRoomOptions(): ArrayList<RoomOption> = this._roomOptions ?: ArrayList()

    private fun getRoomLabel(): Label = this._roomLabel ?: Label(null, null)

    private fun getDateLabel(): Label = this._dateLabel ?: Label(null, null)

    /**
     * Returns the first option whose key equals the room count, so with 2 rooms and keys 1, 2, 3
     * it returns the second option. It returns null when no key matches or when there are no
     * options.
     */
    fun getSelectedRoomOption(): RoomOption? {
        for(roomOption in getRoomOptions()) {
            if (roomOption.getKey() == getNumRooms()) return roomOption
        }
        return null
    }

    fun getFromDate(): String? = this._fromDate

    fun getTillDate(): String? = this._tillDate

    fun getParams(): HashMap<String, String> = this._params ?: hashMapOf()

    fun getHasLocation(): Boolean {
        if (location != null) {
            return location?.isNotEmpty() ?: false
        }
        return false
    }

    fun getDateLabelText(): String {
        return if (Application.isTablet()) getDateLabel().getDesktop() else getDateLabel().getMobile()
    }

    fun getRoomLabelText(): String {
        return if (Application.isTablet()) getRoomLabel().getDesktop() else getRoomLabel().getMobile()
    }

    fun getRoomOption(amount: Int): RoomOption? {
        for(roomOption in getRoomOptions()) {
            if (roomOption.getKey() == amount) return roomOption
        }

        return null
    }

    /**
     * With _numRooms 2 and no update, this gives 2. After update(4) it gives 4, even if
     * setNumRooms(3) is called later.
     */
    fun getParamNumRooms(): Int = if (paramNumRoomsSet) this.paramNumRooms else getNumRooms()

    fun setParamNumRooms(paramNumRooms: Int) {
        update(paramNumRooms)
    }

    fun update(paramNumRooms: Int) {
        this.paramNumRooms = paramNumRooms
        this.paramNumRoomsSet = true
    }

    /**
     * When _params is present, getParams returns that same map, so these writes land in the bar's
     * own params and overwrite the three keys on each call. A null date is sent as an empty
     * string.
     */
    fun getSDParameters(): HashMap<String, String> {
        val sdParameters = getParams()
        sdParameters["num_rooms"] = getParamNumRooms().toString()
        sdParameters["from_date"] = getFromDate() ?: ""
        sdParameters["till_date"] = getTillDate() ?: ""
        return sdParameters
    }

    /**
     * The till date and paramNumRooms are not compared, so a change only to those returns false.
     */
    fun shouldUpdateComparedTo(newSearchBar: HotelSearchBar): Boolean {
        if (getFromDate() != newSearchBar.getFromDate()) return true
        if (getNumRooms() != newSearchBar.getNumRooms()) return true
        return locationDidChangeComparedTo(newSearchBar)
    }
}
