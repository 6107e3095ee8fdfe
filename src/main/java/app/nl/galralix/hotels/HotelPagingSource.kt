/*
 * Loads hotel deals page by page from the endpoint with fixed dates, amount, geo point and
 * inclusive flag, and turns each deal into a one-item row. On the first load it puts two empty
 * rows in front. Once loadRecentlyVisited calls back with deals, it inserts a recently visited row
 * into that same list. An empty first page posts an empty-state event on the shared bus. Keys run
 * forward from 1 and stop at the first page without deals.
 */
package app.nl.galralix.hotels

import androidx.paging.PagingSource
import androidx.paging.PagingState

import app.nl.galralix.data.events.HotelDealsEmptyStateEvent
import app.nl.galralix.features.personalization.model.PersonalizationIndex
import app.nl.galralix.features.personalization.model.PersonalizationViewType
import app.nl.galralix.features.personalization.model.data.PersonalizationPlanningItemNearby
import app.nl.galralix.features.personalization.viewmodel.PersonalizationRecentlyVisitedViewModel
import app.nl.galralix.models.resources.NearbyDealItemResource
import app.nl.galralix.services.BusProvider
import app.nl.galralix.services.endpoints.WhyNotAPIEndpoint

class HotelPagingSource(
    val service: WhyNotAPIEndpoint,
    val fromDate: String,
    val tillDate: String,
    val amount: Int,
    val geoPoint: String,
    val inclusive: Boolean
) : PagingSource<Int, ArrayList<NearbyDealItemResource>>() {
    /**
     * Holds the personalization item from the latest first-page load, so it can be unregistered
     * before it is replaced.
     */
    var personalizationPlanningItemNearby: PersonalizationPlanningItemNearby? = null

    fun unregister() {
        personalizationPlanningItemNearby?.unregisterBusProvider()
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ArrayList<NearbyDealItemResource>> {
        return try {
            // The API counts pages from 1; a null key is the first load.
            val next = params.key ?: 1
            // Only a null key counts as page one here, so an explicit key of 1 from a refresh does
            // not.
            val isPageOne = params.key == null
            val response = service.getHotelDeals(
                fromDate, tillDate, amount, next, geoPoint, inclusive, geoPoint
            )
            val nearbyDeals = ArrayList<ArrayList<NearbyDealItemResource>>()
            for (deal in response.embedded.item) {
                val nearbyItemResource = NearbyDealItemResource(deal)
                val nearbyDealList = ArrayList<NearbyDealItemResource>()
                nearbyDealList.add(nearbyItemResource)
                nearbyDeals.add(nearbyDealList)
            }
            if (isPageOne) {
                nearbyDeals.add(0, ArrayList())
                nearbyDeals.add(0, ArrayList())
                val visitedViewModel = PersonalizationRecentlyVisitedViewModel().apply {
                    viewType = PersonalizationViewType.HOTELS
                }

                // Drops the bus registration of the previous item before a new one replaces it.
                unregister()

                val planningItemNearby = PersonalizationPlanningItemNearby(visitedViewModel)
                personalizationPlanningItemNearby = planningItemNearby
                planningItemNearby.loadRecentlyVisited {
                    val item: ArrayList<NearbyDealItemResource> = ArrayList()
                    if (visitedViewModel.deals.isNotEmpty()) {
                        item.let { itemA ->
                            itemA.add(planningItemNearby)
                            // Inserts the row right after index positionIndex when the list is
                            // long enough, and otherwise appends it at the end.
                            if (nearbyDeals.size > PersonalizationIndex.positionIndex + 1) {
                                nearbyDeals.add(PersonalizationIndex.positionIndex + 1, itemA)
                            } else {
                                nearbyDeals.add(itemA)
                            }
                        }
                    }
                }
            }
            // Counted on the deals of this page, not on the rows added above.
            val empty = response.embedded.item.isEmpty()

            // This check uses the page number, so a refresh keyed at 1 posts the event without
            // adding the rows above.
            if (next == 1 && empty) {
                BusProvider.getInstance().post(HotelDealsEmptyStateEvent())
            }
            // There is no previous key, so paging only moves forward: page 2 with deals gives next
            // key 3, while an empty page ends the list.
            return LoadResult.Page(
                nearbyDeals,
                null,
                if (empty) null else next + 1,
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, ArrayList<NearbyDealItemResource>>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let {
                // Here prevKey is always null, so this gives nextKey minus 1, which is the page's
                // own number: nextKey 4 refreshes page 3. A last page with a null nextKey yields
                // null, which loads again from page 1.
                it.prevKey?.plus(1) ?: it.nextKey?.minus(1)
            }
        }
    }
}
