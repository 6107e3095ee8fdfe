/*
 * Declares Retrofit calls for inspiration pages: reading and patching a search bar keyed by slug
 * and city, loading an inspiration, and loading deals from a caller-given URL. Every call carries
 * a fixed Caller-Origin header, and the search-bar calls add the inspiration slug as an
 * X-Inspiration header.
 */
package app.nl.galralix.services.endpoints

import app.nl.galralix.models.resources.inspirations.Inspiration
import app.nl.galralix.models.resources.inspirations.InspirationDealsResponse
import app.nl.galralix.models.resources.inspirations.InspirationSearchBar
import app.nl.galralix.models.resources.inspirations.InspirationSearchBarRequest

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Url

interface InspirationsEndpoint {

    @GET("/v1/inspiration/{slug}/search-bar/{city}/")
    @Headers("Caller-Origin:www.galralix.nl")
    fun getSearchBar(@Path("slug") slug:String,
                     @Path("city") city:String,
                     @Header("X-Inspiration") inspirationSlug:String) : Call<InspirationSearchBar>

    /**
     * Same path as getSearchBar; the PATCH body carries the change and the server's updated search
     * bar is parsed from the response.
     */
    @PATCH("/v1/inspiration/{slug}/search-bar/{city}/")
    @Headers("Caller-Origin:www.galralix.nl")
    fun updateSearchBar(@Path("slug") slug:String,
                        @Path("city") city:String,
                        @Body request: InspirationSearchBarRequest,
                        @Header("X-Inspiration") inspirationSlug:String) : Call<InspirationSearchBar>

    /**
     * The location is sent in a Geo-Point header, not in the query string.
     */
    @GET("/v2/inspiration/{slug}/")
    @Headers("Caller-Origin:www.galralix.nl")
    fun getInspiration(@Path("slug") slug:String, @Header("Geo-Point") geoPoint: String) : Call<Inspiration>

    @GET()
    @Headers("Caller-Origin:www.galralix.nl")
    fun getDeals(@Url path: String, @Header("Geo-Point") geoPoint: String) : Call<InspirationDealsResponse>

}
