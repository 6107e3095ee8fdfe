/*
 * Loads the data for the home planning screen: four REST requests (planning, banners, tag clouds
 * and filter criteria) are started together and joined through a DispatchGroup, and one callback
 * receives all results plus a personalization view model. Each private fetch turns the Retrofit
 * outcome into either onResponse or onFailure on a RepositoryCallback, using handleResponse to
 * sort a response into success or error. Results and the error live in local variables captured by
 * the callbacks, so there is one set per getPlanning call. Only one error slot exists, so when
 * several fetches fail, the one that reports last is the one delivered.
 */
package app.nl.galralix.fragment.home.repository

import app.nl.galralix.features.filters.HomeFilterFlowManager
import app.nl.galralix.features.filters.model.FilterCriteriaResponse
import app.nl.galralix.features.personalization.model.PersonalizationViewType
import app.nl.galralix.features.personalization.viewmodel.PersonalizationRecentlyVisitedViewModel
import app.nl.galralix.models.resources.APIError
import app.nl.galralix.models.resources.planning.PlanningResponse
import app.nl.galralix.models.resources.planning.banner.BannerResponse
import app.nl.galralix.models.resources.planning.tag.TagCloudResponse
import app.nl.galralix.services.DispatchGroup
import app.nl.galralix.services.LoginManager
import app.nl.galralix.services.RepositoryCallback
import app.nl.galralix.services.rest.service.RequestedFrom
import app.nl.galralix.services.rest.service.RestService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PlanningRepository {

    /**
     * Replaced on every getPlanning call with a fresh HOME view model.
     */
    private var personalizationViewModel: PersonalizationRecentlyVisitedViewModel? = null

    /**
     * Partial results are possible: if only the banner fetch fails, the callback gets planning,
     * tag cloud and filter data, a null banner and that banner error, so callers must check each
     * value, not just the error.
     */
    fun getPlanning(
        cityUnique: String,
        from: RequestedFrom.View,
        resetFilters: Boolean,
        callback: (
            planningResponse: PlanningResponse?,
            bannerResponse: BannerResponse?,
            tagCloudResponse: TagCloudResponse?,
            filterCriteriaResponse: FilterCriteriaResponse?,
            personalizationViewModel: PersonalizationRecentlyVisitedViewModel?,
            error: APIError?
        ) -> Unit
    ) {
        // Each enter below is matched by exactly one leave, on either the success or the failure
        // path of its fetch, which keeps the group balanced.
        val dispatchGroup = DispatchGroup()
        var planningResponse: PlanningResponse? = null
        var bannerResponse: BannerResponse? = null
        var tagCloudResponse: TagCloudResponse? = null
        var filterCriteriaResponse: FilterCriteriaResponse? = null
        var error: APIError? = null

        // Entered for the planning fetch; personalization loads outside the dispatch group
        dispatchGroup.enter()
        val vm = PersonalizationRecentlyVisitedViewModel().apply {
            viewType = PersonalizationViewType.HOME
        }
        // Stored on the instance; notify hands this call's own view model to its callback, even
        // when a later getPlanning call replaces the stored one.
        this@PlanningRepository.personalizationViewModel = vm
        // The empty lambda means the personalization load is not awaited, so the view model handed
        // to the callback may not have finished loading.
        vm.getPersonalization { }

        // Planning fetch
        getDeals(
            cityUnique = cityUnique,
            from = from,
            callback = object : RepositoryCallback<PlanningResponse, APIError> {
                override fun onResponse(data: PlanningResponse) {
                    planningResponse = data
                    dispatchGroup.leave()
                }
                override fun onFailure(err: APIError) {
                    error = err
                    dispatchGroup.leave()
                }
            }
        )

        // Banner fetch
        dispatchGroup.enter()
        getBanners(
            cityUnique = cityUnique,
            callback = object : RepositoryCallback<BannerResponse, APIError> {
                override fun onResponse(data: BannerResponse) {
                    bannerResponse = data
                    dispatchGroup.leave()
                }
                override fun onFailure(err: APIError) {
                    error = err
                    dispatchGroup.leave()
                }
            }
        )

        // Tag cloud fetch
        dispatchGroup.enter()
        getTagClouds(
            cityUnique = cityUnique,
            callback = object : RepositoryCallback<TagCloudResponse, APIError> {
                override fun onResponse(data: TagCloudResponse) {
                    tagCloudResponse = data
                    dispatchGroup.leave()
                }
                override fun onFailure(err: APIError) {
                    error = err
                    dispatchGroup.leave()
                }
            }
        )

        // Filter criteria fetch
        dispatchGroup.enter()
        getFilterCriteria(
            cityUnique = cityUnique,
            resetFilters = resetFilters,
            callback = object : RepositoryCallback<FilterCriteriaResponse, APIError> {
                override fun onResponse(data: FilterCriteriaResponse) {
                    filterCriteriaResponse = data
                    dispatchGroup.leave()
                }
                override fun onFailure(err: APIError) {
                    error = err
                    dispatchGroup.leave()
                }
            }
        )

        // Runs after the four fetches have each called leave, passing whatever was collected; vm
        // is this call's own view model.
        dispatchGroup.notify {
            callback(
                planningResponse,
                bannerResponse,
                tagCloudResponse,
                filterCriteriaResponse,
                vm,
                error
            )
        }
    }

    private fun getDeals(
        cityUnique: String,
        from: RequestedFrom.View,
        callback: RepositoryCallback<PlanningResponse, APIError>
    ) {
        // The view's value is sent with the request so the server sees which screen asked for the
        // planning.
        val call = RestService.getSDEndPoint().getPlanning(cityUnique, from.value)
        call.enqueue(object : Callback<PlanningResponse> {
            override fun onResponse(
                call: Call<PlanningResponse>,
                response: Response<PlanningResponse>
            ) {
                // Only the success path is forwarded here; handleResponse itself sends failures to
                // the same callback.
                handleResponse(response, callback) { callback.onResponse(it) }
            }

            override fun onFailure(call: Call<PlanningResponse>, t: Throwable) {
                // Network or conversion errors become an APIError carrying the throwable's
                // message, with an empty-string fallback when it has none.
                callback.onFailure(APIError(t.message ?: ""))
            }
        })
    }

    private fun getBanners(
        cityUnique: String,
        callback: RepositoryCallback<BannerResponse, APIError>
    ) {
        // When no member is logged in, getMember yields null and the banner request is sent with a
        // null first name.
        val member = LoginManager.getInstance().getMember()
        val call = RestService.getSDEndPoint().getBanners(cityUnique, member?.firstName)
        call.enqueue(object : Callback<BannerResponse> {
            override fun onResponse(
                call: Call<BannerResponse>,
                response: Response<BannerResponse>
            ) {
                handleResponse(response, callback) { callback.onResponse(it) }
            }

            override fun onFailure(call: Call<BannerResponse>, t: Throwable) {
                callback.onFailure(APIError(t.message ?: ""))
            }
        })
    }

    private fun getTagClouds(
        cityUnique: String,
        callback: RepositoryCallback<TagCloudResponse, APIError>
    ) {
        val call = RestService.getSDEndPoint().getTagClouds(cityUnique)
        call.enqueue(object : Callback<TagCloudResponse> {
            override fun onResponse(
                call: Call<TagCloudResponse>,
                response: Response<TagCloudResponse>
            ) {
                handleResponse(response, callback) { callback.onResponse(it) }
            }

            override fun onFailure(call: Call<TagCloudResponse>, t: Throwable) {
                callback.onFailure(APIError(t.message ?: ""))
            }
        })
    }

    private fun getFilterCriteria(
        cityUnique: String,
        resetFilters: Boolean,
        callback: RepositoryCallback<FilterCriteriaResponse, APIError>
    ) {
        // The filters currently held by HomeFilterFlowManager go along as query parameters; with
        // no criteria set an empty map is sent, and resetFilters is passed through unchanged.
        val call = RestService.getFilterEndPoint().fetchFilterCriteria(
            cityUnique,
            HomeFilterFlowManager.filterCriteria?.toQueryMap() ?: emptyMap(),
            resetFilters
        )
        call.enqueue(object : Callback<FilterCriteriaResponse> {
            override fun onResponse(
                call: Call<FilterCriteriaResponse>,
                response: Response<FilterCriteriaResponse>
            ) {
                handleResponse(response, callback) { callback.onResponse(it) }
            }

            override fun onFailure(call: Call<FilterCriteriaResponse>, t: Throwable) {
                callback.onFailure(APIError(t.message ?: ""))
            }
        })
    }

    /**
     * Retrofit gives a body only for successful responses and an error body only for failed ones,
     * which decides the branch: a 200 with a body goes to onResponse, a 404 with an error body
     * goes through convertAPIError to onFailure, and a success without a body reaches onFailure
     * with a default APIError.
     */
    private fun <T> handleResponse(
        response: Response<T>,
        callback: RepositoryCallback<T, APIError>,
        onResponse: (T) -> Unit
    ) {
        val body = response.body()
        if (body != null) {
            onResponse(body)
        } else {
            val errorBody = response.errorBody()
            if (errorBody != null) {
                // The server's error payload is turned into an APIError, so callers see the
                // server's error instead of a generic one.
                val apiError = RestService.convertAPIError(errorBody)
                callback.onFailure(apiError)
            } else {
                callback.onFailure(APIError())
            }
        }
    }
}
