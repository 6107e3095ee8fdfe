/*
 * Models a search bar that Gson fills from JSON: each nullable backing field is read through a
 * getter that substitutes an empty string, zero, an empty list or a blank Label when the field is
 * absent. The user's chosen people count is kept apart from the server's numPeople. update stores
 * that choice, and getSDParameters writes it with fromDate into the params map.
 * shouldUpdateComparedTo checks the people count, then the date, then the location against a newer
 * model. PeopleOption also supplies the labels and visibilities of a list row.
 */
package app.nl.galralix.models.resources.searchbar

import android.text.format.DateUtils
import android.view.View
import app.nl.galralix.Application
import app.nl.galralix.utils.converters.DateConverter
import app.nl.galralix.view.bottomsheet.listener.ListItem
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LMDSearchBar(
        @SerializedName("people_options_title") private val _peopleOptionsTitle: String? = null,
        @SerializedName("num_people") private val _numPeople: Int? = null,
        @SerializedName("date") private val _date: String? = null,
        @SerializedName("date_label") private val _dateLabel: Label? = null,
        @SerializedName("people_label") private val _peopleLabel: Label? = null,
        @SerializedName("people_options") private val _peopleOptions: ArrayList<PeopleOption>? = null,
        @SerializedName("date_options") private val _dateOptions: ArrayList<DateOption>? = null,
        @SerializedName("from_date") private val _fromDate: String? = null,
        @SerializedName("params") private val _params: HashMap<String, String>? = null
): BaseSearchBar(), Serializable {

    override fun getType(): String = SearchBarType.LMD_NEARBY

    val peopleOptionsTitle: String
        get() = if (_peopleOptionsTitle != null) _peopleOptionsTitle else ""

    // The setter stores a value that the getter does not read; the getter always reflects the server value.
    var numPeople: Int = 0
        get() = if (_numPeople != null) _numPeople else 0

    val date: String
        get() = if (_date != null) _date else ""

    private val dateLabel: Label
        get() = if (_dateLabel != null) _dateLabel else Label()

    private val peopleLabel: Label
        get() = if (_peopleLabel != null) _peopleLabel else Label()

    val peopleOptions: ArrayList<PeopleOption>
        get() = if (_peopleOptions != null) _peopleOptions else ArrayList()

    fun getSelectedNumOfPeopleOption(): PeopleOption? {
        // Matches against the server's numPeople, not paramNumPeople, and returns the first option
        // with that key. It returns null when no key matches, and an absent num_people reads as 0.
        peopleOptions.forEach { if (it.key == numPeople) return it }
        return null
    }

    val dateOptions: ArrayList<DateOption>
        get() = if (_dateOptions != null) _dateOptions else ArrayList()

    /**
     * False both when location is null and when it is empty.
     */
    val hasLocation: Boolean
        get() = location?.isNotEmpty() ?: false

    /**
     * Tablets get the desktop text and other devices the mobile text; a missing label gives "".
     */
    val dateLabelText: String
        get() = if (Application.isTablet()) dateLabel.desktop else dateLabel.mobile

    val peopleLabelText: String
        get() = if (Application.isTablet()) peopleLabel.desktop else peopleLabel.mobile

    val fromDate: String?
        get() = _fromDate

    val params: HashMap<String, String>
        get() = if (_params != null) _params else HashMap()

    /**
     * Same lookup as getSelectedNumOfPeopleOption, but for any amount; with duplicate keys the
     * first option wins.
     */
    fun getNumOfPeopleOption(amount: Int): PeopleOption? {
        peopleOptions.forEach { if (it.key == amount) return it }
        return null
    }

    fun update(numPeople: Int) {
        this.paramNumPeople = numPeople
    }

    fun getSDParameters(): HashMap<String, String> {
        // When _params is present this is the model's own map, so the two entries written below
        // stay in it and later calls overwrite them; when _params is absent each call gets a new
        // map.
        val parameters = this.params
        parameters["num_people"] = "${this.paramNumPeople}"
        // Example: after update(4) with no from_date, the map holds num_people "4" and from_date
        // "".
        parameters["from_date"] = if (fromDate != null) fromDate as String else ""
        return parameters
    }

    val dateIsToday: Boolean
        get() {
            // An empty date counts as not today without being parsed.
            if (date.isEmpty()) return false

            val safeDate = DateConverter.toDate(date)
            // DateUtils.isToday compares against the current day in the device's time zone.
            return DateUtils.isToday(safeDate.time)
        }

    /** Detect if search bar should update, compared to a new model. */
    fun shouldUpdateComparedTo(newSearchBar: LMDSearchBar): Boolean {
        // Only update search bar if some attribute has changed.
        if (this.numPeople != newSearchBar.numPeople) {
            // Compares server values only, so a choice made through update does not by itself
            // cause an update.
            return true
        }
        if (this.date != newSearchBar.date) {
            return true
        }
        // Location decides only when the people count and date are both equal.
        return locationDidChangeComparedTo(newSearchBar)
    }

    data class Label(
            @SerializedName("desktop") private val _desktop: String? = null,
            @SerializedName("mobile") private val _mobile: String? = null
    ): Serializable {

        val desktop: String
            get() = if (_desktop != null) _desktop else ""

        val mobile: String
            get() = if (_mobile != null) _mobile else ""

    }

    data class PeopleOption(
            @SerializedName("key") private val _key: Int? = null,
            @SerializedName("value") private val _value: String? = null,
            @SerializedName("value_label") private val _valueLabel: String? = null,
            @SerializedName("value_amount") private val _valueAmount: Int? = null
    ) : Serializable, ListItem<LMDSearchBar.PeopleOption> {

        /**
         * A missing key reads as 0, so it matches a model whose num_people is also missing.
         */
        val key: Int
            get() = if (_key != null) _key else 0

        val value: String
            get() = if (_value != null) _value else ""

        val valueLabel: String
            get() = if (_valueLabel != null) _valueLabel else ""

        val valueAmount: Int
            get() = if (_valueAmount != null) _valueAmount else 0

        // ListItem
        override fun getLabelOne(): String = this.value

        override fun getLabelTwo(): String = ""

        override fun getLabelThree(): String = ""

        override fun getIconResource(): Int = 0

        /**
         * Empty labels are hidden, so the blank second and third labels never show.
         */
        override fun getLabelVisibility(label: String): Int =
                if (label.isEmpty()) View.GONE else View.VISIBLE

        override fun getIconVisibility(): Int =
                View.GONE

        override fun getDisclosureIconVisibility(): Int =
                View.VISIBLE
    }

    data class DateOption(
            @SerializedName("key") private val _key : String? = null,
            @SerializedName("value") private val _value : String? = null
    ): Serializable {

        val key: String
            get() = if (_key != null) _key else ""

        val value: String
            get() = if (_value != null) _value else ""

    }

    // The user's choice; until update sets it, it reads as the server value.
    private var _paramNumPeople: Int? = null
    /**
     * Example: with server num_people 2 this reads 2; after update(5) it reads 5 while numPeople
     * stays 2.
     */
    var paramNumPeople: Int
        get() = _paramNumPeople ?: numPeople
        set(value) { _paramNumPeople = value }

}
