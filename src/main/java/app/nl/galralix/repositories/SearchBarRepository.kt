/*
 * Each call reads the selected city from CitySelectHelper when it is made and sends it with the
 * request. getNearbySearchBar and getTagClouds address the city by its unique value; the other
 * calls use its slug. Most answers go through forward. getTagClouds uses an inline callback with
 * the same logic: a non-null body goes to onResponse, otherwise the HTTP reason phrase or the
 * throwable's message goes to onFailure. resetSearchBar instead pairs a loader show with a hide on
 * both outcomes.
 */
package app.nl.galralix.repositories

import android.app.Activity
import app.nl.galralix.features.nearby.NearbyTagCloud
import app.nl.galralix.models.requests.searchbar.HotelSearchBarRequest
import app.nl.galralix.models.requests.searchbar.NearbySearchBarRequest
import app.nl.galralix.models.requests.searchbar.RestaurantSearchBarRequest
import app.nl.galralix.models.resources.searchbar.HotelSearchBarResponse
import app.nl.galralix.models.resources.searchbar.NearbySearchBarResponse
import app.nl.galralix.models.resources.searchbar.RestaurantSearchBarResponse
import app.nl.galralix.interfaces.CitySelectHelper
import app.nl.galralix.services.LoaderService
import app.nl.galralix.services.RepositoryCallback
import app.nl.galralix.services.rest.service.RestService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Search bars of the nearby, restaurant and hotel tabs, stored per city on the server. A non-2xx
 * answer and a failed call both end in onFailure with the reason.
 */
object SearchBarRepository : CitySelectHelper {

    /**
     * With no selected city this is an empty string, and the request is still sent.
     */
    private val citySlug: String
        get() = selectedCity?.slug ?: ""

    /**
     * Read by getNearbySearchBar and getTagClouds, while updateNearbySearchBar sends the slug.
     * Like citySlug, it falls back to an empty string.
     */
    private val cityUnique: String
        get() = selectedCity?.unique ?: ""

    fun getNearbySearchBar(callback: RepositoryCallback<NearbySearchBarResponse, String>) {
        RestService.getSDEndPoint().getNearbySearchBar(cityUnique).enqueue(forward(callback))
    }

    fun updateNearbySearchBar(request: NearbySearchBarRequest, callback: RepositoryCallback<NearbySearchBarResponse, String>) {
        RestService.getSDEndPoint().updateNearbySearchBar(citySlug, request).enqueue(forward(callback))
    }

    fun getHotelSearchBar(callback: RepositoryCallback<HotelSearchBarResponse, String>) {
        RestService.getSDEndPoint().getHotelSearchBar(citySlug).enqueue(forward(callback))
    }

    fun updateHotelSearchBar(request: HotelSearchBarRequest, callback: RepositoryCallback<HotelSearchBarResponse, String>) {
        RestService.getSDEndPoint().updateHotelSearchBar(citySlug, request).enqueue(forward(callback))
    }

    fun getLMDSearchBar(callback: RepositoryCallback<RestaurantSearchBarResponse, String>) {
        RestService.getSDEndPoint().getLMDSearchBar(citySlug).enqueue(forward(callback))
    }

    fun updateLMDSearchBar(request: RestaurantSearchBarRequest, callback: RepositoryCallback<RestaurantSearchBarResponse, String>) {
        RestService.getSDEndPoint().updateLMDSearchBar(citySlug, request).enqueue(forward(callback))
    }

    fun getTagClouds(
        point: String,
        nearbyView: String,
        nearbyIdentifier: String,
        callback: RepositoryCallback<ArrayList<NearbyTagCloud>, in String>
    ) {
        // The callback's error type is declared "in String", which forward, taking exactly String,
        // does not accept. That is why this call repeats the body-or-message logic inline.
        RestService.getSDEndPoint().getNearbyTagClouds(cityUnique, point, nearbyView, nearbyIdentifier)
            .enqueue(object : Callback<ArrayList<NearbyTagCloud>> {
                override fun onResponse(call: Call<ArrayList<NearbyTagCloud>>, response: Response<ArrayList<NearbyTagCloud>>) {
                    response.body()?.let { callback.onResponse(it) } ?: callback.onFailure(response.message())
                }

                override fun onFailure(call: Call<ArrayList<NearbyTagCloud>>, t: Throwable) {
                    callback.onFailure(t.message ?: "")
                }
            })
    }

    /**
     * Clears the stored search bars of the member; the loader shows meanwhile.
     */
    fun resetSearchBar(activity: Activity) {
        // Shown before the call is enqueued, so the hide in either callback comes after it. The
        // status is not checked, so a non-2xx answer also just hides the loader.
        LoaderService.getInstance().show(activity)
        RestService.getSDEndPoint().resetSearchBar().enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                LoaderService.getInstance().hide(activity)
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                LoaderService.getInstance().hide(activity)
            }
        })
    }

    /**
     * One generic adapter serves all three search-bar response types.
     */
    private fun <T> forward(callback: RepositoryCallback<T, String>): Callback<T> = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            // A 2xx answer without a body, such as 204, also ends in onFailure, with a reason
            // phrase that may be empty. A throwable without a message is passed on as an empty
            // string.
            response.body()?.let { callback.onResponse(it) } ?: callback.onFailure(response.message())
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            callback.onFailure(t.message ?: "")
        }
    }
}
