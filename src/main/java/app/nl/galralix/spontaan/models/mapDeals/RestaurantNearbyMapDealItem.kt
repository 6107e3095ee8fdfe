/*
 * Models one nearby restaurant deal for the map and the drawer list. Gson fills it from JSON, and
 * getters expose values from the nested Price, LastMinuteDineLocation and DealItemReview objects.
 * Availability arrives as a map from a date key to a map of time entries. Helper methods flatten
 * that map per date, pick the times for a chosen date, and build seven day-filter entries that
 * start today. Tags drive the new-today and has-availability flags. isForSale, viewType and
 * datesAvailable are publicly writable, unlike the JSON-backed fields.
 */
package app.nl.galralix.spontaan.models.mapDeals

import app.nl.galralix.R
import app.nl.galralix.features.restaurant.extension.toTimesList
import app.nl.galralix.models.resources.AvailabilityFilterResource
import app.nl.galralix.models.resources.BaseResource
import app.nl.galralix.models.resources.DealBaseResource
import app.nl.galralix.models.resources.Pill
import app.nl.galralix.models.resources.availability.Availability
import app.nl.galralix.models.resources.planning.tag.Tag
import app.nl.galralix.spontaan.enums.DrawerListMapDealViewType
import app.nl.galralix.spontaan.models.LastMinuteDineLocation
import app.nl.galralix.spontaan.models.Price
import app.nl.galralix.utils.Utils

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Calendar
import java.util.Date

open class RestaurantNearbyMapDealItem : BaseResource(), DealBaseResource, Serializable {

  @SerializedName("distance")
  var distance: Int = 0
    private set

  @SerializedName("max_people")
  var max_people: Int = 0
    private set

  @SerializedName("title")
  val title: String = ""

  @SerializedName("company")
  val companyName: String = ""

  @SerializedName("image")
  private val image: String = ""

  @SerializedName("price")
  private val price = Price()

  /**
   * getLatitude, getLongitude, getCityName and getTravelDistance all read through this object, and
   * so get its null-to-default getters.
   */
  @SerializedName("geo")
  private var lastMinuteDineLocation = LastMinuteDineLocation()

  @SerializedName("review")
  private val reviewStats = DealItemReview()

  @SerializedName("tags")
  private val tags: ArrayList<Tag> = ArrayList()

  @SerializedName("pills")
  private val pills: ArrayList<Pill> = ArrayList()

  @SerializedName("slug")
  val slug: String = ""

  @SerializedName("multiSlug")
  val multiSlug: String = ""

  @SerializedName("companySlug")
  val companySlug: String = ""

  /**
   * The outer key is a date string that is compared with targetDate and with the seven-day keys.
   * Both levels are LinkedHashMaps, so dates and times keep the order in which they were inserted.
   */
  @SerializedName("availability")
  private val availability: LinkedHashMap<String, LinkedHashMap<String, Availability>> = LinkedHashMap()

  var isForSale = true

  /*
  Drawerlist helpers
   */
  var viewType =
    DrawerListMapDealViewType.ITEM

  var datesAvailable: ArrayList<LmdAvailableDate> = arrayListOf()

  /*
  Formatter helpers
   */
  private val currentPrice: Double
    get() = price.current

  private val originalPrice: Double
    get() = price.original

  private val discount: Float
    get() = price.discount

  fun hasForceDiscount(): Boolean {
    return price.forceDiscount
  }

  fun getDiscountLabel(): String {
    return price.discountLabel
  }

  fun getLatitude(): Double {
    return lastMinuteDineLocation.lat
  }

  fun getLongitude(): Double {
    return lastMinuteDineLocation.lng
  }

  fun getCityName(): String {
    return lastMinuteDineLocation.city
  }

  fun getTravelDistance(): LmdDealTravelDistance {
    return lastMinuteDineLocation.travelDistance
  }

  /* Review stats */
  fun getReviewStats(): DealItemReview {
    return reviewStats
  }

  fun getTags(): ArrayList<Tag> {
    return tags
  }

  fun isNewToday(): Boolean {
    // Membership uses Tag.equals, so the result depends on how Tag compares a tag built from only
    // this name.
    return tags.contains(Tag("new_today"))
  }

  fun getPills(): ArrayList<Pill> {
    return pills
  }

  fun hasAvailability(): Boolean {
    return tags.contains(Tag("has_availability"))
  }

