/*
 * Models a hotel date-range availability response that Gson fills from JSON keys into private
 * nullable backing fields. Public getters swap missing values for empty strings, empty lists,
 * default-built objects or the NORMAL display mode. This lets callers use the
 * ArrangementAvailabilityResponse interface without null checks. Only arrangementOptionUnique and
 * dealPrices are passed through still nullable.
 */
package app.nl.galralix.models.resources.hotel

import app.nl.galralix.models.resources.ArrangementAvailabilityAlerts
import app.nl.galralix.models.resources.ArrangementAvailabilityOptions
import app.nl.galralix.models.resources.ArrangementAvailabilityResponse
import app.nl.galralix.models.resources.ArrangementOptionResource
import app.nl.galralix.models.resources.ArrangementResource
import app.nl.galralix.models.resources.BaseReservationModuleResource
import app.nl.galralix.models.resources.planning.Prices

import com.google.gson.annotations.SerializedName

/**
 * Backing fields keep the raw JSON state, so an absent key and an explicit JSON null both end up
 * as null here and are resolved only in the getters.
 */
data class HotelDateRangeAvailabilityResource(
    @SerializedName("calendar_unique") private val _calendarUnique: String? = null,
    @SerializedName("calendar_flow") private val _calendarFlow: String? = null,
    @SerializedName("deal_prices") private val _dealPrices: Prices? = null,
    @SerializedName("arrangement_display_mode") private val _arrangementDisplayMode: ArrangementDisplayMode? = null,
    @SerializedName("arrangements") private val _arrangements: ArrayList<ArrangementResource>? = null,

    @SerializedName("arrangement_option_unique") private val _arrangementOptionUnique: String? = null,
    @SerializedName("arrangement_options") private val _arrangementOptions: ArrayList<ArrangementOptionResource>? = null,

    @SerializedName("options") private val _options: ArrangementAvailabilityOptions? = null,
    @SerializedName("alerts") private val _alerts: ArrangementAvailabilityAlerts? = null,
    @SerializedName("button") private val _button: Button? = null
) : BaseReservationModuleResource(), ArrangementAvailabilityResponse {

    override val calendarUnique: String
        get() {
            return this._calendarUnique ?: ""
        }

    override val calendarFlow: String
        get() {
            return this._calendarFlow ?: ""
        }

    override val arrangements: ArrayList<ArrangementResource>
        get() {
            // A missing list gives a new empty list on every read, so items added to that list are
            // not kept between calls.
            return _arrangements ?: arrayListOf()
        }

    /**
     * Unlike calendarUnique, this has no "" fallback, so callers must handle null themselves.
     */
    val arrangementOptionUnique: String? get() {
        return _arrangementOptionUnique
    }

    val arrangementOptions: ArrayList<ArrangementOptionResource>
        get() {
            return _arrangementOptions ?: arrayListOf()
        }

    override val options: ArrangementAvailabilityOptions
        get() {
            // A missing options block yields a freshly built default, which lets hasAmountOptions
            // and hasAdditionalAmountOptions read fields without a null check.
            return this._options ?: ArrangementAvailabilityOptions()
        }

    override val alerts: ArrangementAvailabilityAlerts
        get() {
            return this._alerts ?: ArrangementAvailabilityAlerts()
        }

    // Backed by the flag held in BaseReservationModuleResource
    override val isTimeSensitive: Boolean
        get() {
            return super.isTimeSensitive
        }

    val button: Button
        get() {
            return this._button ?: Button()
        }

    val dealPrices: Prices?
        get() = _dealPrices

    override val arrangementDisplayMode: ArrangementDisplayMode
        get() {
            // For example, "title" maps to TITLE, while an absent key or an unknown value left as
            // null falls back to NORMAL.
            return _arrangementDisplayMode ?: ArrangementDisplayMode.NORMAL
        }

    data class Button(@SerializedName("caption") private val _caption: String? = null) {
        val caption: String
            get() {
                return _caption ?: ""
            }
    }

    enum class ArrangementDisplayMode {
        @SerializedName("title")
        TITLE,

        @SerializedName("normal")
        NORMAL
    }

    override fun hasAmountOptions(): Boolean {
        return options.amountOption != null
    }

    override fun hasAdditionalAmountOptions(): Boolean {
        return options.additionalAmountOption != null
    }

    fun hasArrangementOptions(): Boolean {
        // Both null and an empty list give false, so the result matches
        // arrangementOptions.isNotEmpty().
        return _arrangementOptions?.isNotEmpty() ?: false
    }
}
