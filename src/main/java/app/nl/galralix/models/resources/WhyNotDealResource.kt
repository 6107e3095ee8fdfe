/*
 * Models one deal entry that Gson fills from JSON. Each field lands in a nullable private backing
 * value named by its serialized key, and a public getter swaps null for an empty string, false,
 * zero or a freshly built default object. Callers read only the getters, so null reaches them only
 * through travelDistance and templateUrls. The nested review, discount and location types follow
 * the same pattern. The ItemDealResource members are served from these getters, including pills
 * rebuilt from the availability badges.
 */
package app.nl.galralix.models.resources

import app.nl.galralix.models.resources.planning.Prices
import app.nl.galralix.models.resources.planning.tag.Tag
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The getter fallbacks apply whether a key is missing from the JSON or sent as an explicit null,
 * because each getter checks the backing value at read time.
 */
open class WhyNotDealResource (
    @SerializedName("unique")
    private val _unique: String? = null,
    @SerializedName("title")
    private val _title: String? = null,
    @SerializedName("multi_tab_name")
    private val _multiTabName: String? = null,
    @SerializedName("stats")
    private val _stats: DealStats? = null,
    @SerializedName("discount")
    private val _discount: Discount? = null,
    @SerializedName("prices")
    private val _prices: Prices? = null,
    @SerializedName("company_name")
    private val _companyName: String? = null,
    @SerializedName("availability_badges")
    private val _availabilityBadges: ArrayList<app.nl.galralix.features.restaurant.model.Pill>? = null,
    @SerializedName("sold_out")
    private val _soldOut: Boolean? = false,
    @SerializedName("travel_distance")
    private val _travelDistance: TravelDistanceResource? = null,
    @SerializedName("campaign_unique")
    private val _campaignUnique: String? = null,
    @SerializedName("location")
    private val _location: Location? = null,
    @SerializedName("featured_image")
    private val _featuredImage: String? = null,
    @SerializedName("name")
    private val _name: String? = null,
    @SerializedName("amount_sold_label")
    private val _amountSoldLabel: String? = null,
    @SerializedName("deal_unique")
    private val _deal_unique: String? = null,
    @SerializedName("new_today")
    private val _newToday: Boolean? = false,
    @SerializedName("favorite_button_visible")
    private val _favoriteButtonVisible: Boolean? = false,
    @SerializedName("tag_cloud")
    private val _tagCloud: ArrayList<Tag>? = null,
    @SerializedName("review_summary")
    private val _reviewSummary: ReviewSummary? = null,
    @SerializedName("marker_key")
    private val _markerKey: String? = null,
    @SerializedName("is_purchasable")
    private val _isPurchasable: Boolean? = null,
    @SerializedName("template_urls")
    private val _templateUrls: NearbyDealItemResource.TemplateURLs? = null,
    @SerializedName("alert")
    private val _alert: Alert? = null,
    @SerializedName("group_id")
    private val _groupId: String? = null
): Serializable, ItemDealResource<WhyNotDealResource> {

    // Matches tag names exactly and case-sensitively against "day_full"; a missing tag_cloud
    // yields an empty list, so the result is false.
    fun isDayFull(): Boolean{
        return tagCloud.any { it.name == "day_full" }
    }

    val unique: String
        get() = _unique ?: ""

    // When discount is absent, every read constructs a new Discount, so two reads give equal but
    // distinct instances; the other object-typed getters behave the same way.
    val discount: Discount
        get() = _discount ?: Discount()

    val groupId: String
        get() = _groupId ?: ""

    val prices: Prices
        get() = _prices ?: Prices()

    val companyName: String
        get() = _companyName ?: ""

    val soldOut: Boolean
        get() = _soldOut ?: false

    // A missing sold_out counts as not sold out, so such a deal reads as for sale.
    val isForSale: Boolean
        get() = !soldOut

    // Unlike most getters this keeps null, so callers must handle a missing travel distance
    // themselves.
    val travelDistance: TravelDistanceResource?
        get() = _travelDistance

    val campaignUnique: String
        get() = _campaignUnique ?: ""

    val location: Location
        get() = _location ?: Location()

    val featuredImage: String
        get() = _featuredImage ?: ""

    val name: String
        get() = _name ?: ""

    val amountSoldLabel: String
        get() = _amountSoldLabel ?: ""

    val dealUnique: String
        get() = _deal_unique ?: ""

    val newToday: Boolean
        get() = _newToday ?: false

    val favoriteButtonVisible: Boolean
        get() = _favoriteButtonVisible ?: false

    // When present, the deserialized list itself is returned, so changes to it show up in later
    // reads; when absent, each read returns a new empty list and changes are lost.
    val tagCloud: ArrayList<Tag>
        get() = _tagCloud ?: ArrayList()

    val reviewSummary: ReviewSummary
        get() = _reviewSummary ?: ReviewSummary()

    val markerKey: String
        get() = _markerKey ?: ""

    val templateUrls: NearbyDealItemResource.TemplateURLs?
        get() = _templateUrls

    val stats: DealStats
        get() = _stats ?: DealStats()

    val alert: Alert
        get() = _alert ?: Alert()

    override val title: String
        get() = _title ?: ""

    // A missing is_purchasable reads as false, so purchasability must be sent explicitly.
    override val isPurchasable: Boolean
        get() = _isPurchasable ?: false

    // Converts whatever stats.discount holds to text; with no stats it reads from a default
    // DealStats.
    override val statsDiscount: String
        get() = stats.discount.toString()

    override val statsSales: String
        get() = stats.sales.toString()

    // Maps the restaurant availability badges onto the generic pill model
    override val pills: ArrayList<Pill>
        get() {
            // A new list is built on every read, one pill per badge in badge order; with no
            // availability_badges it stays empty.
            val pills = ArrayList<Pill>()
            _availabilityBadges?.forEach {
                pills.add(
                    Pill(it.icon, PillLabel(it.label, it.colorResponse), it.backgroundColorResponse))
            }
            return pills
        }

    override val itemAlert: Alert
        get() = alert


    data class ReviewSummary(
        @SerializedName("review_rating")
        private val _reviewRating: ReviewRating? = null,
        @SerializedName("amount_of_reviews")
        private val _amountOfReviews: String? = null,
        @SerializedName("stars")
        private val _stars: String? = null
    ){
        val reviewRating: ReviewRating
            get() = _reviewRating ?: ReviewRating()

        val amountOfReviews: String
            get() = _amountOfReviews ?: ""

        val stars: String
            get() = _stars ?: ""

        /**
         * Checks only that the review_rating object exists, since ReviewRating.value never returns
         * null; a rating without a value is therefore shown and reads as 0.0.
         */
        val shouldShowReview: Boolean
            get() = _reviewRating?.value != null

        data class ReviewRating(
            @SerializedName("value")
            private val _value: Double? = null,
            @SerializedName("label")
            private val _label: String? = null
        ){
            val value: Double
                get() = _value ?: 0.0

            val label: String
                get() = _label ?: ""
        }
    }

    data class Discount(
        @SerializedName("value")
        private val _value: Float? = null,
        @SerializedName("label")
        private val _label: String? = null
    ){
        val value: Float
            get() = _value ?: 0F

        /**
         * Ignores label and truncates toward zero, so a value of 24.9 gives "24%" and a missing
         * value gives "0%".
         */
        val formattedLabel: String
            get() = "${value.toInt()}%"

        val label: String
            get() = _label ?: ""
    }

    data class Location(
        @SerializedName("address")
        private val _address: Address? = null,
        @SerializedName("geo_point")
        private val _geoPoint: GeoPoint? = null
    ){
        val address: Address
            get() = _address ?: Address()

        val geoPoint: GeoPoint
            get() = _geoPoint ?: GeoPoint()

        /**
         * Missing coordinates fall back to 0.0, so an absent point reads as latitude 0.0 and
         * longitude 0.0, the same as a real point at those coordinates.
         */
        data class GeoPoint(
            @SerializedName("latitude")
            private val _latitude: Double? = null,
            @SerializedName("longitude")
            private val _longitude: Double? = null
        ){
            val latitude: Double
                get() = _latitude ?: 0.0

            val longitude: Double
                get() = _longitude ?: 0.0
        }

        data class Address(
            @SerializedName("city")
            private val _city: String? = null
        ){
            /**
             * A missing address or city reads as an empty string, not null.
             */
            val city: String
                get() = _city ?:  ""
        }
    }
}
