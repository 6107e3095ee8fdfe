/*
 * Holds one nearby deal as Gson fills it from the JSON keys named in @SerializedName. It also
 * carries viewType and datesAvailable, so the same class can stand in for header rows of the
 * drawer list. The price and geo objects stay private and are reached through getters, several of
 * which format amounts with CurrencyFormatter. Availability maps a date string to a map of time
 * entries. The availability methods read it to list the times for a date and to build
 * AvailabilityFilterResource chips for today and the following six days, matching its keys against
 * dates formatted by Utils.
 */
package app.nl.galralix.spontaan.models.mapDeals

import android.text.Spanned

import app.nl.galralix.R
import app.nl.galralix.models.resources.AvailabilityFilterResource
import app.nl.galralix.models.resources.BaseResource
import app.nl.galralix.models.resources.DealBaseResource
import app.nl.galralix.models.resources.Pill
import app.nl.galralix.models.resources.availability.Availability
import app.nl.galralix.models.resources.planning.tag.Tag
import app.nl.galralix.services.rest.service.RestService
import app.nl.galralix.spontaan.enums.DrawerListMapDealViewType
import app.nl.galralix.spontaan.extensions.toTimesList
import app.nl.galralix.spontaan.models.LastMinuteDineLocation
import app.nl.galralix.spontaan.models.Price
import app.nl.galralix.utils.Utils
import app.nl.galralix.utils.currencyformatter.CurrencyFormatter

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Calendar
import java.util.Date

class LmdNearbyMapDealItem : BaseResource(), DealBaseResource, Serializable {

    /**
     * The setter is private, so outside code cannot change it; Gson writes the backing field
     * directly by reflection.
     */
    @SerializedName("distance")
    var distance: Int = 0
        private set

    @SerializedName("max_people")
    var max_people: Int = 0
        private set

    /**
     * Declared val with a default, but Gson assigns the field by reflection, so a parsed value
     * replaces the empty string.
     */
    @SerializedName("title")
    val title: String = ""

    @SerializedName("company")
    val companyName: String = ""

    @SerializedName("image")
    val image: String = ""

    @SerializedName("price")
    private val price: Price = Price()

    @SerializedName("geo")
    private var lastMinuteDineLocation: LastMinuteDineLocation = LastMinuteDineLocation()

    @SerializedName("review")
    val reviewStats: DealItemReview = DealItemReview()

    @SerializedName("tags")
    val tags: ArrayList<Tag> = ArrayList()

    @SerializedName("pills")
    val pills: ArrayList<Pill> = ArrayList()

    @SerializedName("slug")
    val slug: String = ""

    @SerializedName("multiSlug")
    val multiSlug: String = ""

    @SerializedName("companySlug")
    val companySlug: String = ""

    /**
     * The outer keys are date strings that the filter methods compare with Utils-formatted dates.
     * Each inner map holds the time entries for that date and is iterated in insertion order.
     */
    @SerializedName("availability")
    val availability: LinkedHashMap<String, LinkedHashMap<String, Availability>> = LinkedHashMap()

    var isForSale: Boolean = true

    // Used by the drawer list that has different view types
    // Initial value is an Item
    var viewType: DrawerListMapDealViewType = DrawerListMapDealViewType.ITEM

    /**
     * Set by getHeaderList on AVAILABLE_DATES header rows.
     */
    var datesAvailable: ArrayList<LmdAvailableDate> = ArrayList()


    private val currentPrice: Double
        get() = price.current

    private val originalPrice: Double
        get() = price.original

    private val discount: Float
        get() = price.discount

    fun hasForceDiscount(): Boolean {
        return price.forceDiscount
    }

    val discountLabel: String
        get() = price.discountLabel

    val latitude: Double
        get() = lastMinuteDineLocation.lat

    val longitude: Double
        get() = lastMinuteDineLocation.lng

    val cityName: String
        get() = lastMinuteDineLocation.city

    val travelDistance: LmdDealTravelDistance
        get() = lastMinuteDineLocation.travelDistance

