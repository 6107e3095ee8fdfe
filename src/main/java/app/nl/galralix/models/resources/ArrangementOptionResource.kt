/*
 * Reads an arrangement option from JSON through Gson into nullable backing fields and exposes
 * non-null views of them. Missing strings become empty, missing flags false, and missing stats,
 * prices or pills become new default objects. Derived flags combine purchasability, availability
 * and alerts to decide whether the option is shown in its active state.
 */
package app.nl.galralix.models.resources

import app.nl.galralix.models.resources.planning.Prices
import com.google.gson.annotations.SerializedName

class ArrangementOptionResource(
    @SerializedName("unique")
    private val _unique: String? = null,

    @SerializedName("title")
    private val _title: String? = null,

    @SerializedName("subtitle")
    private val _subtitle: String? = null,

    @SerializedName("stats")
    private val _stats: DealStats? = null,

    @SerializedName("prices")
    private val _prices: Prices? = null,

    @SerializedName("is_purchasable")
    private var _isPurchasable: Boolean? = null,

    @SerializedName("has_availability")
    private var _hasAvailability: Boolean? = null,

    @SerializedName("pills")
    private val _pills: ArrayList<Pill>? = null,

    @SerializedName("alerts")
    private val _alerts: ArrangementAlerts? = null
) {
    val unique get() = _unique ?: ""

    val title get() = _title ?: ""

    val subtitle get() = _subtitle

    /**
     * When stats are missing, each access builds a fresh DealStats, so statsDiscount and
     * statsSales read separate defaults.
     */
    val stats get() = _stats ?: DealStats()

    val prices get() = _prices ?: Prices()

    val isPurchasable: Boolean get() {
        return _isPurchasable ?: false
    }

    val isActive get() = isPurchasable && hasAvailability

    /**
     * True when active, when alerts is null, or when both resetCalendar and dialog are null; e.g.
     * a non-purchasable option whose alerts lack both still returns true.
     */
    val canShowActiveState get() = isActive || alerts == null || (alerts?.resetCalendar == null && alerts?.dialog == null)

    val hasAvailability get() = _hasAvailability ?: false

    val pills get() = _pills ?: ArrayList<Pill>()

    val alerts get() = _alerts

    val statsDiscount get() = "${stats.discount}"

    val statsSales get() = "${stats.sales}"
}
