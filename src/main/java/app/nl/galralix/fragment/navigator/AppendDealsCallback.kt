/*
 * Inserts a fetched page of deals into the adapter just after position index, then stores the
 * deals and pagination on the category and clears the fragment's loading flag.
 */
package app.nl.galralix.fragment.navigator

import app.nl.galralix.features.inspiration.adapter.InspirationAdapter
import app.nl.galralix.features.inspiration.models.InspirationItem
import app.nl.galralix.models.resources.inspirations.InspirationCategory
import app.nl.galralix.models.resources.inspirations.InspirationDealsResponse

/**
 * Callback from fetchNextPageAutoLoad that appends new deals
 * to the adapter and updates the pagination state.
 */
internal class AppendDealsCallback(
    private val index: Int,
    private val category: InspirationCategory,
    private val fragment: NearbyFragment,
    private val adapter: InspirationAdapter,
    private val lastDeal: InspirationItem.ListDeal
) : (InspirationDealsResponse) -> Unit {

    override fun invoke(response: InspirationDealsResponse) {
        // Insertion starts one past index: with index 5 and three deals, they land at 6, 7 and 8
        // in response order.
        var i = index + 1
        for (deal in response.deals) {
            adapter.addItem(InspirationItem.ListDeal(deal, lastDeal.categorySlug), i)
            i++
        }
        category.addDeals(response.deals)
        category.pagination = response.pagination
        // Cleared last, and also cleared when the page holds no deals.
        fragment.isLoadingNextPage = false
    }
}
