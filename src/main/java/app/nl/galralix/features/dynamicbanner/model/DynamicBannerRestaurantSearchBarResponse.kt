/*
 * Models the restaurant search bar part of a dynamic banner, parsed by Gson from JSON, with
 * null-safe getters over raw private fields. The nested SearchBar holds the mutable query state:
 * party size, date or date shortcut, slug and params. The outer class passes calendar,
 * people-count and location updates to that SearchBar through its DynamicBannerCalendarPresentable
 * and DynamicBannerSearchBar overrides. Readers such as selectedDate, selectedAmount and params
 * read back from the same SearchBar instance, so an update shows on the next read. PeopleOption
 * turns party sizes into list rows, Label carries mobile and desktop text, and DateOption is a
 * plain key/value pair.
 */
package app.nl.galralix.features.dynamicbanner.model

import android.view.View
import app.nl.galralix.Application
import app.nl.galralix.extension.removeNullValues
import app.nl.galralix.features.dynamicbanner.interfaces.DynamicBannerCalendarPresentable
import app.nl.galralix.features.dynamicbanner.interfaces.DynamicBannerSearchBar
import app.nl.galralix.models.resources.CityResource
import app.nl.galralix.models.resources.LocationResource
import app.nl.galralix.models.resources.searchbar.BaseSearchBar
import app.nl.galralix.view.bottomsheet.listener.ListItem
import app.nl.galralix.view.calendar.CalendarView
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field but search_bar has a null default in the constructor, and the getters below turn
 * absent values into empty defaults.
 */
