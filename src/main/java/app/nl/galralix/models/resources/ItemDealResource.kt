package app.nl.galralix.models.resources

interface ItemDealResource<T> {


    fun getItemAlert(): Alert

    fun getStatsSales(): String


    /**
     * Unlike the sales stat, the discount may be null.
     */
    fun getStatsDiscount(): String?

    fun getPills(): ArrayList<Pill>

    fun getTitle(): String

    fun isPurchasable(): Boolean

}
