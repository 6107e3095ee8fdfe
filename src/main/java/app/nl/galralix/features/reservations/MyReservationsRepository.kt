/*
 * Fetches reservations and member voucher details from the REST endpoint and reports the results
 * through a RepositoryCallback. Both methods follow the same path. They read the stored location
 * coordinates, build a Retrofit Call and enqueue it. A non-null body is passed to onResponse, and
 * an error body becomes onFailure with a converted APIError. A transport failure becomes onFailure
 * carrying the throwable's message. The companion object hands out one shared instance.
 */
package app.nl.galralix.features.reservations

import app.nl.galralix.Application
import app.nl.galralix.models.resources.APIError
import app.nl.galralix.models.resources.MemberVoucherDetailResource
import app.nl.galralix.models.resources.ReservationsResource
import app.nl.galralix.services.RepositoryCallback
import app.nl.galralix.services.rest.service.RestService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Repository that loads reservations and member voucher details
 */
class MyReservationsRepository {
    fun getAllReservations(
        campaignUnique: String,
        callback: RepositoryCallback<ReservationsResource, APIError>
    ) {
        // Null is the fallback value when reading the stored coordinates, and whatever is read
        // goes to the endpoint unchanged.
        val location =
            Application.getString("current_location_coordinates", null)
        val reservations: Call<ReservationsResource> =
            RestService.getSDEndPoint().getAllReservations(campaignUnique, location)
        // enqueue returns immediately, and the request outcome arrives later through exactly one
        // of the two overrides below.
        reservations.enqueue(object : Callback<ReservationsResource> {
            override fun onResponse(
                call: Call<ReservationsResource>,
                response: Response<ReservationsResource>
            ) {
                // When neither a body nor an error body is present, neither callback method is
                // called, so the caller's LiveData keeps its previous value.
                if (response.body() != null) {
                    val body = if (response.body() != null) {
                        response.body()!!
                    } else {
                        ReservationsResource()
                    }
                    callback.onResponse(body)
                } else if (response.errorBody() != null) {
                    val apiErrorResponse = RestService.convertAPIError(response.errorBody())
                    callback.onFailure(apiErrorResponse)
                }
            }

            override fun onFailure(call: Call<ReservationsResource>, t: Throwable) {
                // Network and conversion failures land here, and a throwable without a message
                // still produces an APIError.
                val message = t.message ?: ""
                callback.onFailure(APIError(message))
            }
        })
    }

    /**
     * Same flow as getAllReservations, with the first argument passed to getMemberVoucherDetail as
     * the request url.
     */
    fun getVoucherDetails(
        url: String,
        callback: RepositoryCallback<MemberVoucherDetailResource, APIError>
    ) {
        val location =
            Application.getString("current_location_coordinates", null)
        val memberVoucherDetail: Call<MemberVoucherDetailResource> =
            RestService.getSDEndPoint().getMemberVoucherDetail(url, location)
        memberVoucherDetail.enqueue(object : Callback<MemberVoucherDetailResource> {
            override fun onResponse(
                call: Call<MemberVoucherDetailResource>,
                response: Response<MemberVoucherDetailResource>
            ) {
                if (response.body() != null) {
                    val body = if (response.body() != null) {
                        response.body()!!
                    } else {
                        MemberVoucherDetailResource()
                    }
                    callback.onResponse(body)
                } else if (response.errorBody() != null) {
                    val apiErrorResponse = RestService.convertAPIError(response.errorBody())
                    callback.onFailure(apiErrorResponse)
                }
            }

            override fun onFailure(call: Call<MemberVoucherDetailResource>, t: Throwable) {
                val message = t.message ?: ""
                callback.onFailure(APIError(message))
            }
        })
    }

    companion object {
        private var INSTANCE: MyReservationsRepository? = null
        /**
         * Creates the instance on the first call, and every later call returns that same object.
         */
        fun getInstance(): MyReservationsRepository {
            if (INSTANCE == null) {
                INSTANCE = MyReservationsRepository()
            }
            return INSTANCE!!
        }
    }
}
