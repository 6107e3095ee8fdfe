/*
 * Fetches autocomplete places from the REST endpoint asynchronously through Retrofit's enqueue and
 * reports the outcome through a RepositoryCallback. getInstance hands out one shared repository.
 * Both fetch methods map results the same way: a body goes to onResponse, a transport failure
 * becomes an APIError built from the throwable's message, and an error body is converted by
 * RestService.convertAPIError.
 */
package app.nl.galralix.features.cityselect

import app.nl.galralix.models.resources.APIError
import app.nl.galralix.models.resources.cityselect.AutoCompleteResource
import app.nl.galralix.services.RepositoryCallback
import app.nl.galralix.services.rest.service.RestService

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CitySelectRepository {

    companion object {
        private var INSTANCE: CitySelectRepository? = null

        /**
         * The first call creates the instance, and every later call returns that same object.
         */
        fun getInstance(): CitySelectRepository {
            if (INSTANCE == null) {
                INSTANCE = CitySelectRepository();
            }
            return INSTANCE!!
        }
    }

    fun getPlaces(value: String, callback: RepositoryCallback<AutoCompleteResource, APIError>) {
        val call: Call<AutoCompleteResource> = RestService.getSDEndPoint().autoComplete(value)
        call.enqueue(object : Callback<AutoCompleteResource> {
            override fun onFailure(call: Call<AutoCompleteResource>, t: Throwable) {
                callback.onFailure(APIError(t.message ?: ""));
            }

            override fun onResponse(call: Call<AutoCompleteResource>, response: Response<AutoCompleteResource>) {
                // When the body is null and the error body is also null, or it cannot be
                // converted, neither callback method is called.
                response.body()?.let { callback.onResponse(it) } ?: response.errorBody()?.let {
                    RestService.convertAPIError(it)?.let { error ->
                        callback.onFailure(error)
                    }
                }
            }

        })
    }

    /**
     * Uses the same flow as getPlaces, but calls the multi-deal autocomplete endpoint.
     */
    fun getMultiDealPlaces(value: String, callback: RepositoryCallback<AutoCompleteResource, APIError>) {
        val call: Call<AutoCompleteResource> = RestService.getSDEndPoint().multiDealAutoComplete(value)
        call.enqueue(object : Callback<AutoCompleteResource> {
            override fun onFailure(call: Call<AutoCompleteResource>, t: Throwable) {
                callback.onFailure(APIError(t.message ?: ""));
            }

            override fun onResponse(call: Call<AutoCompleteResource>, response: Response<AutoCompleteResource>) {
                response.body()?.let { callback.onResponse(it) } ?: response.errorBody()?.let {
                    RestService.convertAPIError(it)?.let { error ->
                        callback.onFailure(error)
                    }
                }
            }

        })
    }
}
