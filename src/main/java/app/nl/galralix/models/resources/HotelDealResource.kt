/*
 * Holds one hotel deal read from JSON by Gson, with each field matched to its JSON key through
 * @SerializedName. Every stored field is private and nullable, so a missing key or a JSON null is
 * accepted. Public getters turn null into an empty string, false, zero or a new default object;
 * only travelDistance, templateUrls and priceString can still return null. The overrides serve the
 * ItemDealResource interface, and most of them read from the nested prices and stats objects. The
 * nested classes follow the same pattern, except Prices, whose fields are public and nullable.
 */
package app.nl.galralix.models.resources

import android.text.Spanned
import app.nl.galralix.calendar.Price
import app.nl.galralix.models.resources.planning.tag.Tag
import com.google.gson.annotations.SerializedName

/**
 * Callers should read through the public getters below, since any backing field may be null after
 * parsing.
 */
data class HotelDealResource(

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

    @SerializedName("price")
    private val _price: Price? = null,

    @SerializedName("from_price")
    private val _fromPrice: Price? = null,

    @SerializedName("company_name")
    private val _companyName: String? = null,

    @SerializedName("pills")
    private val _pills: ArrayList<Pill>? = null,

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

    @SerializedName("alerts")
    private val _alerts: Alerts? = null

) : ItemDealResource<HotelDealResource> {

    // Fallbacks are built on each access, so with a missing discount every call returns a new
    // Discount() whose value is 0f. Compare such results with equals, not by identity.
    val unique: String get() = _unique ?: ""
    override val isPurchasable: Boolean get() = _isPurchasable ?: false
    val discount: Discount get() = _discount ?: Discount()
    val prices: Prices get() = _prices ?: Prices()
    val price: Price get() = _price ?: Price()
    val fromPrice: Price get() = _fromPrice ?: Price()
    val companyName: String get() = _companyName ?: ""
    override val pills: ArrayList<Pill> get() = _pills ?: arrayListOf()
    val soldOut: Boolean get() = _soldOut ?: false
    // Left nullable on purpose with no fallback, so callers must handle a deal that has no travel
    // distance.
    val travelDistance: TravelDistanceResource? get() = _travelDistance
    val campaignUnique: String get() = _campaignUnique ?: ""
    val location: Location get() = _location ?: Location()
    val featuredImage: String get() = _featuredImage ?: ""
    val name: String get() = _name ?: ""
    val amountSoldLabel: String get() = _amountSoldLabel ?: ""
    val dealUnique: String get() = _deal_unique ?: ""
    val newToday: Boolean get() = _newToday ?: false
    val favoriteButtonVisible: Boolean get() = _favoriteButtonVisible ?: false
    val tagCloud: ArrayList<Tag> get() = _tagCloud ?: arrayListOf()
    val reviewSummary: ReviewSummary get() = _reviewSummary ?: ReviewSummary()
    val markerKey: String get() = _markerKey ?: ""
    // The inferred type is the nullable NearbyDealItemResource.TemplateURLs?, passed through
    // unchanged.
    val templateUrls get() = _templateUrls
    val stats: DealStats get() = _stats ?: DealStats()
    val multiTabName: String get() = _multiTabName ?: ""
    // This is the non-null form of the "alerts" key; the alerts override below delegates to it.
    val alert: Alerts get() = _alerts ?: Alerts()
    override val title: String
        get() = _title ?: ""

    override val alerts: Alerts
        get() = alert

    // Reads the nested prices object, not the top-level price field. A null at any step of the
    // safe-call chain gives an empty string.
    override val formattedPrice: String
        get() =  prices.price?.priceString?.toString() ?: ""

    // Keeps the Spanned formatting of the nested price and returns null when any step of the chain
    // is null.
    val priceString: Spanned?
        get() =  prices.price?.formattedPrice

    // Taken from prices.fromPrice, so it can differ from the top-level fromPrice getter.
    override val originalPrice: String
        get() = prices.fromPrice?.priceString?.toString() ?: ""

    // Converted with toString, so the text is whatever that value's toString produces.
    override val statsDiscount
        get() = stats.discount.toString()

    override val statsSales
        get() = stats.sales.toString()

    // Unlike the other classes, these fields are public and nullable while defaulting to non-null
    // values, so callers still use safe calls.
    data class Prices(
        @SerializedName("price")
        val price: Price? = Price(),

        @SerializedName("from_price")
        val fromPrice: Price? = Price(),

        @SerializedName("price_label")
        val priceLabel: String? = "",

        @SerializedName("discount_label")
        val discountLabel: String? = ""
    )

    data class Discount(
        @SerializedName("value")
        private val _value: Float? = null
    ) {
        // An absent discount value reads as 0f, the same as a real zero discount.
        val value: Float get() = _value ?: 0f
    }

    data class Location(
        @SerializedName("address")
        private val _address: Address? = null,

        @SerializedName("geo_point")
        private val _geoPoint: GeoPoint? = null
    ) {
        val address: Address get() = _address ?: Address()
        /**
         * An absent geo point yields a GeoPoint whose coordinates are both 0.0.
         */
        val geoPoint: GeoPoint get() = _geoPoint ?: GeoPoint()

        data class Address(
            @SerializedName("city")
            private val _city: String? = null
        ) {
            val city: String get() = _city ?: ""
        }

        data class GeoPoint(
            @SerializedName("latitude")
            private val _latitude: Double? = null,

            @SerializedName("longitude")
            private val _longitude: Double? = null
        ) {
            /**
             * A missing latitude or longitude becomes 0.0. A deal with no coordinates therefore
             * reports the valid point (0.0, 0.0) and cannot be told apart from it by value alone.
             */
            val latitude: Double get() = _latitude ?: 0.0
            val longitude: Double get() = _longitude ?: 0.0
        }
    }

    data class ReviewSummary(
        @SerializedName("review_rating")
        private val _reviewRating: ReviewRating? = null
    ) {
        /**
         * A missing rating gives a ReviewRating whose value is 0.0.
         */
        val reviewRating: ReviewRating get() = _reviewRating ?: ReviewRating()

        data class ReviewRating(
            @SerializedName("value")
            private val _value: Double? = null
        ) {
            // An absent rating reads as 0.0 and looks the same as a genuine zero rating.
            val value: Double get() = _value ?: 0.0
        }
    }
}
