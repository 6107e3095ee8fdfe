/*
 * Builds paged data sources of nearby deals for one fixed request and publishes each newly created
 * source through LiveData.
 */
package app.nl.galralix.nearby

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import app.nl.galralix.models.requests.NearbyDealsRequest
import app.nl.galralix.models.resources.NearbyDealItemResource
import app.nl.galralix.models.resources.NearbyDealsDataSource

class NearbyDataSourceFactory(private val context: Context, private val request: NearbyDealsRequest): DataSource.Factory<Int, ArrayList<NearbyDealItemResource>>() {

    val nearbyDataSourceLiveData = MutableLiveData<NearbyDealsDataSource>()

    override fun create(): DataSource<Int, ArrayList<NearbyDealItemResource>> {
        val source = NearbyDealsDataSource(context, request)
        // postValue hands the source to observers later on the main thread, so they receive it
        // after create has already returned it.
        nearbyDataSourceLiveData.postValue(source)
        return source
    }
}
