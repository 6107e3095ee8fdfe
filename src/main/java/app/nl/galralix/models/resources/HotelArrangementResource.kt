/*
 * Models a hotel arrangement deal decoded by Gson from JSON. Each JSON key lands in a private
 * nullable backing field, and most public getters swap a missing value for an empty string, false,
 * 0, an empty list or a newly built default object. The overridden members supply ItemDealResource
 * with price text, purchasability, stats text, pills and alerts. The nested Location,
 * ReviewSummary and Discount types use the same backing-field pattern. No getter caches its
 * result, so each read of an absent field builds a fresh default.
 */
package app.nl.galralix.models.resources

import android.text.Spanned

import app.nl.galralix.calendar.Price
import app.nl.galralix.models.resources.planning.tag.Tag

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Every constructor parameter has a default, but a key sent as JSON null still leaves its field
 * null, so the getters apply their fallbacks on every read.
 */
data class HotelArrangementResource(
    @SerializedName("unique") private val _unique: String? = null,
    @SerializedName("title") private val _title: String? = null,
    @SerializedName("multi_tab_name") private val _multiTabName: String? = null,
    @SerializedName("stats") private val _stats: DealStats? = null,
    @SerializedName("discount") private val _discount: Discount? = null,
    @SerializedName("prices") private val _prices: Prices? = null,
    @SerializedName("price") private val _price: Price? = null,
    @SerializedName("from_price") private val _fromPrice: Price? = null,
    @SerializedName("company_name") private val _companyName: String? = null,
    @SerializedName("pills") private val _pills: ArrayList<Pill>? = null,
    @SerializedName("sold_out") private val _soldOut: Boolean? = false,
    @SerializedName("travel_distance") private val _travelDistance: TravelDistanceResource? = null,
    @SerializedName("campaign_unique") private val _campaignUnique: String? = null,
    @SerializedName("location") private val _location: Location? = null,
    @SerializedName("featured_image") private val _featuredImage: String? = null,
    @SerializedName("name") private val _name: String? = null,
    @SerializedName("amount_sold_label") private val _amountSoldLabel: String? = null,
    @SerializedName("deal_unique") private val _deal_unique: String? = null,
    @SerializedName("new_today") private val _newToday: Boolean? = false,
    @SerializedName("favorite_button_visible") private val _favoriteButtonVisible: Boolean? = false,
    @SerializedName("tag_cloud") private val _tagCloud: ArrayList<Tag>? = null,
    @SerializedName("review_summary") private val _reviewSummary: ReviewSummary? = null,
    @SerializedName("marker_key") private val _markerKey: String? = null,
    @SerializedName("is_purchasable") private val _isPurchasable: Boolean? = null,
    @SerializedName("template_urls") private val _templateUrls: NearbyDealItemResource.TemplateURLs? = null,
    @SerializedName("alerts") private val _alerts: Alerts? = null
) : ItemDealResource<HotelArrangementResource> {

    // The defaults here are non-null, but JSON can still set any of these four fields to null, so
    // callers reach price and fromPrice through safe calls.
    data class Prices(
        @SerializedName("price") val price: Price? = Price(),
        @SerializedName("from_price") val fromPrice: Price? = Price(),
        @SerializedName("price_label") val priceLabel: String? = "",
        @SerializedName("discount_label") val discountLabel: String? = ""
    )

    // An absent identifier reads as an empty string, so callers cannot tell it apart from a blank
    // one sent by the server.
    val unique: String
        get() = this._unique ?: ""

    val discount: Discount
        get() = this._discount ?: Discount()

    val prices: Prices
        get() = this._prices ?: Prices()

    val price: Price
        get() = this._price ?: Price()

    val fromPrice: Price
        get() = this._fromPrice ?: Price()

    val companyName: String
        get() = this._companyName ?: ""

    val soldOut: Boolean
        get() = this._soldOut ?: false

    // Unlike most getters here, this one passes null through, so callers must handle a missing
    // travel distance themselves.
    val travelDistance: TravelDistanceResource?
        get() = this._travelDistance

    val campaignUnique: String
        get() = this._campaignUnique ?: ""

    val location: Location
        get() = this._location ?: Location()

    val featuredImage: String
        get() = this._featuredImage ?: ""

    val name: String
        get() = this._name ?: ""

    val amountSoldLabel: String
        get() = this._amountSoldLabel ?: ""

    val dealUnique: String
        get() = this._deal_unique ?: ""

    val newToday: Boolean
        get() = this._newToday ?: false

    val favoriteButtonVisible: Boolean
        get() = this._favoriteButtonVisible ?: false

    // When tag_cloud is absent, each read returns a new empty list, so items added to that list
    // are not kept.
    val tagCloud: ArrayList<Tag>
        get() = this._tagCloud ?: arrayListOf()

    val reviewSummary: ReviewSummary
        get() = this._reviewSummary ?: ReviewSummary()

    val markerKey: String
        get() = this._markerKey ?: ""

    val templateUrls: NearbyDealItemResource.TemplateURLs?
        get() = this._templateUrls

    val stats: DealStats
        get() = this._stats ?: DealStats()

    override val title: String
        get() = this._title ?: ""

    val multiTabName: String
        get() = this._multiTabName ?: ""

    val alert: Alerts
        get() = this._alerts ?: Alerts()

    // The price comes from the nested prices object, not from the top-level price field. If prices
    // is absent, Prices() supplies a default Price. Only a null price inside a present prices
    // object gives "".
    override val formattedPrice: String
        get() {
            return prices.price?.priceString ?: ""
        }

    // Returns null when the nested price is null, rather than an empty Spanned.
    val priceString: Spanned?
        get() {
            return prices.price?.formattedPrice
        }

    // Like formattedPrice, this reads the nested prices.fromPrice and ignores the top-level
    // from_price field.
    override val originalPrice: String
        get() {
            return prices.fromPrice?.priceString ?: ""
        }

    override val isPurchasable: Boolean
        get() {
            return _isPurchasable ?: false
        }

    // The stats getter replaces a missing stats object with DealStats(), so this always renders
    // something, even without stats data.
    override val statsDiscount: String
        get() {
            return stats.discount.toString()
        }

    override val statsSales: String
        get() {
            return stats.sales.toString()
        }

    // Pills have no separate public getter. This override reads the backing field directly and
    // falls back to a new empty list.
    override val pills: ArrayList<Pill>
        get() = _pills ?: arrayListOf()

    // Declared nullable but never returns null, because alert replaces missing alerts with
    // Alerts().
    override val alerts: Alerts?
        get() {
            return alert
        }

    data class Location(
        @SerializedName("address") private val _address: Address? = null,
        @SerializedName("geo_point") private val _geoPoint: GeoPoint? = null
    ) {

        data class Address(
            @SerializedName("city") private val _city: String? = null
        ) {
            val city: String
                get() = this._city ?: ""
        }

        data class GeoPoint(
            @SerializedName("latitude") private val _latitude: Double? = null,
            @SerializedName("longitude") private val _longitude: Double? = null
        ) {
            /**
             * A missing coordinate reads as 0.0, the same as a real zero, so callers cannot tell
             * the two apart.
             */
            val latitude: Double
                get() = this._latitude ?: 0.0
            val longitude: Double
                get() = this._longitude ?: 0.0
        }

        val address: Address
            get() = this._address ?: Address()
        val geoPoint: GeoPoint
            get() = this._geoPoint ?: GeoPoint()
    }

    data class ReviewSummary(
        @SerializedName("review_rating") private val _reviewRating: ReviewRating? = null,
    ) {
        data class ReviewRating(
            @SerializedName("value") private val _value: Double? = null
        ) {
            /**
             * A review summary without a rating gives 0.0 through both levels of fallback.
             */
            val value: Double
                get() = this._value ?: 0.0
        }

        val reviewRating: ReviewRating
            get() = this._reviewRating ?: ReviewRating()
    }

    data class Discount(
        @SerializedName("value") private val _value: Float? = null
    ) {
        /**
         * A missing or null discount value reads as 0F.
         */
        val value: Float
            get() = this._value ?: 0F
    }
}