data class DynamicBannerRestaurantSearchBarResponse(

    @SerializedName("people_options_title")
    private val _peopleOptionsTitle: String? = null,

    @SerializedName("people_label")
    private val _peopleLabel: Label? = null,

    @SerializedName("people_options")
    private val _peopleOptions: ArrayList<PeopleOption?>? = null,

    @SerializedName("date_label")
    private val _dateLabel: Label? = null,

    @SerializedName("search_bar")
    private val _searchBar: SearchBar,

) : Serializable, DynamicBannerCalendarPresentable, DynamicBannerSearchBar {

    val peopleOptionsTitle: String
        get() = _peopleOptionsTitle ?: ""

    private var numPeople: Int = 0
    fun setNumPeople(value: Int) {
        numPeople = value
    }

    /**
     * Reads the count from the search bar, which update(Int) writes, so it matches selectedAmount.
     */
    fun getNumPeople(): Int {
        return _searchBar.numPeople
    }

    fun getDate(): String {
        return _searchBar.date ?: ""
    }

    private val peopleLabel: Label
        get() = _peopleLabel ?: Label()

    val peopleOptions: ArrayList<PeopleOption?>
        get() = _peopleOptions ?: ArrayList()

    val dateLabel: Label
        get() = _dateLabel ?: Label()

    /**
     * False when the search bar's location is null or empty; for example "" gives false, while any
     * non-empty string gives true.
     */
    val hasLocation: Boolean
        get() {
            _searchBar.location?.let {
                return it.isNotEmpty()
            }
            return false
        }

    /**
     * Tablets get the desktop text and other devices get the mobile text.
     */
    val peopleLabelText: String
        get() = if (Application.isTablet()) peopleLabel.desktop ?: "" else peopleLabel.mobile ?: ""

    override val searchBar: SearchBar
        get() = _searchBar

    /**
     * The restaurant search uses a single date, so both range ends read null and isHotelType is
     * false.
     */
    override val selectedFromDate: String?
        get() = null

    override val selectedTillDate: String?
        get() = null

    override val selectedDate: String?
        get() = searchBar.date

    override val selectedAmount: Int
        get() = getNumPeople()

    override val isHotelType: Boolean
        get() = false

    /**
     * Passes the search bar's params through removeNullValues, and falls back to a new empty map
     * when the search bar has no params.
     */
    override val params: HashMap<String, String>
        get() = searchBar.getParams() ?: HashMap()

    override fun update(location: String?, latitude: Double, longitude: Double) {
        searchBar.update(location, latitude, longitude)
    }

    fun update(slug: String) {
        searchBar.update(slug)
    }

    /**
     * Keeps date and dateShortcutId from both being set. A Date sets the date and clears the
     * shortcut, a ShortCut sets the shortcut and clears the date, Flex clears both, and any other
     * value changes nothing.
     */
    override fun update(value: CalendarView.SelectedValue) {
        when (value) {
            is CalendarView.SelectedValue.Date -> {
                searchBar.update(date = value.date, dateShortcutId = null)
            }
            is CalendarView.SelectedValue.ShortCut -> {
                searchBar.update(date = null, dateShortcutId = value.id)
            }
            is CalendarView.SelectedValue.Flex -> {
                searchBar.update(date = null, dateShortcutId = null)
            }
            else -> {}
        }
    }

    /**
     * Writes straight to the search bar, where getNumPeople and selectedAmount read it.
     */
    override fun update(value: Int) {
        searchBar.numPeople = value
    }

    /**
     * Builds a new CityResource on every read, from the date label's mobile text and the search
     * bar's coordinates.
     */
    override val newSelectedCity: CityResource?
        get() = CityResource(
            dateLabel.mobile,
            LocationResource(
                searchBar.latitude,
                searchBar.longitude
            ),
            10f,
        )

    /**
     * An inner class, so each instance keeps a reference to its outer response; it holds the query
     * state that the update methods change.
     */
    inner class SearchBar(
        @SerializedName("num_people")
        var numPeople: Int,

        @SerializedName("date")
        var date: String?,

        @SerializedName("date_shortcut_id")
        var dateShortcutId: String? = null,

        @SerializedName("date_shortcut")
        var dateShortcut: String? = null,

        @SerializedName("from_date")
        val fromDate: String? = null,

        @SerializedName("till_date")
        val tillDate: String? = null,

        @SerializedName("params")
        private val params: HashMap<String, String>? = null,

        @SerializedName("inclusive")
        private val _inclusive: Boolean? = null,

        @SerializedName("slug")
        var slug: String,

        ) : BaseSearchBar(), Serializable {


        // An absent inclusive value reads as true.
        val inclusive: Boolean
            get() = _inclusive ?: true

        override fun getType(): String = "db-restaurants"

        fun getParams(): HashMap<String, String>? {
            return params?.removeNullValues()
        }

        fun update(slug: String) {
            this.slug = slug
        }

        // Both arguments default to null, so a call with no arguments clears the date and the
        // shortcut together.
        fun update(
            date: String? = null,
            dateShortcutId: String? = null
        ) {
            this.date = date
            this.dateShortcutId = dateShortcutId
        }
    }

    /**
     * Missing text reads as an empty string.
     */
    data class Label(
        @SerializedName("desktop")
        private val _desktop: String? = null,

        @SerializedName("mobile")
        private val _mobile: String? = null,

        ) : Serializable {

        val desktop: String
            get() = _desktop ?: ""

        val mobile: String
            get() = _mobile ?: ""
    }

    /**
     * When absent, key reads as 0 and the texts read as empty.
     */
    data class PeopleOption(
        @SerializedName("key")
        private val _key: Int? = null,

        @SerializedName("value")
        private val _value: String? = null,

        @SerializedName("value_label")
        private val _valueLabel: String? = null,

        @SerializedName("value_amount")
        private val _valueAmount: String? = null,

        ) : Serializable, ListItem<PeopleOption> {

        val key: Int
            get() = _key ?: 0

        val value: String
            get() = _value ?: ""

        val valueLabel: String
            get() = _valueLabel ?: ""

        val valueAmount: String
            get() = _valueAmount ?: ""

        /**
         * As a list row, the disclosure icon shows, the icon is hidden and the value is the only
         * label; labels two and three are empty, so getLabelVisibility hides them.
         */
        override fun getDisclosureIconVisibility(): Int {
            return View.VISIBLE
        }

        override fun getIconVisibility(): Int {
            return View.GONE
        }

        override fun getIconResource(): Int {
            return 0
        }

        override fun getLabelOne(): String {
            return value
        }

        override fun getLabelTwo() = ""

        override fun getLabelThree() = ""

        override fun getLabelVisibility(label: String): Int {
            return if (label.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

    }

    /**
     * A plain key/value pair whose absent parts read as empty strings.
     */
    data class DateOption(
        @SerializedName("key")
        private val _key: String? = null,

        @SerializedName("value")
        private val _value: String? = null,

        ) : Serializable {

        val key: String
            get() = _key ?: ""

        val value: String
            get() = _value ?: ""

    }

}