    /**
     * Relies on Tag equality with a Tag built from just this name. The same holds for
     * hasAvailability.
     */
    fun isNewToday(): Boolean {
        return this.tags.contains(Tag("new_today"))
    }

    fun hasAvailability(): Boolean {
        return this.tags.contains(Tag("has_availability"))
    }

    /**
     * Built from the original price, not the current one.
     */
    val superPrice: String
        get() = if (price == null)
            ""
        else
            CurrencyFormatter.getSuperPrice(originalPrice)

    val soldLabel: String
        get() = price.soldLabel

    fun getPrice(): Spanned {
        return CurrencyFormatter.formatInHtml(currentPrice)
    }

    val originalPrice_2: Spanned
        get() = CurrencyFormatter.format(originalPrice)

    val discountFormat: String
        get() {
            // Example: a discount of 25.6 gives "26%". Zero gives an empty string, so no label is
            // shown.
            if (discount == 0f) return ""
            return String.format("%.0f%%", discount)
        }

    /**
     * Joins the CDN base URL and the image path with no separator added between them.
     */
    val imageURL: String
        get() = String.format("%s%s", RestService.getCDN_BASE_URL(), image)

    val subPrice: Spanned
        get() = CurrencyFormatter.formatOnlyDecimal(currentPrice)

    val priceInHtml: Spanned
        get() = CurrencyFormatter.formatInHtml(currentPrice)

    val originalPriceInHtml: Spanned
        get() = CurrencyFormatter.formatInHtml(originalPrice)

    /**
     * Date keys are copied as they are, and each inner map becomes the list of its values. The
     * returned HashMap does not keep the order of the dates.
     */
    fun getAvailableDateAndTimes(): HashMap<String, ArrayList<Availability>> {
        val availableDateAndTimes = HashMap<String, ArrayList<Availability>>()

        if (availability.isEmpty()) {
            return availableDateAndTimes
        }

        for ((dateKey, timeForDate) in availability) {
            availableDateAndTimes[dateKey] = timeForDate.toTimesList()
        }

        return availableDateAndTimes
    }

    /**
     * timeIndex indexes the list from getAvailableTimes, which may be the combined list of every
     * date. An index outside that list makes the ArrayList access throw.
     */
    fun getAvailableTime(targetDate: String, timeIndex: Int): Availability {
        return getAvailableTimes(targetDate)[timeIndex]
    }

    fun getAvailableTimes(targetDate: String): ArrayList<Availability> {
        val availableTimes = ArrayList<Availability>()

        if (availability.isEmpty() || targetDate == "") {
            return availableTimes
        }

        // Example: with {"d1":{a,b},"d2":{c}}, the target "d2" gives [c], while an unknown target
        // gives [a,b,c], the times of every date in map order.
        if (isTargetDateAvailable(targetDate)) {
            for ((dateKey, timeForDate) in availability) {
                if (dateKey == targetDate) {
                    for ((_, time) in timeForDate) {
                        availableTimes.add(time)
                    }
                }
            }
        } else {
            for ((_, timeForDate) in availability) {
                for ((_, time) in timeForDate) {
                    availableTimes.add(time)
                }
            }
        }

        return availableTimes
    }

    // Checks if the target date exists in the availability
    fun isTargetDateAvailable(targetDate: String): Boolean {
        // An empty target string always counts as unavailable, even if the map has such a key.
        return if (availability.isEmpty() || targetDate == "") { // when no reservation dates
            false
        } else availability.containsKey(targetDate)

    }

    /**
     * Returns seven Dates at midnight, today plus the next six days, using the default time zone
     * of Calendar.getInstance.
     */
    private fun getNextSevenDays(): ArrayList<Date> {
        var i = 0
        val dates = ArrayList<Date>()
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        while (i <= 6) {
            dates.add(calendar.time)
            calendar.add(Calendar.DATE, 1)
            i++
        }
        return dates
    }

