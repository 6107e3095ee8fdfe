/*
 * Wraps each search call on a SearchEndpoint and turns its HTTP response or thrown exception into
 * a result the caller can use without handling errors. Predictions and options return the body or
 * null, and products hand the body or null to a callback. History, popular phrases and experiences
 * return a Resource that is either Success or an Error built from the error body or the exception.
 * Search actions are sent without reading the reply, and only thrown exceptions are logged.
 * Callers usually obtain one shared instance through getInstance.
 */
package app.nl.galralix.features.search.repository

import app.nl.galralix.features.search.common.Resource
import app.nl.galralix.features.search.common.SearchActionRequest
import app.nl.galralix.features.search.models.search.ExperiencesResponse
import app.nl.galralix.features.search.models.search.HistoryResponse
import app.nl.galralix.features.search.models.search.PopularPhrasesResponse
import app.nl.galralix.features.search.models.search.PredictionsResponse
import app.nl.galralix.features.search.models.search.ProductsResponse
import app.nl.galralix.models.resources.APIError
import app.nl.galralix.models.resources.MightBeBugType
import app.nl.galralix.models.resources.planning.tag.SearchDealsConfiguration
import app.nl.galralix.services.endpoints.SearchEndpoint
import app.nl.galralix.services.rest.service.RestService
import app.nl.galralix.utils.MightBeBug

class SearchRepository(private val endpoint: SearchEndpoint) {

    suspend fun getPredictions(
        query: String?,
        popularCid: String?,
        preferenceCid: String?,
        page: Int?,
    ): PredictionsResponse? {
        return try {
            val response = endpoint.getPredictions(query, popularCid, preferenceCid, page)
            // A successful response with no body also gives null, so callers cannot tell an empty
            // reply from a failure.
            if (response.isSuccessful) response.body()
            else null
        } catch (e: Exception) {
            null
        }
    }

    suspend fun getProducts(
        query: String?,
        popularCid: String?,
        preferenceCid: String?,
        page: Int?, productsFetched: (ProductsResponse?) -> Unit
    ) {
        try {
            val response = endpoint.getProducts(query, popularCid, preferenceCid, page)
            // The callback gets null both for a non-successful status and for an exception thrown
            // by the endpoint call.
            if (response.isSuccessful) productsFetched(response.body())
            else productsFetched(null)
        } catch (e: Exception) {
            productsFetched(null)
        }
    }

    suspend fun getHistory(): Resource<HistoryResponse> {
        return try {
            // The fallbacks run in order: a successful body wins, then any error body is converted
            // by RestService.convertAPIError, then a GENERIC error. For example, a 200 with a null
            // body has no error body, so it ends as GENERIC.
            val response = endpoint.getHistory()
            (if (response.isSuccessful) response.body() else null)?.let { Resource.Success(it) }
                ?: response.errorBody()?.let { Resource.Error(RestService.convertAPIError(it)) }
                ?: Resource.Error(APIError(APIError.ApiErrorType.GENERIC))
        } catch (e: Exception) {
            // The exception's message, or an empty one, becomes the error text.
            Resource.Error(APIError(e.message.orEmpty()))
        }
    }

    suspend fun getPopularPhrases(cityUnique: String?): Resource<PopularPhrasesResponse> {
        return try {
            // A null city is sent as an empty string instead of being omitted.
            val response = endpoint.getPopularPhrases(cityUnique.orEmpty())
            (if (response.isSuccessful) response.body() else null)?.let { Resource.Success(it) }
                ?: response.errorBody()?.let { Resource.Error(RestService.convertAPIError(it)) }
                ?: Resource.Error(APIError(APIError.ApiErrorType.GENERIC))
        } catch (e: Exception) {
            Resource.Error(APIError(e.message.orEmpty()))
        }
    }

    suspend fun getExperiences(
        cityUnique: String?,
        tag: String?
    ): Resource<ExperiencesResponse> {
        return try {
            val response = endpoint.getExperiences(cityUnique.orEmpty(), tag.orEmpty())
            (if (response.isSuccessful) response.body() else null)?.let { Resource.Success(it) }
                ?: response.errorBody()?.let { Resource.Error(RestService.convertAPIError(it)) }
                ?: Resource.Error(APIError(APIError.ApiErrorType.GENERIC))
        } catch (e: Exception) {
            Resource.Error(APIError(e.message.orEmpty()))
        }
    }

    suspend fun updateSearch(request: SearchActionRequest?) {
        try {
            // A null request returns before any call or log. The endpoint's reply is ignored, so
            // only thrown exceptions reach the catch block.
            endpoint.addSearchAction(request ?: return)
        } catch (e: Exception) {
            // The failed request's text and the exception message are posted under the
            // search_results view.
            MightBeBug.Log(MightBeBugType.SEARCH_RESULT)
                .setDescription(request.toString())
                .setThrowable(e.message)
                .setView("search_results")
                .post()
        }
    }

    suspend fun getOptions(type: String?, unique: String?): SearchDealsConfiguration? {
        return try {
            // Only type is defaulted with orEmpty, while unique is passed on as given, including
            // null.
            val response = endpoint.getOptions(type.orEmpty(), unique)
            if (response.isSuccessful) response.body()
            else null
        } catch (e: Exception) {
            null
        }
    }

    companion object {

        private var INSTANCE: SearchRepository? = null

        /**
         * Builds the repository from RestService's search endpoint on the first call, then returns
         * that same instance on later calls.
         */
        fun getInstance(): SearchRepository {
            if (INSTANCE == null) {
                val endpoint: SearchEndpoint = RestService.getSearchEndPoint()
                INSTANCE = SearchRepository(endpoint)
            }
            return INSTANCE!!
        }
    }
}
