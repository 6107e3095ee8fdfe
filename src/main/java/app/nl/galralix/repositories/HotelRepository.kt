/*
 * Fetches hotel map markers page by page from the REST endpoint and hands the gathered list to a
 * caller's callback. getMapMarkers makes a new list, stores it in the shared markers field and
 * starts loadMarkers at page 1. Each asynchronous response adds its markers to that list and,
 * while hasNextPage is true, requests the next page with the same list and completion. Completion
 * runs once, when a page has no next page, the body is null or the request fails, so a later
 * failure still delivers the pages already gathered.
 */
package app.nl.galralix.repositories

import android.util.Log
import app.nl.galralix.models.resources.MapMarkerPointer
import app.nl.galralix.models.resources.MapMarkersResponse
import app.nl.galralix.services.rest.service.RestService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object HotelRepository {

    /**
     * Holds the list of the most recent getMapMarkers call. Each call gathers its pages into its
     * own new list, and completion receives that list.
     */
    private var markers: ArrayList<MapMarkerPointer> = arrayListOf()

    fun getMapMarkers(fromDate: String, tillDate: String, amount: Int, geoPoint: String, inclusive: Boolean, completion: (deals: ArrayList<MapMarkerPointer>) -> Unit) {
        val target = arrayListOf<MapMarkerPointer>()
        markers = target
        this.loadMarkers(fromDate, tillDate, amount, geoPoint, 1, inclusive, target) {
            Log.i("makers", "complete withe ${target.size} marker(s)")
            completion.invoke(target)
        }
    }

    private fun loadMarkers(fromDate: String, tillDate: String, amount: Int, geoPoint: String, page: Int, inclusive: Boolean, target: ArrayList<MapMarkerPointer>, completion: () -> Unit) {

        val endPoint = RestService.getWhyNotEndPoint()
        val call: Call<MapMarkersResponse> = endPoint.getHotelMarkers(fromDate, tillDate, amount, page, geoPoint, inclusive, geoPoint)

        call.enqueue(object : Callback<MapMarkersResponse> {

            override fun onResponse(call: Call<MapMarkersResponse>, response: Response<MapMarkersResponse>) {

                val mapMarkersResponse = response.body()

                if (mapMarkersResponse != null) {

                    target.addAll(mapMarkersResponse.markers)

                    Log.i("markers", "Did load ${mapMarkersResponse.markers.size} marker(s) - total now is ${target.size}")

                    // pagination
                    if (mapMarkersResponse.hasNextPage) {
                        // Passing the same target and completion keeps every page in one list and
                        // fires the caller's callback only at the end; for example, three pages
                        // cause three requests and one completion.
                        loadMarkers(fromDate, tillDate, amount, geoPoint, page + 1, inclusive, target, completion)
                    }
                    else {
                        completion.invoke()
                    }

                }
                else {
                    // Retrofit returns a null body for unsuccessful HTTP responses, so such a page
                    // ends pagination and completes with what was loaded so far.
                    completion.invoke()
                }

            }

            override fun onFailure(call: Call<MapMarkersResponse>, t: Throwable) {
                completion.invoke()
            }

        })

    }

}
