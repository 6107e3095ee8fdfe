/*
 * Declares a Retrofit interface with two GET calls, one for deals and one for markers, that take
 * the same parameters: a date range, an amount, a page and a geo-point. The geo-point is sent
 * twice, as the order-geopoint query and as the Geo-Point header. Each call returns an unexecuted
 * Call that the caller must execute or enqueue.
 */
package app.nl.galralix.services.endpoints

import app.nl.galralix.models.resources.HotelDealsResponse
import app.nl.galralix.models.resources.HotelMarkersResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * Endpoints for Hotel Deals Flow the major difference is that
 * the response returned a HAL+JSON response.
 */
interface HotelsEndpoint {

    /**
     * The fixed Accept header asks the server for HAL+JSON rather than plain JSON, and the markers
     * call below does the same.
     */
    @Headers("Accept:application/hal+json")
    @GET("/hotel-deals")
    fun getHotelDeals(
        @Query("from_date") fromDate: String,
        @Query("till_date") tillDate: String,
        @Query("amount") amount: Int,
        @Query("page") page: Int,
        @Query("order-geopoint") geoPoint: String,
        @Header("Geo-Point") geoPointHeader: String
    ): Call<HotelDealsResponse>

    @Headers("Accept:application/hal+json")
    @GET("/hotel-markers")
    fun getHotelMarkers(
        @Query("from_date") fromDate: String,
        @Query("till_date") tillDate: String,
        @Query("amount") amount: Int,
        @Query("page") page: Int,
        @Query("order-geopoint") geoPoint: String,
        @Header("Geo-Point") geoPointHeader: String
    ): Call<HotelMarkersResponse>

}
