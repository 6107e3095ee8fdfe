package app.nl.galralix.features.inspiration.common

import app.nl.galralix.models.resources.inspirations.InspirationCategory
import app.nl.galralix.models.resources.inspirations.InspirationDealsResponse
import app.nl.galralix.models.resources.inspirations.InspirationPagination
import app.nl.galralix.models.resources.planning.PlanningDeal

/**
 * Shared, app-wide store of deals collected for each inspiration category, together with that
 * category's latest pagination. initialize resets a category and fills it with the deals and
 * pagination the category already carries. The update overloads then append each later page of
 * deals. Categories are HashMap keys, so InspirationCategory's equality decides which entry a call
 * reaches.
 */
object DealCategoryDataset {

    var categoryDealsList: HashMap<InspirationCategory, ArrayList<PlanningDeal>> = hashMapOf()
    var paginationState: HashMap<InspirationCategory, InspirationPagination> = hashMapOf()

    fun update(
        category: InspirationCategory?,
        deals: ArrayList<PlanningDeal>?,
        pagination: InspirationPagination?
    ) {
        category?.let {
            val key = category
            if(!categoryDealsList.containsKey(key)) {
                categoryDealsList[key] = arrayListOf()
            }
            // The list is present here because the check above creates one when it is missing.
            var oldList = categoryDealsList[key] as ArrayList<PlanningDeal>
            deals?.let {
                oldList.addAll(it)
            } ?:run{
                // Without deals, the category's own deals are appended, so each such call adds
                // them once more.
                oldList.addAll(key.deals)
            }

            categoryDealsList[key] = oldList

            // A null pagination keeps the state already stored for the category.
            pagination?.let { page ->
                paginationState[key] = page
            }
        }
    }

    fun initialize(category: InspirationCategory?) {
        category?.let {
            val key = category
            if(categoryDealsList.containsKey(key)) clearKey(key)

            // Replaces the list emptied by clearKey, so the category always starts from an empty
            // list.
            categoryDealsList[key] = arrayListOf()
            paginationState[key] = InspirationPagination()

            update(key, category.deals, category.pagination)
        }
    }


    /**
     * Only the deal lists are removed; the pagination state is kept.
     */
    fun clear() {
        categoryDealsList.clear()
    }

    fun clearKey(inspirationCategory: InspirationCategory) {
        // Clear deals list
        if(categoryDealsList.contains(inspirationCategory)) categoryDealsList[inspirationCategory]?.clear()
        // Reset pagination
        if(paginationState.contains(inspirationCategory)) paginationState[inspirationCategory] = InspirationPagination()
    }

    /**
     * Called with no response, this appends the category's own deals and keeps its pagination.
     */
    fun update(category: InspirationCategory?, response: InspirationDealsResponse? = null) {
        update(
                category, // Category to add the deals and pagination to
                response?.deals, // Add the dealslist to the category dealslist
                response?.pagination // Pagination
        )
    }

}
