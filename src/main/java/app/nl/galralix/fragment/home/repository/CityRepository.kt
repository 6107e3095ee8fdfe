/*
 * Wraps two calls to the app's REST endpoint for cities. getNearbyCities turns the enqueued
 * Retrofit call into either the success lambda or the failure lambda. addCityToHistory posts a
 * city choice and ignores the outcome. Both return at once, without waiting for the network.
 */
package app.nl.galralix.fragment.home.repository

import app.nl.galralix.models.requests.HistoryCityRequest
import app.nl.galralix.models.resources.CityResource
import app.nl.galralix.models.resources.NearbyCityListResource
import app.nl.galralix.models.resources.PlacesResponse
import app.nl.galralix.services.rest.service.RestService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CityRepository {

    fun getNearbyCities(
        geoPoint: String,
        onSuccess: (NearbyCityListResource) -> Unit,
        onFailure: () -> Unit
    ) {
        RestService.getSDEndPoint().getNearbyCities(geoPoint).enqueue(object : Callback<NearbyCityListResource> {
            override fun onResponse(call: Call<NearbyCityListResource>, response: Response<NearbyCityListResource>) {
                // Success needs a body: a response without one, such as an HTTP error, ends in
                // onFailure, so exactly one of the two lambdas runs per call.
                response.body()?.let(onSuccess) ?: onFailure()
            }

            override fun onFailure(call: Call<NearbyCityListResource>, t: Throwable) {
                onFailure()
            }
        })
    }

    /**
     * The server answer is not used; the geo point header is the city's "latitude, longitude".
     */
    fun addCityToHistory(cityResource: CityResource, historyCityRequest: HistoryCityRequest) {
        // E.g. latitude 52.37 and longitude 4.9 give "52.37, 4.9"; no rounding is applied.
        val geoPoint = cityResource.location.latitude.toString() + ", " + cityResource.location.longitude
        RestService.getSDEndPoint().postPopularAndHistory(geoPoint, historyCityRequest).enqueue(object : Callback<PlacesResponse> {
            override fun onResponse(call: Call<PlacesResponse>, response: Response<PlacesResponse>) {}

            override fun onFailure(call: Call<PlacesResponse>, t: Throwable) {}
        })
    }
}
