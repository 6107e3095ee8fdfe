/*
 * Declares Retrofit calls for the deal filter service, each in a home form (city id in the path)
 * and a nearby form (a point query parameter). Every call sends a versioned Accept header. The
 * suspend functions return the parsed body directly, so with Retrofit an HTTP error surfaces as a
 * thrown exception. fetchFilterCriteria is a Call-based form of getFilterCriteria for callers that
 * enqueue or execute requests themselves.
 */
package app.nl.galralix.services.endpoints

import app.nl.galralix.features.filters.model.FilterCriteriaResponse
import app.nl.galralix.features.filters.model.FilterResponse
import app.nl.galralix.features.filters.model.FilterResultResponse
import app.nl.galralix.features.filters.model.nearby.NearbyFilterResultResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface FiltersEndPoint {

    /**
     * With encoded = true, map keys and values are appended exactly as given, so callers must
     * URL-encode them first; a null reset drops the reset parameter from the URL.
     */
    @GET("/deal-filter/home/{city_unique}/filters/")
    @Headers("Accept:application/vnd.deal-filter-api.v1+json")
    suspend fun getFilters(
        @Path("city_unique") cityUnique: String?,
        @QueryMap(encoded = true) queryParameters: Map<String, String>,
        @retrofit2.http.Query("reset") resetFilters: Boolean? = null
    ): FilterResponse

    /**
     * The point replaces the city path segment; reset behaves as in getFilters.
     */
    @GET("/deal-filter/nearby/filters/")
    @Headers("Accept:application/vnd.deal-filter-api.v1+json")
    suspend fun getNearbyFilters(
        @Query("point") point: String,
        @QueryMap(encoded = true) queryParameters: Map<String, String>,
        @retrofit2.http.Query("reset") resetFilters: Boolean? = null
    ): FilterResponse

    /**
     * Flow is always sent as its own query parameter, alongside the encoded filter map.
     */
    @GET("/deal-filter/home/{city_unique}/search-result/")
    @Headers("Accept:application/vnd.deal-filter-api.v1+json")
    suspend fun getFilterResult(
        @Path("city_unique") cityUnique: String,
        @Query("flow") flow: String,
        @QueryMap(encoded = true) queryParameters: Map<String, String>
    ): FilterResultResponse

    /**
     * A null location is left out of the query, while page is always sent.
     */
    @GET("/deal-filter/nearby/search-result/")
    @Headers("Accept:application/vnd.deal-filter-api.v1+json")
    suspend fun getNearbyFilterResult(
        @Query("point") point: String,
        @Query("location") location: String?,
        @retrofit2.http.Query("page") page: Int,
        @QueryMap(encoded = true) queryParameters: Map<String, String>
    ): NearbyFilterResultResponse

    /**
     * Same URL and parameters as getFilterCriteria, but returns a Call, so errors come back
     * through the callback or execute rather than being thrown from a coroutine.
     */
    @GET("/deal-filter/home/{city_unique}/filter-criteria/")
    @Headers("Accept:application/vnd.deal-filter-api.v1+json")
    fun fetchFilterCriteria(
        @Path("city_unique") cityUnique: String,
        @QueryMap(encoded = true) queryParameters: Map<String, String>,
        @retrofit2.http.Query("reset") reset: Boolean
    ): Call<FilterCriteriaResponse>

    @GET("/deal-filter/home/{city_unique}/filter-criteria/")
    @Headers("Accept:application/vnd.deal-filter-api.v1+json")
    suspend fun getFilterCriteria(
        @Path("city_unique") cityUnique: String,
        @QueryMap(encoded = true) queryParameters: Map<String, String>,
        @retrofit2.http.Query("reset") reset: Boolean
    ): FilterCriteriaResponse

    /**
     * Here location is non-null, so it is always in the query, unlike getNearbyFilterResult where
     * it may be omitted.
     */
    @GET("/deal-filter/nearby/filter-criteria/")
    @Headers("Accept:application/vnd.deal-filter-api.v1+json")
    suspend fun getNearbyFilterCriteria(
        @Query("point") point: String,
        @Query("location") location: String,
        @QueryMap(encoded = true) queryParameters: Map<String, String>,
        @retrofit2.http.Query("reset") reset: Boolean
    ): FilterCriteriaResponse

}
