/*
 * Models a restaurant search bar response read by Gson: people-count options, a device-dependent
 * label and a SearchBar holding the current people count, date, date range and parameters.
 * Nullable backing fields are read through getters that substitute empty strings, zero, empty
 * lists or maps, or default objects, so callers never handle null for those. The selected people
 * option is found by matching option keys against the search bar's people count.
 * shouldUpdateComparedTo compares the held search bar with a newly supplied one to decide whether
 * anything relevant changed.
 */
package app.nl.galralix.models.resources.searchbar

import android.text.format.DateUtils
import android.view.View
import app.nl.galralix.Application
import app.nl.galralix.extension.removeNullValues
import app.nl.galralix.interfaces.AmountOption
import app.nl.galralix.utils.converters.DateConverter
import app.nl.galralix.view.bottomsheet.listener.ListItem
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

data class RestaurantSearchBarResponse(
    @SerializedName("people_options_title")
    private val _peopleOptionsTitle: String? = null,
    @SerializedName("people_label")
    private val _peopleLabel: Label? = null,
    @SerializedName("people_options")
    private val _peopleOptions: ArrayList<PeopleOption>? = null,
    @SerializedName("search_bar")
    private val _searchBar: SearchBar
) : Serializable {
    val peopleOptionsTitle: String
        get() = _peopleOptionsTitle ?: ""
    // The stored value is only written; reads always come from the search bar.
    var numPeople: Int = 0
        get() = _searchBar.numPeople
    val date: String
        get() = _searchBar.date ?: ""
    private val peopleLabel: Label
        get() = _peopleLabel ?: Label()
    val peopleOptions: ArrayList<PeopleOption>
        get() = _peopleOptions ?: ArrayList()

    /**
     * Linear scan that returns the first option whose key equals numPeople, so with duplicate keys
     * the earlier one wins; with keys 2 and 4 and numPeople 3 the result is null.
     */
    val selectedNumOfPeopleOption: PeopleOption?
        get() {
            for (option in peopleOptions) {
                if (option.key == numPeople)
                    return option
            }
            return null
        }

    /**
     * True only when the inherited location is neither null nor an empty string.
     */
    val hasLocation: Boolean
        get() {
            return !_searchBar.location.isNullOrEmpty()
        }

    /**
     * Same first-match scan as selectedNumOfPeopleOption, but against an arbitrary amount instead
     * of the search bar's count.
     */
    fun getNumOfPeopleOption(amount: Int): PeopleOption? {
        for (option in peopleOptions) {
            if (option.key == amount)
                return option
        }
        return null
    }

    val peopleLabelText: String
        get() {
            // Tablets get the desktop text and other devices the mobile text; a missing label or
            // text yields "".
            return if (Application.isTablet()) {
                peopleLabel.desktop
            } else {
                peopleLabel.mobile
            }
        }

    val dateIsToday: Boolean
        get() {
            // A null or empty date short-circuits to false so it never reaches
            // DateConverter.toDate; otherwise the parsed date's millisecond time is checked
            // against the current day.
            return if (date.isEmpty()) {
                false
            } else {
                DateUtils.isToday(DateConverter.toDate(date).time)
            }
        }

    /**
     * Returns the search bar's params after removeNullValues, or a new empty map when none were
     * sent.
     */
    val calendarParams: HashMap<String, String>
        get() = _searchBar.params ?: HashMap()

    val searchBar: SearchBar
        get() = _searchBar

    /**
     * Checks run in order and the first difference returns true. The new date is turned from null
     * into "" to match the date getter, so a null date on one side and an empty one on the other
     * is not a change: people 2 and date "" against people 2 and date null, with the same shortcut
     * and location, gives false.
     */
    fun shouldUpdateComparedTo(newSearchBar: SearchBar): Boolean {
        return when {
            numPeople != newSearchBar.numPeople -> true
            date != (newSearchBar.date ?: "") -> true
            searchBar.dateShortcutId != newSearchBar.dateShortcutId -> true
            searchBar.locationDidChangeComparedTo(newSearchBar) -> true
            else -> false
        }
    }

    /**
     * Inner class, so each instance is tied to an enclosing response; it reports its type as
     * LMD_NEARBY.
     */
    inner class SearchBar(@SerializedName("num_people") val numPeople: Int,
                          @SerializedName("date") val date: String?,
                          @SerializedName("date_shortcut_id") val dateShortcutId: Int? = null,
                          @SerializedName("from_date") val fromDate: String? = null,
                          @SerializedName("till_date") val tillDate: String? = null,
                          @SerializedName("params") private val _params: HashMap<String, String>? = null,
                          @SerializedName("inclusive") private val _inclusive: Boolean? = null) : BaseSearchBar(), Serializable {

        override fun getType() = SearchBarType.LMD_NEARBY

        /**
         * Flexible only when date, fromDate and tillDate are all null; any single value makes it
         * fixed.
         */
        val isFlexibleDate: Boolean
            get() {
                return fromDate == null && tillDate == null && date == null
            }

        val params: HashMap<String, String>?
            get() {
                return if (_params != null) {
                    _params.removeNullValues()
                } else {
                    null
                }
            }

        /**
         * Joins the inherited coordinates with a comma and no space, e.g. 52.1 and 4.3 become
         * "52.1,4.3".
         */
        val geoPoint: String
            get() {
                return "$latitude,$longitude"
            }

        /**
         * An absent value counts as inclusive.
         */
        val inclusive: Boolean
            get() {
                return _inclusive ?: true
            }
    }

    data class Label(@SerializedName("desktop")
                     private val _desktop: String? = null,
                     @SerializedName("mobile")
                     private val _mobile: String? = null) : Serializable {

        val desktop: String
            get() = _desktop ?: ""

        val mobile: String
            get() = _mobile ?: ""
    }

    /**
     * One people-count choice; the ListItem and AmountOption members forward to the defaulted
     * getters, so a missing key reads as 0 and missing texts as "".
     */
    data class PeopleOption(@SerializedName("key")
                            private val _key: Int? = null,
                            @SerializedName("value")
                            private val _value: String? = null,
                            @SerializedName("value_label")
                            private val _valueLabel: String? = null,
                            @SerializedName("value_amount")
                            private val _valueAmount: String? = null) : Serializable,
            ListItem<PeopleOption>, AmountOption {

        val key: Int
            get() = _key ?: 0

        val value: String
            get() = _value ?: ""

        val valueLabel: String
            get() = _valueLabel ?: ""

        val valueAmount: String
            get() = _valueAmount ?: ""

        override val keyInt: Int get() = key

        override val valueString: String get() = value

        override val valueLabelString: String get() = valueLabel

        override val valueAmountString: String get() = valueAmount

        /**
         * A list row shows only the value text, with the disclosure icon visible and the icon
         * hidden.
         */
        override fun getLabelOne(): String = value

        override fun getLabelTwo(): String = ""

        override fun getLabelThree(): String = ""

        override fun getDisclosureIconVisibility(): Int  = View.VISIBLE

        override fun getIconResource(): Int = 0

        override fun getIconVisibility() = View.GONE

        /**
         * Hides empty labels, so the empty second and third labels are always GONE.
         */
        override fun getLabelVisibility(label: String) = if (label.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * String key and value pair for a date choice, each defaulting to "".
     */
    data class DateOption(@SerializedName("key")
                          private val _key: String? = null,
                          @SerializedName("value")
                          private val _value: String? = null) : Serializable {

        val key: String
            get() = _key ?: ""

        val value: String
            get() = _value ?: ""
    }
}
