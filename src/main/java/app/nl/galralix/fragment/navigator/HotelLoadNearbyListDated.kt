package app.nl.galralix.fragment.navigator

import androidx.paging.PagingData

import app.nl.galralix.models.resources.NearbyDealItemResource

/**
 * Submits a page of nearby deals to the fragment's paged list adapter.
 */
internal class HotelLoadNearbyListDated(private val fragment: HotelFragment) {

    /**
     * Submits nothing and returns null while the fragment has no paged list adapter.
     */
    suspend operator fun invoke(data: PagingData<ArrayList<NearbyDealItemResource>>) =
        fragment.pagedListAdapter?.submitData(data)
}
