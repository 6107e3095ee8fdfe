/*
 * Pages hotel deals from the REST hotels endpoint for a fixed date range, amount and geo point,
 * keyed by integer page number. The first load requests page 1, hides the global loader and wraps
 * each returned item in its own one-element list. A non-empty first page gets an extra empty list
 * at index 0, while an empty first page posts an empty-state event on the bus. Later loads request
 * the given key and pass key + 1 as the next key, and loading backwards does nothing.
 */
package app.nl.galralix.hotels

import android.content.Context
import androidx.paging.PageKeyedDataSource
import app.nl.galralix.data.events.HotelDealsEmptyStateEvent
import app.nl.galralix.models.resources.ErrorType
import app.nl.galralix.models.resources.HotelDealsResponse
import app.nl.galralix.models.resources.NearbyDealItemResource
import app.nl.galralix.services.BusProvider
import app.nl.galralix.services.LoaderService
import app.nl.galralix.services.rest.service.RestService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HotelDealsDataSource(
        private val context: Context,
        private val fromDate: String,
        private val tillDate: String,
        private val amount: Int,
        private val geoPoint: String
)
    : PageKeyedDataSource<Int, ArrayList<NearbyDealItemResource>>() {

    override fun loadInitial(params: LoadInitialParams<Int>,
                             callback: LoadInitialCallback<Int, ArrayList<NearbyDealItemResource>>) {

        // Page 1 is requested here, and geoPoint is passed as both of the last two arguments.
        RestService.getHotelsEndPoint().getHotelDeals(fromDate, tillDate, amount, 1, geoPoint, geoPoint).enqueue(object : Callback<HotelDealsResponse> {

            override fun onResponse(call: Call<HotelDealsResponse>, response: Response<HotelDealsResponse>) {
                LoaderService.getInstance().hide(context)

                // If the error body converts to the SERVICE_UNAVAILABLE type, the method returns
                // without calling onResult. A missing type falls back to 0 for the comparison.
                response.errorBody()?.let {
                    val serviceUnavailable = (RestService.convertAPIError(it)?.type
                            ?: 0) == ErrorType.SERVICE_UNAVAILABLE

                    if (serviceUnavailable) return
                }

                response.body()?.let {

                    val productList = ArrayList<ArrayList<NearbyDealItemResource>>().apply {
                        for (item in it.embedded.item) {
                            val emptyList = arrayListOf<NearbyDealItemResource>()
                            emptyList.add(NearbyDealItemResource(item))
                            add(emptyList)
                        }
                    }

                    if (productList.isEmpty()) {
                        // The previous key is null because no page comes before page 1, and next
                        // key 2 continues after it.
                        callback.onResult(productList, 0, productList.size, null, 2)
                        BusProvider.getInstance().post(HotelDealsEmptyStateEvent())
                    } else {
                        // For example, 3 deals give 4 entries, with an empty list first and the
                        // deals at indexes 1 to 3.
                        productList.add(0, ArrayList())
                        callback.onResult(productList, 0, productList.size, null, 2)
                    }
                }
            }

            override fun onFailure(call: Call<HotelDealsResponse>, t: Throwable) {
                LoaderService.getInstance().hide(context)
            }
        })
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, ArrayList<NearbyDealItemResource>>) {
        val key = params.key

        RestService.getHotelsEndPoint().getHotelDeals(fromDate, tillDate, amount, key, geoPoint, geoPoint).enqueue(object : Callback<HotelDealsResponse> {

            override fun onResponse(call: Call<HotelDealsResponse>, response: Response<HotelDealsResponse>) {

                response.body()?.let {

                    val productList = ArrayList<ArrayList<NearbyDealItemResource>>().apply {
                        for (item in it.embedded.item) {
                            val emptyList = arrayListOf<NearbyDealItemResource>()
                            emptyList.add(NearbyDealItemResource(item))
                            add(emptyList)
                        }
                    }
                    // For example, key 2 delivers page 2 and sets 3 as the next key, so no end of
                    // data is signalled here.
                    callback.onResult(productList, key + 1)
                }
            }

            // A failure on a later page is dropped without calling the callback.
            override fun onFailure(call: Call<HotelDealsResponse>, t: Throwable) {
            }
        })
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, ArrayList<NearbyDealItemResource>>) {}

}
