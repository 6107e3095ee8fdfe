/*
 * Reads a whole arrangement from JSON through Gson, with the same nullable-field and
 * default-getter pattern as the option resource. Equality and copy cover the private backing
 * fields.
 */
package app.nl.galralix.models.resources

import app.nl.galralix.models.resources.planning.Prices
import com.google.gson.annotations.SerializedName

data class ArrangementResource(
    @SerializedName("unique")
    private val _unique: String? = null,

    @SerializedName("title")
    private val _title: String? = null,

    @SerializedName("multi_tab_name")
    private val _multiTabName: String? = null,

    @SerializedName("stats")
    private val _stats: DealStats? = null,

    @SerializedName("prices")
    private val _prices: Prices? = null,

    @SerializedName("is_purchasable")
    private var _isPurchasable: Boolean? = null,

    @SerializedName("is_lmd_for_sale")
    private val _isLmdForSale: Boolean? = null,

    @SerializedName("alert")
    private val _alert: Alert? = null,

    @SerializedName("alerts")
    private val _alerts: ArrangementAlerts? = null,

    @SerializedName("pills")
    private val _pills: ArrayList<Pill>? = null
) {
    val unique get() = _unique ?: ""

    val title get() = _title ?: ""

    val multiTabName get() = _multiTabName

    val stats get() = _stats ?: DealStats()

    val prices get() = _prices ?: Prices()

    val isPurchasable get() = _isPurchasable ?: false

    val alerts get() = _alerts

    val pills get() = _pills ?: ArrayList<Pill>()

    /**
     * Replaces the parsed purchasable flag with is_lmd_for_sale only when that value was present.
     * For example, purchasable true with for-sale false gives isPurchasable false. When for-sale
     * is null, the flag is unchanged.
     */
    fun useLmdIsForSale() {
        _isLmdForSale?.let { _isPurchasable = it }
    }

    val statsDiscount get() = "${stats.discount}"

    val statsSales get() = "${stats.sales}"
}
