/*
 * Wraps five loyalty REST calls, each sending one request through the loyalty endpoint of
 * RestService and reporting the outcome to a RepositoryCallback. Every method enqueues its call
 * asynchronously with Retrofit and handles the result the same way. A parsed body goes to
 * onResponse. An HTTP error body is converted to an APIError for onFailure. A transport failure
 * becomes an APIError carrying the exception message. Apart from the shared instance handed out by
 * getInstance, the class keeps no state, so calls may overlap and answer in any order.
 */
package app.nl.galralix.features.loyaltycampaign

import app.nl.galralix.models.resources.APIError
import app.nl.galralix.models.resources.loyalty.PromotionResource
import app.nl.galralix.models.resources.loyalty.PromotionTicketRequest
import app.nl.galralix.services.RepositoryCallback
import app.nl.galralix.services.rest.service.RestService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoyaltyRepository {
    companion object {
        /**
         * Shared instance, null until the first getInstance call creates it.
         */
        private var instance: LoyaltyRepository? = null

        /**
         * Creates the repository on the first call and returns that same object on every later
         * call.
         */
        fun getInstance(): LoyaltyRepository {
            if (instance == null) {
                instance = LoyaltyRepository()
            }
            return instance!!
        }
    }

    /**
     * Fetches the promotion for loyaltyId and delivers either the PromotionResource or an APIError
     * through callback, once the request completes.
     */
    fun getLoyaltyPromotion(
        loyaltyId: String,
        callback: RepositoryCallback<PromotionResource, APIError>
    ) {
        RestService.getLoyaltyEndPoint().getPromotion(loyaltyId)
            .enqueue(object : Callback<PromotionResource> {
                override fun onResponse(
                    call: Call<PromotionResource>,
                    response: Response<PromotionResource>
                ) {
                    // Retrofit fills body() only for a successful response it could convert; for a
                    // non-2xx status body() is null and errorBody() holds the raw payload instead.
                    // If both are null, for example a successful reply with no content, neither
                    // callback method is called, and the caller gets no answer.
                    if (response.body() != null) {
                        val body = if (response.body() != null) response.body()!!
                        else PromotionResource()
                        callback.onResponse(body)
                    } else if (response.errorBody() != null) {
                        // The raw error payload is turned into an APIError by
                        // RestService.convertAPIError and reported as a failure, even though an
                        // HTTP response did arrive.
                        val error = RestService.convertAPIError(response.errorBody())
                        callback.onFailure(error)
                    }
                }

                override fun onFailure(call: Call<PromotionResource>, t: Throwable) {
                    // Reached when no HTTP response was obtained, for example a network error or a
                    // body that could not be converted; a null exception message becomes an empty
                    // string.
                    callback.onFailure(APIError(t.message ?: ""))
                }
            })
    }

    /**
     * Same request and result handling as getLoyaltyPromotion, but against the tickets endpoint
     * for loyaltyId; the answer is still a PromotionResource.
     */
    fun getLoyaltyPromotionTickets(
        loyaltyId: String,
        callback: RepositoryCallback<PromotionResource, APIError>
    ) {
        RestService.getLoyaltyEndPoint().getPromotionTickets(loyaltyId)
            .enqueue(object : Callback<PromotionResource> {
                override fun onResponse(
                    call: Call<PromotionResource>,
                    response: Response<PromotionResource>
                ) {
                    if (response.body() != null) {
                        val body = if (response.body() != null) response.body()!!
                        else PromotionResource()
                        callback.onResponse(body)
                    } else if (response.errorBody() != null) {
                        val error = RestService.convertAPIError(response.errorBody())
                        callback.onFailure(error)
                    }
                }

                override fun onFailure(call: Call<PromotionResource>, t: Throwable) {
                    callback.onFailure(APIError(t.message ?: ""))
                }
            })
    }

    /**
     * Requests a shuffled promotion for loyaltyId and maps success, HTTP error and transport
     * failure exactly as the other methods do.
     */
    fun getShuffledPromotion(
        loyaltyId: String,
        callback: RepositoryCallback<PromotionResource, APIError>
    ) {
        RestService.getLoyaltyEndPoint().getShuffledPromotions(loyaltyId)
            .enqueue(object : Callback<PromotionResource> {
                override fun onResponse(
                    call: Call<PromotionResource>,
                    response: Response<PromotionResource>
                ) {
                    if (response.body() != null) {
                        val body = if (response.body() != null) response.body()!!
                        else PromotionResource()
                        callback.onResponse(body)
                    } else if (response.errorBody() != null) {
                        val error = RestService.convertAPIError(response.errorBody())
                        callback.onFailure(error)
                    }

                }

                override fun onFailure(call: Call<PromotionResource>, t: Throwable) {
                    callback.onFailure(APIError(t.message ?: ""))
                }
            })
    }

    /**
     * Sends request to the ticket-state endpoint addressed by promotionId and code, and reports
     * the PromotionResource the server returns.
     */
    fun promotionalTicketSelected(
        promotionId: String,
        code: String,
        request: PromotionTicketRequest,
        callback: RepositoryCallback<PromotionResource, APIError>
    ) {
        RestService.getLoyaltyEndPoint().updateTicketState(promotionId, code, request)
            .enqueue(object : Callback<PromotionResource> {
                override fun onResponse(
                    call: Call<PromotionResource>,
                    response: Response<PromotionResource>
                ) {
                    if (response.body() != null) {
                        val body = if (response.body() != null) response.body()!!
                        else PromotionResource()
                        callback.onResponse(body)
                    } else if (response.errorBody() != null) {
                        val error = RestService.convertAPIError(response.errorBody())
                        callback.onFailure(error)
                    }
                }

                override fun onFailure(call: Call<PromotionResource>, t: Throwable) {
                    callback.onFailure(APIError(t.message ?: ""))
                }

            })
    }

    /**
     * Asks the server to claim the code of promotionId and reports the resulting PromotionResource
     * or the error through callback.
     */
    fun claimLoyaltyPromotionCode(
        promotionId: String,
        callback: RepositoryCallback<PromotionResource, APIError>
    ) {
        RestService.getLoyaltyEndPoint().claimPromotionCode(promotionId)
            .enqueue(object : Callback<PromotionResource> {
                override fun onResponse(
                    call: Call<PromotionResource>,
                    response: Response<PromotionResource>
                ) {
                    if (response.body() != null) {
                        val body = if (response.body() != null) response.body()!!
                        else PromotionResource()
                        callback.onResponse(body)
                    } else if (response.errorBody() != null) {
                        val error = RestService.convertAPIError(response.errorBody())
                        callback.onFailure(error)
                    }
                }

                override fun onFailure(call: Call<PromotionResource>, t: Throwable) {
                    callback.onFailure(APIError(t.message ?: ""))
                }
            })
    }
}
