package app.nl.galralix.models.resources

interface ItemDealResource<T> {

    val statsSales: String

    /**
     * Unlike the sales stat, the discount may be null.
     */
    val statsDiscount: String?

    val pills: ArrayList<Pill>

    val title: String

    val isPurchasable: Boolean

    /**
     * Deals show either a single alert or a set of alerts, and hotel deals their prices; each
     * kind gives only its own, the rest read as absent.
     */
    val itemAlert: Alert?
        get() = null

    val alerts: Alerts?
        get() = null

    val formattedPrice: String
        get() = ""

    val originalPrice: String
        get() = ""
}
