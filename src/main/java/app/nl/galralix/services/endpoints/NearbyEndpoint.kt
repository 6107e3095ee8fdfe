/*
 * Declares Retrofit calls for the deal map: map pointers for a point, a paged carousel of deals,
 * and a coroutine-based list of nearby deals. Each sends an X-Supports header, and both deal calls
 * hit the same get-deals path with different parameters.
 */
package app.nl.galralix.services.endpoints

import app.nl.galralix.models.resources.MapItemsResource
import app.nl.galralix.models.resources.NearbyDealsResource
import app.nl.galralix.models.resources.NearbyMarkersResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface NearbyEndpoint {

    @Headers("X-Supports:style_v2")
    @GET("/deal-map/get-pointers/")
    fun getDealMapPointers(@Query("point") point: String) : Call<NearbyMarkersResponse>

    /**
     * A null tag is omitted from the query; offset and limit are always sent.
     */
    @Headers("X-Supports:style_v2")
    @GET("/deal-map/get-deals/")
    fun getCarouselNearbyDeals(@Query("point") point: String, @Query("offset") offset: Int, @Query("limit") limit: Int, @Query("tag") tag: String?) : Call<MapItemsResource>

    /**
     * Each header string is sent as a separate X-Supports header; a null offset is omitted, and
     * view and initial are added to the query.
     */
    @Headers("X-Supports:multi-pills", "X-Supports:style_v2")
    @GET("/deal-map/get-deals/")
    suspend fun getNearbyDeals(@Query("point") point: String,
                               @Query("offset") offset: Int?,
                               @Query("tag") tag: String?,
                               @Query("view") type: String,
                               @Query("initial") initial: Boolean
                           ) : NearbyDealsResource

}
