/*
 * Fetches city and place data from SDEndPoint and reports each result through a RepositoryCallback
 * rather than a return value. Each method creates a Retrofit Call and enqueues it. A non-null body
 * goes to onResponse. A null body with an error body becomes an APIError through
 * RestService.convertAPIError. A transport failure becomes an APIError carrying the throwable's
 * message. The three suspend functions switch to Dispatchers.IO only to create and enqueue the
 * call. getPlaces is not suspending and takes its endpoint from RestService.getSDEndPoint()
 * instead of the injected service.
 */
package app.nl.galralix.features.searchbar

import app.nl.galralix.models.resources.APIError
import app.nl.galralix.models.resources.CityResource
import app.nl.galralix.models.resources.GooglePlaceResource
import app.nl.galralix.models.resources.PlacesResponse
import app.nl.galralix.models.resources.cityselect.AutoCompleteResource
import app.nl.galralix.services.RepositoryCallback
import app.nl.galralix.services.endpoints.SDEndPoint
import app.nl.galralix.services.rest.service.RestService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CityListRepository(private val service: SDEndPoint) {
    suspend fun fetchPopularAndHistory(
        geoPoint: String?,
        callback: RepositoryCallback<PlacesResponse, APIError>?
    ) {

        // withContext finishes as soon as enqueue returns, so this function resumes before any
        // response arrives. Callers must wait for the callback, not for the suspend call itself.
        withContext(Dispatchers.IO) {
            val call = service.getPopularAndHistory(geoPoint)
            call.enqueue(object : Callback<PlacesResponse> {
                override fun onResponse(call: Call<PlacesResponse>, response: Response<PlacesResponse>) {
                    // Returning here after delivering the body means the error-body branch runs
                    // only when the body is null.
                    response.body()?.let {
                        callback?.onResponse(it)
                        return
                    }

                    // If both the body and the error body are null, neither callback method is
                    // invoked, and the caller hears nothing back.
                    response.errorBody()?.let { errorResponse ->
                        val error = RestService.convertAPIError(errorResponse)
                        callback?.onFailure(error)
                    }
                }

                override fun onFailure(call: Call<PlacesResponse>, t: Throwable) {
                    // A failure whose throwable has no message is still reported, with the
                    // fallback text as its message.
                    callback?.onFailure(APIError(t.message ?: ""))
                }
            })
        }
    }

    suspend fun fetchCities(callback: RepositoryCallback<CityResource, APIError>?) {

        withContext(Dispatchers.IO) {
            val call = service.getCities(true)
            call.enqueue(object : Callback<CityResource> {
                override fun onResponse(call: Call<CityResource>, response: Response<CityResource>) {
                    // Same pattern as fetchPopularAndHistory: a non-null body is delivered, then
                    // return skips the error handling below.
                    response.body()?.let {
                        callback?.onResponse(it)
                        return
                    }

                    response.errorBody()?.let { errorResponse ->
                        val error = RestService.convertAPIError(errorResponse)
                        callback?.onFailure(error)
                    }
                }

                override fun onFailure(call: Call<CityResource>, t: Throwable) {
                    // A transport failure is wrapped the same way as in the other fetch methods,
                    // using the throwable's message or the fallback.
                    callback?.onFailure(APIError(t.message ?: ""))
                }
            })
        }
    }

    suspend fun fetchGooglePlaces(
        query: String?,
        googlePlaceId: String?,
        callback: RepositoryCallback<GooglePlaceResource, APIError>?
    ) {

        withContext(Dispatchers.IO) {
            // Both query and googlePlaceId are passed to the endpoint unchanged, including when
            // they are null.
            val call = service.fetchGooglePlace(query, googlePlaceId)
            call.enqueue(object : Callback<GooglePlaceResource> {
                override fun onResponse(call: Call<GooglePlaceResource>, response: Response<GooglePlaceResource>) {
                    response.body()?.let {
                        callback?.onResponse(it)
                        return
                    }

                    response.errorBody()?.let { errorResponse ->
                        callback?.onFailure(RestService.convertAPIError(errorResponse))
                    }
                }

                override fun onFailure(call: Call<GooglePlaceResource>, t: Throwable) {
                    callback?.onFailure(APIError(t.message ?: ""))
                }
            })
        }
    }

    /**
     * The callback is non-null here, so results are delivered directly. The call is enqueued from
     * whatever thread calls this method.
     */
    fun getPlaces(value: String, callback: RepositoryCallback<AutoCompleteResource, APIError>) {
        val call: Call<AutoCompleteResource> = RestService.getSDEndPoint().autoComplete(value)

        call.enqueue(object : Callback<AutoCompleteResource> {
            override fun onResponse(call: Call<AutoCompleteResource>, response: Response<AutoCompleteResource>) {

                // The elvis branch covers a null body: the error body, if present, is converted
                // and reported as a failure.
                response.body()?.let {
                    callback.onResponse(it)
                } ?: run {
                    response.errorBody()?.run {
                        val error = RestService.convertAPIError(this)
                        callback.onFailure(error)
                    }
                }
            }

            // A network or conversion failure reaches the callback as an APIError built from the
            // throwable's message, or the fallback when it has none.
            override fun onFailure(call: Call<AutoCompleteResource>, t: Throwable) {
                callback.onFailure(APIError(t.message ?: ""))
            }
        })

    }
}