  fun getAvailability(): LinkedHashMap<String, LinkedHashMap<String, Availability>> {
    return availability
  }

  fun getAvailableDateAndTimes(): HashMap<String, ArrayList<Availability>> {
    // A HashMap does not keep the date order of availability. Each date's inner map becomes a list
    // through toTimesList, and an empty availability gives an empty map.
    val availableDatesWithAvailableTimes: HashMap<String, ArrayList<Availability>> = HashMap()
    if (availability.isNotEmpty()) {
      for ((key, value) in availability) {
        availableDatesWithAvailableTimes[key] = value.toTimesList()
      }
    }
    return availableDatesWithAvailableTimes
  }

  fun getAvailableTime(targetDate: String, timeIndex: Int): Availability {
    // Throws IndexOutOfBoundsException when timeIndex falls outside the list from
    // getAvailableTimes, including when an empty targetDate makes that list empty.
    return getAvailableTimes(targetDate)[timeIndex]
  }

  /**
   * Returns available times for a date. If no date is known or date is unavailable
   * return all availabilities.
   */
  fun getAvailableTimes(targetDate: String): ArrayList<Availability> {
    val availablesTime: ArrayList<Availability> = ArrayList()

    // An empty targetDate or an empty availability map returns an empty list.
    if (availability.isNotEmpty() && targetDate != "") {
      // For a known date, only that date's times are returned, in insertion order. For an unknown
      // date, every time of every date is concatenated: date A with 2 times and date B with 3
      // gives 5 entries.
      if (isTargetDateAvailable(targetDate)) {
        for ((key, value) in availability) {
          if (key == targetDate) {
            for ((_, value) in value) {
              availablesTime.add(value)
            }
          }
        }
      } else {
        for ((_, value) in availability) {
          for ((_, time) in value) {
            availablesTime.add(time)
          }
        }
      }
    }
    return availablesTime
  }

  fun isTargetDateAvailable(targetDate: String): Boolean {
    // This uses the same guard as getAvailableTimes, so an empty date or an empty map counts as
    // unavailable.
    return if (availability.isNullOrEmpty() || targetDate == "") {
      false
    } else {
      availability.containsKey(targetDate)
    }
  }

  /**
   * Returns midnight of today and of the six following days in the default time zone. Called on a
   * Tuesday, it yields Tuesday through the next Monday, each at 00:00.
   */
  private fun getNextSevenDays(): ArrayList<Date> {
    val nextSevenDays = ArrayList<Date>()
    val date = Calendar.getInstance()
    date[Calendar.HOUR_OF_DAY] = 0
    date[Calendar.MINUTE] = 0
    date[Calendar.SECOND] = 0
    date[Calendar.MILLISECOND] = 0
    for (i in 0..6) {
      nextSevenDays.add(date.time)
      // Calendar.add rolls over month and year ends, so the seven dates stay consecutive.
      date.add(Calendar.DATE, 1)
    }
    return nextSevenDays
  }

  /**
   * Builds one AvailabilityFilterResource for each day of the coming week, with today first.
   */
  fun getAvailabilityDaysData(): ArrayList<AvailabilityFilterResource> {
    val availabilities = getAvailableDateAndTimes()
    val nextSevenDaysForGivenFormat = Utils.convertToStringFormat(getNextSevenDays())
    val nextSevenDaysResources = ArrayList<AvailabilityFilterResource>()
    for (dayShort in nextSevenDaysForGivenFormat) {
      // A day counts as available only if its formatted key from Utils.convertToStringFormat
      // exactly matches a date key in availability.
      val isDayAvailableWithTimes = availabilities.containsKey(dayShort)
      // Only available days get a long label; unavailable days pass null.
      val dayLong = if (isDayAvailableWithTimes) {
        Utils.convertStringToDayFormat(dayShort)
      } else null
      val day = Utils.convertToShortDayFormat(dayShort)
      // Available days get the blue icon and the others the white one, and the same availability
      // flag fills both boolean constructor arguments.
      val rightDrawable =
        if (isDayAvailableWithTimes) R.drawable.ic_date_range_blue_24dp else R.drawable.ic_date_range_white_24dp
      nextSevenDaysResources.add(
        AvailabilityFilterResource(
          day,
          rightDrawable,
          isDayAvailableWithTimes,
          isDayAvailableWithTimes,
          dayShort,
          dayLong
        )
      )
    }
    return nextSevenDaysResources
  }
}
