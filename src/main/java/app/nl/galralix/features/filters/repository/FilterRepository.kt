/*
 * Wraps each filter endpoint call in a cold Flow that emits Resource.Loading, then either
 * Resource.Success with the response or Resource.Error. City variants turn optional FilterCriteria
 * into a query map with toQueryMap, and nearby variants use toQueryMapNearby. The object keeps no
 * state between calls. Nothing runs until a flow is collected, and each collection emits Loading
 * again and repeats the request.
 */
package app.nl.galralix.features.filters.repository

import app.nl.galralix.features.filters.model.FilterCriteria
import app.nl.galralix.features.filters.model.FilterCriteriaResponse
import app.nl.galralix.features.filters.model.FilterResponse
import app.nl.galralix.features.filters.model.FilterResultResponse
import app.nl.galralix.features.filters.model.nearby.NearbyFilterResultResponse
import app.nl.galralix.features.filters.utils.FilterFlow
import app.nl.galralix.features.search.common.Resource
import app.nl.galralix.models.resources.APIError
import app.nl.galralix.services.rest.service.RestService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object FilterRepository {

    /**
     * resetFilters is nullable and defaults to null, so a caller that omits it passes null through
     * to the endpoint rather than false.
     */
    fun fetchFilters(cityUnique: String, filterCriteria: FilterCriteria? = null, resetFilters: Boolean? = null): Flow<Resource<FilterResponse>> {
        return flow {
            try {
                emit(Resource.Loading())
                // With no criteria an empty map is sent instead of null, so getFilters always
                // receives a map.
                val filterHashMap = filterCriteria?.toQueryMap() ?: emptyMap()
                val response = RestService.getFilterEndPoint().getFilters(cityUnique, filterHashMap, resetFilters)
                emit(Resource.Success(response))
            } catch (e: Exception) {
                // Any exception from building the map or from the request becomes an Error.
                // e.message can be null, so APIError may carry no message.
                emit(Resource.Error(APIError(e.message)))
            }
        }
    }

    /**
     * Gets filter results based on filterflow.
     * Based on the filterflow we get different kind of products back.
     * The different filterflows can be seen in [FilterFlow].
     */
    fun fetchFilterResults(cityUnique: String, flow: FilterFlow, filterCriteria: FilterCriteria? = null): Flow<Resource<FilterResultResponse>> {
        return flow {
            try {
                emit(Resource.Loading())
                // Inside the builder, flow refers to the FilterFlow parameter, and its value is
                // what selects the kind of products returned.
                val response = RestService.getFilterEndPoint().getFilterResult(cityUnique, flow.value, filterCriteria?.toQueryMap() ?: emptyMap())
                emit(Resource.Success(response))
            } catch (e: Exception) {
                emit(Resource.Error(APIError(e.message)))
            }
        }
    }

    /**
     * reset is a non-null Boolean defaulting to false, unlike the nullable resetFilters taken by
     * the filter fetches.
     */
    fun fetchFilterCriteria(cityUnique: String, reset: Boolean = false): Flow<Resource<FilterCriteriaResponse>> {
        return flow {
            try {
                emit(Resource.Loading())
                // No criteria are accepted here and an empty map is always sent, so only
                // cityUnique and reset vary the request.
                val response = RestService.getFilterEndPoint().getFilterCriteria(cityUnique, emptyMap(), reset)
                emit(Resource.Success(response))
            } catch (e: Exception) {
                emit(Resource.Error(APIError(e.message)))
            }
        }
    }

    fun fetchNearbyFilterCriteria(
        point: String,
        location: String,
        filterCriteria: FilterCriteria? = null,
        reset: Boolean = false
    ): Flow<Resource<FilterCriteriaResponse>> {
        return flow {
            try {
                emit(Resource.Loading())
                // Uses toQueryMapNearby, which may build a different map than the city variant's
                // toQueryMap.
                val filterHashMap = filterCriteria?.toQueryMapNearby() ?: emptyMap()
                val response = RestService.getFilterEndPoint().getNearbyFilterCriteria(point, location, filterHashMap, reset)
                emit(Resource.Success(response))
            } catch (e: Exception) {
                emit(Resource.Error(APIError(e.message)))
            }
        }
    }

    fun fetchNearbyFilters(
        point: String,
        filterCriteria: FilterCriteria? = null,
        resetFilters: Boolean? = null
    ): Flow<Resource<FilterResponse>> {
        return flow {
            try {
                emit(Resource.Loading())
                val filterHashMap = filterCriteria?.toQueryMapNearby() ?: emptyMap()
                val response = RestService.getFilterEndPoint().getNearbyFilters(point, filterHashMap, resetFilters)
                emit(Resource.Success(response))
            } catch (e: Exception) {
                emit(Resource.Error(APIError(e.message)))
            }
        }
    }

    fun fetchNearbyFilterResults(point: String, location: String? = null, page: Int, filterCriteria: FilterCriteria? = null): Flow<Resource<NearbyFilterResultResponse>> {
        return flow {
            try {
                emit(Resource.Loading())
                // A null location and the page number are passed to the endpoint unchanged, so
                // paging is driven entirely by the caller.
                val response = RestService.getFilterEndPoint().getNearbyFilterResult(point, location, page, filterCriteria?.toQueryMapNearby() ?: emptyMap())
                emit(Resource.Success(response))
            } catch (e: Exception) {
                emit(Resource.Error(APIError(e.message)))
            }
        }
    }
}
