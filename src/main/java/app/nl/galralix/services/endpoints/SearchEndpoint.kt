/*
 * Declares suspend Retrofit calls for search: history, popular phrases, experiences by tag,
 * predictions, products, recording an action, options, and nearby deal items. Most return
 * Response<T>, so callers read the status code and body themselves rather than catching an
 * exception.
 */
package app.nl.galralix.services.endpoints

import app.nl.galralix.features.search.common.SearchActionRequest
import app.nl.galralix.features.search.models.search.ExperiencesResponse
import app.nl.galralix.features.search.models.search.HistoryResponse
import app.nl.galralix.features.search.models.search.PopularPhrasesResponse
import app.nl.galralix.features.search.models.search.PredictionsResponse
import app.nl.galralix.features.search.models.search.ProductsResponse
import app.nl.galralix.models.resources.NearbyDealsResource
import app.nl.galralix.models.resources.planning.tag.SearchDealsConfiguration

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SearchEndpoint {

    @GET("/search/history/")
    suspend fun getHistory() : Response<HistoryResponse>

    @GET("/search/popular-phrases/{cityUnique}")
    suspend fun getPopularPhrases(@Path("cityUnique") cityUnique: String) : Response<PopularPhrasesResponse>

    @GET("/search/experiences/{cityUnique}/{tag}/")
    suspend fun getExperiences(@Path("cityUnique") cityUnique: String, @Path("tag") tagCloud: String) : Response<ExperiencesResponse>

    /**
     * The argument named cityUnique is sent as the "query" parameter; any null argument is left
     * out of the URL.
     */
    @GET("/search/predictions/")
    suspend fun getPredictions(@Query("query") cityUnique: String?, @Query("popular_cid") popularCid: String?, @Query("preference_cid") preferenceCid: String?, @Query("page") page: Int?) : Response<PredictionsResponse>

    @GET("/search/products/")
    suspend fun getProducts(@Query("query") cityUnique: String?, @Query("popular_cid") popularCid: String?, @Query("preference_cid") preferenceCid: String?, @Query("page") page: Int?) : Response<ProductsResponse>

    /**
     * Has no return type, so the response body is not read.
     */
    @POST("/search/action/")
    suspend fun addSearchAction(@Body request: SearchActionRequest)

    /**
     * A null unique drops that parameter, leaving only the type in the path.
     */
    @GET("/search/options/{type}/")
    suspend fun getOptions(@Path("type") type: String, @Query("unique") unique: String?) : Response<SearchDealsConfiguration>

    /**
     * Same path and headers as NearbyEndpoint.getNearbyDeals, but offset is non-null here, so it
     * is always sent.
     */
    @Headers("X-Supports:multi-pills", "X-Supports:style_v2")
    @GET("/deal-map/get-deals/")
    suspend fun getNearbyDealItems(@Query("point") point: String,
                                   @Query("offset") offset: Int,
                                   @Query("tag") tag: String?,
                                   @Query("view") type: String,
                                   @Query("initial") initial: Boolean
    ) : NearbyDealsResource

}
