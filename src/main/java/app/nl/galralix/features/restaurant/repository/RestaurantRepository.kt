/*
 * Wraps the REST endpoint calls for restaurant markers, the restaurant carousel and restaurant
 * deal lists. The marker methods return an unsent Retrofit Call, so the caller decides when and
 * how to run it. The carousel and deal methods enqueue the request themselves and pass results to
 * a Kotlin callback. Carousel results are turned into DealMapResource items and handed over with
 * the next-page link, which the caller can pass to getRestaurantCarouselNextPage to keep paging. A
 * response without a body invokes no callback, and network failures are only logged, except in the
 * next-page carousel call, which also calls onFailure.
 */
package app.nl.galralix.features.restaurant.repository

import android.util.Log
import app.nl.galralix.models.resources.DealMapResource
import app.nl.galralix.models.resources.RestaurantDealsResponse
import app.nl.galralix.models.resources.RestaurantMarkersResponse
import app.nl.galralix.services.rest.service.RestService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object RestaurantRepository {

    /**
     * Builds the markers request without sending it. The nullable date strings are passed through
     * as given, and inclusive is sent as the showAll parameter.
     */
    fun loadRestaurantMarkers(
        geoPoint: String,
        fromDate: String?,
        tillDate: String?,
        date: String?,
        amount: Int,
        inclusive: Boolean
    ): Call<RestaurantMarkersResponse> {
        return RestService.getWhyNotEndPoint().getRestaurantMarkers(
            orderGeopoint = geoPoint,
            fromDate = fromDate,
            tillDate = tillDate,
            date = date,
            amount = amount,
            showAll = inclusive
        )
    }

    fun getRestaurantCarousel(
        geoPoint: String,
        fromDate: String?,
        tillDate: String?,
        date: String?,
        amount: Int,
        inclusive: Boolean,
        currentLocationGeoPoint: String? = null,
        callback: (String?, ArrayList<DealMapResource>) -> Unit
    ) {
        RestService.getWhyNotEndPoint().getRestaurantCarousel(
            orderGeopoint = geoPoint,
            fromDate = fromDate,
            tillDate = tillDate,
            date = date,
            amount = amount,
            showAll = inclusive,
            currentLocationGeoPoint = currentLocationGeoPoint
        ).enqueue(object: Callback<RestaurantDealsResponse> {
            override fun onResponse(call: Call<RestaurantDealsResponse>, response: Response<RestaurantDealsResponse>) {
                // Retrofit gives a null body for unsuccessful HTTP status codes, so in that case
                // the callback is skipped and the caller hears nothing.
                response.body()?.let { restaurantDealsResponse ->

                    val dealMapResources = arrayListOf<DealMapResource>()
                    // Each deal maps to one DealMapResource from its attributes, keeping the
                    // server order. An empty data list still reaches the callback, as an empty
                    // list.
                    restaurantDealsResponse.data.forEach { deal ->
                        dealMapResources.add(DealMapResource(deal.attributes))
                    }

                    // links.next is the URL of the following page. A null value is passed through
                    // unchanged and can mean there is no further page.
                    callback.invoke(restaurantDealsResponse.links.next, dealMapResources)
                }
            }

            // Failures are only logged, so callers of this method get no signal and should not
            // rely on the callback arriving.
            override fun onFailure(call: Call<RestaurantDealsResponse>, throwable: Throwable) {
                Log.e("Social Deal", "onFailure: ${throwable.message}")
            }
        })
    }

    /**
     * Takes the full next-page URL from an earlier markers response and, like
     * loadRestaurantMarkers, returns the Call unsent.
     */
    fun getRestaurantMarkerNextPage(
        url: String
    ): Call<RestaurantMarkersResponse> {
        return RestService.getWhyNotEndPoint().getRestaurantMarkersNextPage(url = url)
    }

    /**
     * Does the same mapping as getRestaurantCarousel, but transport failures also call onFailure.
     * A response without a body still calls neither lambda.
     */
    fun getRestaurantCarouselNextPage(
        url: String,
        callback: (String?, ArrayList<DealMapResource>) -> Unit,
        onFailure: () -> Unit
    ) {
        RestService.getWhyNotEndPoint().getRestaurantCarouselNextPage(url = url).enqueue(object: Callback<RestaurantDealsResponse> {
            override fun onResponse(call: Call<RestaurantDealsResponse>, response: Response<RestaurantDealsResponse>) {
                response.body()?.let { restaurantDealsResponse ->

                    val dealMapResources = arrayListOf<DealMapResource>()
                    restaurantDealsResponse.data.forEach { deal ->
                        dealMapResources.add(DealMapResource(deal.attributes))
                    }

                    callback.invoke(restaurantDealsResponse.links.next, dealMapResources)
                }
            }

            override fun onFailure(call: Call<RestaurantDealsResponse>, throwable: Throwable) {
                Log.e("Social Deal", "onFailure: ${throwable.message}")
                onFailure.invoke()
            }
        })
    }

    /**
     * Unlike the carousel methods, passes the whole RestaurantDealsResponse to the callback
     * without mapping it. availableOnDifferentDate defaults to false.
     */
    fun getRestaurantDeals(
        geoPoint: String,
        availableOnDifferentDate: Boolean = false,
        fromDate: String?,
        tillDate: String?,
        date: String?,
        amount: Int,
        inclusive: Boolean,
        currentLocationGeoPoint: String? = null,
        callback: (RestaurantDealsResponse) -> Unit,
    ) {
        RestService.getWhyNotEndPoint().getRestaurantDeals(
            orderGeopoint = geoPoint,
            availableOnDifferentDate = availableOnDifferentDate,
            fromDate = fromDate,
            tillDate = tillDate,
            date = date,
            amount = amount,
            showAll = inclusive,
            currentLocationGeoPoint = currentLocationGeoPoint
        ).enqueue(object: Callback<RestaurantDealsResponse>{
            override fun onResponse(call: Call<RestaurantDealsResponse>, response: Response<RestaurantDealsResponse>) {
                response.body()?.let { deals ->
                    callback.invoke(deals)
                }
            }

            // Logs the failure with its stack trace. No callback runs.
            override fun onFailure(call: Call<RestaurantDealsResponse>, throwable: Throwable) {
                Log.e("Social Deal", "onFailure: ", throwable)
            }

        })

    }



}
