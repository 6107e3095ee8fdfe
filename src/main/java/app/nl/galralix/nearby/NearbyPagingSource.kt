/*
 * Pages nearby deals from NearbyEndpoint for the Paging library; each page item is a row list of
 * deals. The first page also gets two empty leading rows and a recently-visited row. The row's
 * planning item is kept so that unregister can drop its bus registration before a new one is
 * created.
 */
package app.nl.galralix.nearby

import android.content.Context
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.nl.galralix.features.personalization.model.PersonalizationIndex
import app.nl.galralix.features.personalization.model.PersonalizationViewType
import app.nl.galralix.features.personalization.model.data.PersonalizationPlanningItemNearby
import app.nl.galralix.features.personalization.viewmodel.PersonalizationRecentlyVisitedViewModel
import app.nl.galralix.models.requests.NearbyDealsRequest
import app.nl.galralix.models.resources.NearbyDealItemResource
import app.nl.galralix.services.endpoints.NearbyEndpoint

class NearbyPagingSource(
  val context: Context,
  val service: NearbyEndpoint,
  val request: NearbyDealsRequest,
  val viewType: PersonalizationViewType
) : PagingSource<Int, ArrayList<NearbyDealItemResource>>() {
  /**
   * Never changed here, so a load without a key always requests index 0.
   */
  private var initialDealSize = 0

  private var personalizationPlanningItemNearby: PersonalizationPlanningItemNearby? = null

  fun unregister() {
    this.personalizationPlanningItemNearby?.unregisterBusProvider()
  }

  @Suppress("UNCHECKED_CAST")
  override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ArrayList<NearbyDealItemResource>> {
    return try {
      // Each page's next key is its own index, and load adds one. Example: first load index 0
      // returns key 0, then index 1 returns key 1, then index 2.
      val index = params.key?.plus(1) ?: initialDealSize
      val initialLoad = index == 0

      val resource = service.getNearbyDeals(request.coordinates, index, request.selectedTag, "list", false)

      var nextIndex: Int? = index

      // An empty page ends paging, except the first page, which sets its key to 0 below.
      if (resource.deals.isEmpty()) {
        nextIndex = null
      }

      val nextItems = resource.deals

      if (initialLoad) {
        nextItems.add(0, ArrayList<NearbyDealItemResource>())

        nextItems.add(0, ArrayList<NearbyDealItemResource>())
        nextIndex = 0

        PersonalizationIndex.setOrientation(context.resources.configuration.orientation)

        // create recently visited item
        val viewModel = PersonalizationRecentlyVisitedViewModel()
        viewModel.viewType = viewType

        // Drops the previous planning item's bus registration before it is replaced.
        unregister()

        personalizationPlanningItemNearby = PersonalizationPlanningItemNearby(viewModel)

        val list = ArrayList<NearbyDealItemResource>()
        list.add(personalizationPlanningItemNearby!!)

        // The row goes at the position index past the two empty rows, or at the list end on a shorter page.
        val insertPosition = minOf(PersonalizationIndex.positionIndex + 1 + 1, nextItems.size)
        nextItems.add(insertPosition, list)

        // When the visits load with deals, the same row list is set again at insertPosition, or
        // appended if the page no longer reaches that position.
        personalizationPlanningItemNearby!!.loadRecentlyVisited {
          if (viewModel.deals.isNotEmpty()) {
            // replace the item
            if (nextItems.size > insertPosition) {
              nextItems[insertPosition] = list
            } else {
              nextItems.add(list)
            }
          }
        }
      }

      return LoadResult.Page(
        data = nextItems,
        prevKey = null,
        nextKey = nextIndex
      )
    } catch (e: Exception) {
      LoadResult.Error(e)
    }
  }

  /**
   * prevKey is always null here, so this yields the closest page's nextKey minus one. The first
   * page's key 0 gives -1, which load turns back into index 0.
   */
  override fun getRefreshKey(state: PagingState<Int, ArrayList<NearbyDealItemResource>>): Int? {
    return state.anchorPosition?.let { anchorPosition ->
      val anchorPage = state.closestPageToPosition(anchorPosition)
      anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
    }
  }
}
