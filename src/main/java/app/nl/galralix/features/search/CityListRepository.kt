/*
 * Wraps the endpoint's Retrofit calls for popular/history places, cities, Google places and
 * autocomplete, and turns each asynchronous response into a RepositoryCallback result. Every
 * method builds a Call and enqueues it. A non-null body goes to onResponse. An HTTP error body
 * goes to onFailure through RestService.convertAPIError. A transport failure goes to onFailure
 * with the throwable's message. The suspend variants switch to Dispatchers.IO only around the
 * enqueue, so they return before the response arrives and results come later through the callback.
 */
package app.nl.galralix.features.search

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

	/**
	 * geoPoint is passed to the endpoint unchanged, null included. With a null callback the
	 * request still runs, but its result is dropped.
	 */
	suspend fun fetchPopularAndHistory(
		geoPoint: String?,
		callback: RepositoryCallback<PlacesResponse, APIError>?
	) = withContext(Dispatchers.IO) {

		val popularAndHistory = service.getPopularAndHistory(geoPoint)
		popularAndHistory.enqueue(object : Callback<PlacesResponse> {
			override fun onResponse(call: Call<PlacesResponse>, response: Response<PlacesResponse>) {
				val cities = response.body()
				// When both the body and the error body are null, neither callback method is
				// invoked, so the caller gets no result at all.
				if (cities != null) {
					callback?.onResponse(cities)
				} else {
					val errorModel = response.errorBody()
					if (errorModel != null) {
						val apiError = RestService.convertAPIError(errorModel)
						callback?.onFailure(apiError)
					}
				}
			}

			override fun onFailure(call: Call<PlacesResponse>, t: Throwable) {
				// A throwable without a message yields an APIError holding an empty string.
				callback?.onFailure(APIError(t.message ?: ""))
			}
		})
	}

	suspend fun fetchCities(
		callback: RepositoryCallback<CityResource, APIError>?
	) = withContext(Dispatchers.IO) {

		val cities = service.getCities()
		cities.enqueue(object : Callback<CityResource> {
			override fun onResponse(call: Call<CityResource>, response: Response<CityResource>) {
				val cities = response.body()
				if (cities != null) {
					callback?.onResponse(cities)
				} else {
					val errorModel = response.errorBody()
					if (errorModel != null) {
						val apiError = RestService.convertAPIError(errorModel)
						callback?.onFailure(apiError)
					}
				}
			}

			override fun onFailure(call: Call<CityResource>, t: Throwable) {
				callback?.onFailure(APIError(t.message ?: ""))
			}
		})
	}

	suspend fun fetchGooglePlaces(
		query: String?,
		googlePlaceId: String?,
		callback: RepositoryCallback<GooglePlaceResource, APIError>?,
	) = withContext(Dispatchers.IO) {
		// This local shadows the constructor property, so inside this block service is the Call
		// being enqueued, not the endpoint.
		val service = service.fetchGooglePlace(query, googlePlaceId)
		service.enqueue(object : Callback<GooglePlaceResource> {
			override fun onResponse(call: Call<GooglePlaceResource>, response: Response<GooglePlaceResource>) {
				val cities = response.body()
				if (cities != null) {
					callback?.onResponse(cities)
				} else {
					val errorModel = response.errorBody()
					if (errorModel != null) {
						val apiError = RestService.convertAPIError(errorModel)
						callback?.onFailure(apiError)
					}
				}
			}

			override fun onFailure(call: Call<GooglePlaceResource>, t: Throwable) {
				callback?.onFailure(APIError(t.message ?: ""))
			}

		})
	}

	/**
	 * Unlike the other methods, this one is not suspending and takes a non-null callback. It gets
	 * its endpoint from RestService instead of the injected service, so building and enqueuing the
	 * call happens on the caller's thread.
	 */
	fun getPlaces(value: String, callback: RepositoryCallback<AutoCompleteResource, APIError>) {
		val endPoint = RestService.getSDEndPoint()
		val autoComplete = endPoint.autoComplete(value)
		autoComplete.enqueue(object : Callback<AutoCompleteResource> {
			override fun onResponse(call: Call<AutoCompleteResource>, response: Response<AutoCompleteResource>) {
				val places = response.body()
				if (places != null) {
					callback?.onResponse(places)
				} else {
					val errorModel = response.errorBody()
					if (errorModel != null) {
						val apiError = RestService.convertAPIError(errorModel)
						callback?.onFailure(apiError)
					}
				}
			}

			override fun onFailure(call: Call<AutoCompleteResource>, t: Throwable) {
				callback.onFailure(APIError(t.message ?: ""))
			}
		})
	}
}
