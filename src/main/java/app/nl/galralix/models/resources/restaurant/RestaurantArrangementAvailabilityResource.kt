/*
 * Maps a Gson-read restaurant arrangement availability response onto
 * ArrangementAvailabilityResponse. Each getter swaps a missing value for an empty string, an empty
 * list or a default-built object, so callers get non-null results. The exceptions are deal prices
 * and the call-to-action label, which are passed through as they are and may be null. The display
 * mode is fixed in code instead of being read from the response. The nested Button and Labels
 * types hold the texts for the action button.
 */
package app.nl.galralix.models.resources.restaurant

import app.nl.galralix.models.resources.ArrangementAvailabilityAlerts
import app.nl.galralix.models.resources.ArrangementAvailabilityOptions
import app.nl.galralix.models.resources.ArrangementAvailabilityResponse
import app.nl.galralix.models.resources.ArrangementResource
import app.nl.galralix.models.resources.hotel.HotelDateRangeAvailabilityResource
import app.nl.galralix.models.resources.planning.Prices

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class RestaurantArrangementAvailabilityResource(
    @SerializedName("calendar_unique")
    private val _calendarUnique: String? = null,

    @SerializedName("calendar_flow")
    private val _calendarFlow: String? = null,

    @SerializedName("deal_prices")
    private val _dealPrices: Prices? = null,

    @SerializedName("is_time_sensitive")
    private val _isTimeSensitive: Boolean = false,

    @SerializedName("arrangements")
    private val _arrangements: ArrayList<ArrangementResource>? = null,

    @SerializedName("options")
    private val _options: ArrangementAvailabilityOptions? = null,

    @SerializedName("alerts")
    private val _alerts: ArrangementAvailabilityAlerts? = null,

    @SerializedName("button")
    private val _button: Button? = null,

    @SerializedName("labels")
    private val _labels: Labels? = null

) : ArrangementAvailabilityResponse {
    override val calendarUnique: String get() {
        return _calendarUnique ?: ""
    }

    override val calendarFlow: String get() {
        return _calendarFlow ?: ""
    }

    /**
     * Unlike the other getters, this one has no default, so callers must handle null prices.
     */
    fun getDealPrices(): Prices? {
        return _dealPrices
    }

    override val isTimeSensitive: Boolean get() {
        return _isTimeSensitive
    }

    /**
     * A missing list gives a new empty list on each read, so items added to it are lost. A present
     * list is returned itself, so changes to it persist.
     */
    override val arrangements: ArrayList<ArrangementResource> get() {
        return _arrangements ?: arrayListOf()
    }

    /**
     * A missing options or alerts block comes back as a freshly built default object on every
     * read.
     */
    override val options: ArrangementAvailabilityOptions get() {
        return _options ?: ArrangementAvailabilityOptions()
    }

    override val alerts: ArrangementAvailabilityAlerts get() {
        return _alerts ?: ArrangementAvailabilityAlerts()
    }

    /**
     * Always NORMAL, whatever the response holds, since no serialized field backs this mode.
     */
    override val arrangementDisplayMode: HotelDateRangeAvailabilityResource.ArrangementDisplayMode get() {
        return HotelDateRangeAvailabilityResource.ArrangementDisplayMode.NORMAL
    }

    /**
     * Falls back to a Button with an empty title.
     */
    public fun getButton(): Button {
        return _button ?: Button();
    }

    fun getLabels(): Labels {
        return _labels ?: Labels()
    }

    /**
     * Changes every arrangement in place through arrangements; with no arrangements present
     * it does nothing.
     */
    fun useLmdIsForSaleOnArrangements() {
        arrangements.forEach {
            it.useLmdIsForSale()
        }
    }

    data class Button(
        @SerializedName("title")
        private val _title: String? = null
    ) {
        public fun getTitle(): String {
            return _title ?: ""
        }

    }

    data class Labels(
        @SerializedName("call_to_action")
        private val _callToAction: String? = null
    ) {
        /**
         * Unlike Button.getTitle, this returns null when the response has no call-to-action text,
         * so callers must check it.
         */
        public fun getCallToAction(): String? {
            return _callToAction;
        }
    }
}
