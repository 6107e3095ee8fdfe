/*
 * Fetches hotel map markers page by page and hands the caller the combined list once. getMarkers
 * starts at page 1 with a fresh list. loadMarkers enqueues one asynchronous request, appends that
 * page's markers, and calls itself with the next page number from inside the callback until the
 * response reports no further page. An empty body or a failed request ends the chain early, so
 * completion still fires once with whatever pages had arrived.
 */
package app.nl.galralix.repositories

import android.util.Log
import app.nl.galralix.models.resources.HotelMarkersResponse
import app.nl.galralix.models.resources.NearbyMarkerPointer
import app.nl.galralix.services.rest.service.RestService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object HotelsRepository {

    private var markers = ArrayList<NearbyMarkerPointer>()

    fun getMarkers(fromDate: String, tillDate: String, amount: Int, geoPoint:String, completion: (ArrayList<NearbyMarkerPointer>) -> Unit) {

        // Each call gathers its pages into a list of its own; completion receives that list.
        val result = ArrayList<NearbyMarkerPointer>()

        loadMarkers(fromDate, tillDate, amount, geoPoint, 1, result) {
            Log.i("makers", "complete withe ${result.size} marker(s)")
            completion(result)
        }
    }

    // Requests the next page until the server reports there is none left
    private fun loadMarkers(fromDate: String, tillDate: String, amount: Int, geoPoint:String, page:Int, target: ArrayList<NearbyMarkerPointer>, completion: () -> Unit) {
        val endPoint = RestService.getHotelsEndPoint()

        endPoint.getHotelMarkers(fromDate, tillDate, amount, page, geoPoint, geoPoint).enqueue(object: Callback<HotelMarkersResponse> {
            override fun onResponse(call: Call<HotelMarkersResponse>, response: Response<HotelMarkersResponse>) {
                response.body()?.let {
                    target.addAll(it.markers)
                    Log.i("markers", "Did load ${it.markers.size} marker(s) - total now is ${target.size}")

                    // The next page is requested only after this one is appended, so the list
                    // keeps server page order. For example, pages of 20 and 5 markers give 25 in
                    // total, in that order.
                    if (it.hasNextPage) { loadMarkers(fromDate, tillDate, amount, geoPoint, page + 1, target, completion) }
                    else { completion() }

                } ?: run { completion() }
            }

            override fun onFailure(call: Call<HotelMarkersResponse>, t: Throwable) {
                completion()
            }
        })
    }
}
