package app.nl.galralix.fragment.navigator

import androidx.paging.PagingData

import app.nl.galralix.data.adapters.NearbyDealsPagedListAdapter
import app.nl.galralix.models.resources.NearbyDealItemResource

/**
 * Logic from loadNearbyList's paging collection.
 * Handles paging data submission and viewModel assignment to the PagedList adapter.
 */
internal class PagingDataSubmitter(
    private val pagedListAdapter: NearbyDealsPagedListAdapter,
    private val fragment: NearbyFragment
) {

    suspend fun submit(data: PagingData<java.util.ArrayList<NearbyDealItemResource>>) {
        // The view model is set before submitData. submitData suspends while this PagingData is
        // active, so the notifyItemChanged(1) refresh runs only after it returns.
        pagedListAdapter.setViewModel(fragment.viewModel)
        pagedListAdapter.submitData(data)
        pagedListAdapter.notifyItemChanged(1)
    }
}
