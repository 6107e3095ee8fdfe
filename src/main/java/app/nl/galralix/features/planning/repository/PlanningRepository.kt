/*
 * Fetches the planning screen's data from the REST endpoint. getPlanning starts three calls
 * (deals, banners and tag clouds) and builds a fresh personalization view model. It joins the
 * calls through a DispatchGroup and hands all the results to one callback. getDeals, getBanners
 * and getTagClouds can also be used on their own. Each of them enqueues a Retrofit call and maps
 * the outcome onto a RepositoryCallback with the same three-way body/errorBody/fallback logic.
 */
package app.nl.galralix.features.planning.repository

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

object PlanningRepository {
    /**
     * Shared across callers of this object, and replaced with a new instance on every getPlanning
     * call.
     */
    var personalizationViewModel: PersonalizationRecentlyVisitedViewModel? = null

    /**
     * Delivers whatever each request managed to fill in, so any response may be null. The error is
     * non-null if at least one request failed.
     */
    fun getPlanning(
        cityUnique: String,
        from: RequestedFrom.View,
        callback: (PlanningResponse?, BannerResponse?, TagCloudResponse?, PersonalizationRecentlyVisitedViewModel?, APIError?) -> Unit
    ) {
        val dispatchGroup = DispatchGroup()

        var planningResponse: PlanningResponse? = null
        var bannerResponse: BannerResponse? = null
        var tagCloudResponse: TagCloudResponse? = null

        var apiError: APIError? = null

        // This enter is balanced by the leave in getDeals' callbacks and not by the
        // personalization request. Together with the enters at 88 and 101, the group counts
        // exactly three outstanding requests.
        dispatchGroup.enter()
        personalizationViewModel = PersonalizationRecentlyVisitedViewModel()
        personalizationViewModel?.viewType = PersonalizationViewType.HOME
        // The empty completion block means the personalization load never touches the group. The
        // view model itself is still passed to the final callback.
        personalizationViewModel?.getPersonalization {
        }

        getDeals(cityUnique, from, object :
            RepositoryCallback<PlanningResponse, APIError> {
            override fun onResponse(data: PlanningResponse) {
                planningResponse = data
                dispatchGroup.leave()
            }

            override fun onFailure(error: APIError) {
                // All three failure branches write to the same variable, so when several requests
                // fail, only the error written last is reported.
                apiError = error
                dispatchGroup.leave()
            }
        })

        dispatchGroup.enter()
        getBanners(cityUnique, object : RepositoryCallback<BannerResponse, APIError> {
            override fun onResponse(data: BannerResponse) {
                bannerResponse = data
                dispatchGroup.leave()
            }

            override fun onFailure(error: APIError) {
                apiError = error
                dispatchGroup.leave()
            }
        })

        dispatchGroup.enter()
        getTagClouds(cityUnique, object : RepositoryCallback<TagCloudResponse, APIError> {
            override fun onResponse(data: TagCloudResponse) {
                tagCloudResponse = data
                dispatchGroup.leave()
            }

            override fun onFailure(error: APIError) {
                apiError = error
                dispatchGroup.leave()
            }

        })

        // Each enter is matched by exactly one leave in either the success or failure branch of
        // one request. That pairing is what lets this block run after all three have answered.
        dispatchGroup.notify {
            callback.invoke(
                planningResponse,
                bannerResponse,
                tagCloudResponse,
                personalizationViewModel,
                apiError
            )
        }
    }

    /**
     * Sends the city identifier and the view's value to the planning endpoint. A non-null body is
     * a success, and anything else is reported through onFailure.
     */
    fun getDeals(
        cityUnique: String,
        from: RequestedFrom.View,
        callback: RepositoryCallback<PlanningResponse, APIError>
    ) {
        val planning: Call<PlanningResponse> =
            RestService.getSDEndPoint().getPlanning(cityUnique, from.value)
        planning.enqueue(object : Callback<PlanningResponse> {
            override fun onResponse(
                call: Call<PlanningResponse>,
                response: Response<PlanningResponse>
            ) {
                response.body()?.let {
                    callback.onResponse(it)
                } ?: run {
                    // A response with no body, such as an error status, is converted from its
                    // error body when one exists. Otherwise a default APIError is used.
                    response.errorBody()?.let {
                        callback.onFailure(RestService.convertAPIError(it))
                    } ?: run {
                        callback.onFailure(APIError())
                    }
                }
            }

            // Transport-level failures, where no response arrived, are wrapped with the
            // throwable's message.
            override fun onFailure(call: Call<PlanningResponse>, t: Throwable) {
                callback.onFailure(APIError(t.message ?: ""))
            }

        })
    }

    fun getBanners(
        cityUnique: String,
        callback: RepositoryCallback<BannerResponse, APIError>
    ) {
        // The member may be absent, in which case the banner request is sent with a null first
        // name.
        val member = LoginManager.getInstance().getMember()
        val banners: Call<BannerResponse> =
            RestService.getSDEndPoint().getBanners(cityUnique, member?.firstName)
        banners.enqueue(object : Callback<BannerResponse> {
            override fun onResponse(
                call: Call<BannerResponse>,
                response: Response<BannerResponse>
            ) {
                response.body()?.let {
                    callback.onResponse(it)
                } ?: run {
                    response.errorBody()?.let {
                        callback.onFailure(RestService.convertAPIError(it))
                    } ?: run {
                        callback.onFailure(APIError())
                    }
                }
            }

            override fun onFailure(call: Call<BannerResponse>, t: Throwable) {
                callback.onFailure(APIError(t.message ?: ""))
            }
        })
    }

    /**
     * Uses the same response handling as getDeals, but sends only the city identifier.
     */
    fun getTagClouds(
        cityUnique: String,
        callback: RepositoryCallback<TagCloudResponse, APIError>
    ) {
        val tagClouds: Call<TagCloudResponse> =
            RestService.getSDEndPoint().getTagClouds(cityUnique)
        tagClouds.enqueue(object : Callback<TagCloudResponse> {
            override fun onResponse(
                call: Call<TagCloudResponse>,
                response: Response<TagCloudResponse>
            ) {
                response.body()?.let {
                    callback.onResponse(it)
                } ?: run {
                    response.errorBody()?.let {
                        callback.onFailure(RestService.convertAPIError(it))
                    } ?: run {
                        callback.onFailure(APIError())
                    }
                }
            }

            override fun onFailure(call: Call<TagCloudResponse>, t: Throwable) {
                callback.onFailure(APIError(t.message ?: ""))
            }
        })
    }

}
