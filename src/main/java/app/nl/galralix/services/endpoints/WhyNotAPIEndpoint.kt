/*
 * A Retrofit interface that declares the app's GET requests for hotel deals, hotel map markers,
 * restaurant deals, the restaurant carousel and restaurant markers, plus two follow-up requests
 * that take a ready-made page URL. Hotel requests ask for HAL JSON, and restaurant requests ask
 * for JSON:API. Most methods return a Call that the caller must execute or enqueue. getHotelDeals
 * is a suspend function that returns the parsed body directly. The Geo-Point header carries the
 * caller's current location, and the order-geopoint query sets the point that results are ordered
 * by.
 */
package app.nl.galralix.services.endpoints

import app.nl.galralix.models.resources.HotelDealsResponse
import app.nl.galralix.models.resources.MapMarkersResponse
import app.nl.galralix.models.resources.RestaurantDealsResponse
import app.nl.galralix.models.resources.RestaurantMarkersResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit leaves out a query parameter whose argument is null, so a null page in getHotelDeals
 * sends no page at all.
 */
interface WhyNotAPIEndpoint {

    // Carousel
    @Headers("Accept:application/hal+json")
    @GET("/hotel-deals")
    fun getCarouselHotelDeals(
        @Query("from_date") from: String,
        @Query("till_date") till: String,
        @Query("amount") amount: Int,
        @Query("page") page: Int,
        @Query("order-geopoint") orderGeopoint: String,
        @Header("Geo-Point") geoPoint: String
    ): Call<HotelDealsResponse>

    // Hotels
    @Headers("Accept:application/hal+json")
    @GET("/hotel-deals")
    suspend fun getHotelDeals(
        @Query("from_date") fromDate: String,
        @Query("till_date") tillDate: String,
        @Query("amount") amount: Int,
        @Query("page") page: Int?,
        @Query("order-geopoint") orderGeoPoint: String,
        @Query("inclusive") inclusive: Boolean,
        @Header("Geo-Point") currentLocationGeoPoint: String
    ): HotelDealsResponse

    // Maps
    @Headers("Accept:application/hal+json")
    @GET("/hotel-markers")
    fun getHotelMarkers(
        @Query("from_date") fromDate: String,
        @Query("till_date") tillDate: String,
        @Query("amount") amount: Int,
        @Query("page") page: Int,
        @Query("order-geopoint") orderGeoPoint: String,
        @Query("inclusive") inclusive: Boolean,
        @Header("Geo-Point") currentLocationGeoPoint: String
    ): Call<MapMarkersResponse>

    // Restaurants
    @GET("/restaurant-deals")
    @Headers("Accept:application/vnd.api+json")
    fun getRestaurantDeals(
        @Query("order-geopoint") orderGeopoint: String,
        @Query("available_on_different_date") availableOnDifferentDate: Boolean,
        @Query("from_date") fromDate: String?,
        @Query("till_date") tillDate: String?,
        @Query("date") date: String?,
        @Query("amount") amount: Int,
        @Query("inclusive") showAll: Boolean,
        @Header("Geo-Point") currentLocationGeoPoint: String? = null,
        @Query("category") category: String = CATEGORY_RESTAURANTS
    ): Call<RestaurantDealsResponse>

    /**
     * Takes the same arguments as getRestaurantDeals except available_on_different_date. A null
     * fromDate, tillDate or date is dropped from the query, so a caller can send either a date
     * range or a single date.
     */
    @GET("/restaurant-carousel")
    @Headers("Accept:application/vnd.api+json")
    fun getRestaurantCarousel(
        @Query("order-geopoint") orderGeopoint: String,
        @Query("from_date") fromDate: String?,
        @Query("till_date") tillDate: String?,
        @Query("date") date: String?,
        @Query("amount") amount: Int,
        @Query("inclusive") showAll: Boolean,
        @Header("Geo-Point") currentLocationGeoPoint: String? = null,
        @Query("category") category: String = CATEGORY_RESTAURANTS
    ): Call<RestaurantDealsResponse>

    /**
     * Unlike the deals and carousel requests, this one sends no Geo-Point header, so only
     * order-geopoint carries a location.
     */
    @GET("/restaurant-markers")
    @Headers("Accept:application/vnd.api+json")
    fun getRestaurantMarkers(
        @Query("order-geopoint") orderGeopoint: String,
        @Query("from_date") fromDate: String?,
        @Query("till_date") tillDate: String?,
        @Query("date") date: String?,
        @Query("amount") amount: Int,
        @Query("inclusive") showAll: Boolean,
        @Query("category") category: String = CATEGORY_RESTAURANTS
    ): Call<RestaurantMarkersResponse>

    @GET
    @Headers("Accept:application/vnd.api+json")
    fun getRestaurantMarkersNextPage(@Url url: String): Call<RestaurantMarkersResponse>

    /**
     * Follows a carousel page link in the same way as getRestaurantMarkersNextPage, but parses the
     * result as deals.
     */
    @GET
    @Headers("Accept:application/vnd.api+json")
    fun getRestaurantCarouselNextPage(@Url url: String): Call<RestaurantDealsResponse>

    /**
     * These are the accepted values for the category query. The restaurant methods default to
     * CATEGORY_RESTAURANTS when the caller leaves category out.
     */
    companion object {
        const val CATEGORY_HOTELS = "hotels"
        const val CATEGORY_RESTAURANTS = "restaurants"
    }
}
