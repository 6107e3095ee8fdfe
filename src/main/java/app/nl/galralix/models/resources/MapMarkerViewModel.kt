/*
 * Loads restaurant map markers through RestaurantRepository and publishes them through the
 * mapMarkers LiveData. loadMakers requests the first page. When that page has a next link,
 * getNextPage follows the links recursively and gathers every page into one set.
 * finishedLoadingMarkers then posts the result. The isLoadingMarkers flag is shared by these
 * callbacks so that only one load runs at a time, and every path after the first request is sent
 * calls hideLoader and clears the flag.
 */
package app.nl.galralix.models.resources

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.nl.galralix.extension.getMarker
import app.nl.galralix.features.restaurant.repository.RestaurantRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MapMarkerViewModel : ViewModel() {
    /**
     * Holds the latest complete marker list, which each successful load replaces as a whole and
     * never appends to.
     */
    val mapMarkers: MutableLiveData<ArrayList<MapMarkerPointer>> = MutableLiveData()

    /**
     * Set before the first request and cleared only in the final callbacks, so it stays true
     * across all pages of a paginated load.
     */
    private var isLoadingMarkers: Boolean = false

    /**
     * Returns null until a first load has posted a list, or when getMarker finds no match for
     * markerKey.
     */
    fun getMaker(markerKey: String): MapMarkerPointer? {
        return mapMarkers.value?.getMarker(markerKey)
    }

    fun loadMakers(
        geoPoint: String,
        fromDate: String?,
        tillDate: String?,
        date: String?,
        numberOfPeople: Int,
        inclusive: Boolean,
        hideLoader: () -> Unit
    ) {
        // A call made while a load is in flight returns here without sending a request and without
        // calling its own hideLoader.
        if (isLoadingMarkers) return
        isLoadingMarkers = true

        RestaurantRepository
            .loadRestaurantMarkers(
                geoPoint,
                fromDate,
                tillDate,
                date,
                numberOfPeople,
                inclusive
            ).enqueue(object : Callback<RestaurantMarkersResponse?> {
                override fun onResponse(call: Call<RestaurantMarkersResponse?>, response: Response<RestaurantMarkersResponse?>) {
                    response.body()?.run {
                        links.next?.let {
                            // Pages are gathered in a set, so a marker that equals one already
                            // collected is kept once, and the first page's markers go in before
                            // any next page is fetched.
                            val markers = mutableSetOf<MapMarkerPointer>()
                            markers.addAll(this.markers)

                            // Inside the lambda, it is the finished set and shadows the next url;
                            // it is copied into an ArrayList because mapMarkers holds that type.
                            getNextPage(it, markers) {
                                finishedLoadingMarkers(ArrayList(it), hideLoader)
                            }
                        } ?: run {
                            finishedLoadingMarkers(this.markers, hideLoader)
                        }
                    } ?: run {
                        // Retrofit gives a null body for non-2xx responses too, so here nothing is
                        // posted and the previous markers stay visible.
                        hideLoader()
                        isLoadingMarkers = false
                    }
                }

                // A failed first request also leaves mapMarkers unchanged.
                override fun onFailure(call: Call<RestaurantMarkersResponse?>, t: Throwable) {
                    hideLoader()
                    isLoadingMarkers = false
                }
            })
    }

    /**
     * postValue queues the update for the main thread, so observers may receive it after
     * hideLoader has already run.
     */
    private fun finishedLoadingMarkers(markers: java.util.ArrayList<MapMarkerPointer>, hideLoader: () -> Unit) {
        mapMarkers.postValue(markers)
        hideLoader()
        isLoadingMarkers = false
    }

    // Follows the "next" links, collecting markers until the last page, then hands the collected set to callback.
    private fun getNextPage(
        url: String,
        markers: MutableSet<MapMarkerPointer> = mutableSetOf(),
        callback: (MutableSet<MapMarkerPointer>) -> Unit
    ) {

        RestaurantRepository
            .getRestaurantMarkerNextPage(url)
            .enqueue(object : Callback<RestaurantMarkersResponse?> {
                override fun onResponse(call: Call<RestaurantMarkersResponse?>, response: Response<RestaurantMarkersResponse?>) {
                    // For example, pages of 20, 20 and 5 distinct markers lead to two recursive
                    // calls and a 45-element set passed to callback; a null body ends the chain
                    // with whatever has been collected so far.
                    response.body()?.run {
                        markers.addAll(this.markers)
                        links.next?.let {
                            getNextPage(it, markers, callback)
                        } ?: run {
                            callback.invoke(markers)
                        }
                    } ?: callback.invoke(markers)
                }

                override fun onFailure(call: Call<RestaurantMarkersResponse?>, t: Throwable) {
                    // A failed page ends pagination but still hands over the markers gathered so
                    // far, so the caller posts a partial list rather than none.
                    callback.invoke(markers)
                }
            })
    }
}