    /**
     * Same result as containsKey: true only for an exact key match, and false on an empty map.
     */
    fun isOpenOnDate(selectedDateString: String): Boolean {
        var isOpen = false
        for ((key) in availability) {
            if (selectedDateString == key) {
                isOpen = true
            }
        }

        return isOpen
    }

    fun getAvailabilityDaysData(): ArrayList<AvailabilityFilterResource> {
        // This local shadows the availability field and holds the converted HashMap. Only its keys
        // are used.
        val availability = getAvailableDateAndTimes()
        val formatDates = Utils.convertToStringFormat(getNextSevenDays())
        val data = ArrayList<AvailabilityFilterResource>()
        for (formatDate in formatDates) {
            // A day that has an entry gets the blue icon and is active, selected and given a date.
            // Other days get the white icon, are inactive and unselected, and have no date. Both
            // kinds keep selectedDate.
            if (availability.containsKey(formatDate)) {
                data.add(
                    AvailabilityFilterResource(
                        text = Utils.convertToShortDayFormat(formatDate),
                        icon = R.drawable.ic_date_range_blue_24dp,
                        isActive = true,
                        isSelected = true,
                        date = Utils.convertStringToDayFormat(formatDate),
                        selectedDate = formatDate
                    )
                )
            } else {
                data.add(
                    AvailabilityFilterResource(
                        text = Utils.convertToShortDayFormat(formatDate),
                        icon = R.drawable.ic_date_range_white_24dp,
                        isActive = false,
                        isSelected = false,
                        date = null,
                        selectedDate = formatDate
                    )
                )
            }
        }
        return data
    }

    fun getAvailabilityDaysData(amount: Int, selectedDateString: String): ArrayList<AvailabilityFilterResource> {
        if (availability == null) {
            return ArrayList()
        }
        val formatDates = Utils.convertToStringFormat(this.getNextSevenDays())
        val data = ArrayList<AvailabilityFilterResource>()
        for (formatDate in formatDates) {
            // Only the day equal to selectedDateString is selected, whether or not it has
            // availability. Both branches use the blue icon and set a date. Only isActive differs
            // between them, and selectedDate is not set.
            val isSelected = formatDate == selectedDateString
            if (availability.containsKey(formatDate)) {
                data.add(
                    AvailabilityFilterResource(
                        text = Utils.convertToShortDayFormat(formatDate),
                        icon = R.drawable.ic_date_range_blue_24dp,
                        isActive = true,
                        isSelected = isSelected,
                        date = Utils.convertStringToDayFormat(formatDate)
                    )
                )
            } else {
                data.add(
                    AvailabilityFilterResource(
                        text = Utils.convertToShortDayFormat(formatDate),
                        icon = R.drawable.ic_date_range_blue_24dp,
                        isActive = false,
                        isSelected = isSelected,
                        date = Utils.convertStringToDayFormat(formatDate)
                    )
                )
            }
        }
        return data
    }

    /**
     *
     * This would return active filter data for the date selected.
     * @param dateString String
     * @param amount Integer
     * @return ArrayList<AvailabilityFilterResource>
     */
    fun getAvailabilityTimeData(dateString: String, amount: Int): ArrayList<AvailabilityFilterResource> {
        // A date without an entry returns an empty list.
        if (availability == null || !availability.containsKey(dateString)) {
            return ArrayList()
        }

        if (availability[dateString] !is Map<*, *>) {
            return ArrayList()
        }

        // Builds one chip per time entry, in map order, labelled with the entry's label. Every
        // chip is active and unselected.
        val availabilitiesMap: Map<String, Availability> = availability[dateString] as Map<String, Availability>
        val data = ArrayList<AvailabilityFilterResource>()
        for ((_, item) in availabilitiesMap) {
            data.add(
                AvailabilityFilterResource(
                    text = item.label,
                    icon = R.drawable.ic_access_time_white_24dp,
                    isActive = true,
                    isSelected = false,
                    date = null
                )
            )
        }
        return data
    }
}
