/*
 * Wraps the member phone number REST endpoints for listing, selecting, deleting, creating and
 * updating numbers, and for fetching country codes. Each method builds a call from
 * RestService.getSDEndPoint() and enqueues it asynchronously with Retrofit. It returns nothing and
 * reports only through the callbacks it is given. The object keeps no state; the member used for
 * listing is read from LoginManager at call time. The list, select and country-code calls turn
 * every failure into a null result, while delete, update and add decode the error body into an
 * APIError for a separate error callback.
 */
package app.nl.galralix.features.member.viewmodel

import app.nl.galralix.models.requests.MemberPhoneRequest
import app.nl.galralix.models.resources.APIError
import app.nl.galralix.models.resources.CountryCodeResource
import app.nl.galralix.models.resources.PhoneNumberResource
import app.nl.galralix.models.resources.Result
import app.nl.galralix.models.resources.login.MemberResource
import app.nl.galralix.services.LoginManager
import app.nl.galralix.services.rest.service.RestService
import app.nl.galralix.models.resources.MemberPhoneResource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object MemberPhoneNumberRepository {

    /**
     * The member is looked up again on every call, so a later login or logout takes effect on the
     * next request.
     */
    private fun getMember(): MemberResource? = LoginManager.getInstance().getMember()

    fun getMemberPhoneNumbers(callback: (ArrayList<PhoneNumberResource>?) -> Unit) {
        // With no member the method returns before any request, and the callback is never invoked,
        // so a caller waiting on it gets no reply.
        val member = getMember() ?: return
        RestService.getSDEndPoint()
            .getAllPhoneNumbers(member.unique)
            .enqueue(object : Callback<MemberPhoneResource> {
                override fun onResponse(
                    call: Call<MemberPhoneResource>,
                    response: Response<MemberPhoneResource>
                ) {
                    val resource = response.body()
                    // Retrofit gives a null body for non-2xx statuses, so an HTTP error and a
                    // response without allPhoneNumbers both reach the callback as null.
                    callback(resource?.allPhoneNumbers)
                }

                override fun onFailure(call: Call<MemberPhoneResource>, t: Throwable) {
                    // A transport failure is also reported as null, so the caller cannot tell it
                    // apart from an HTTP error.
                    callback(null)
                }
            })
    }

    fun selectPhoneNumber(
        phoneNumberResource: PhoneNumberResource,
        callback: (PhoneNumberResource?) -> Unit
    ) {
        RestService.getSDEndPoint()
            .selectPhoneNumber(phoneNumberResource.unique)
            .enqueue(object : Callback<PhoneNumberResource> {
                override fun onResponse(
                    call: Call<PhoneNumberResource>,
                    response: Response<PhoneNumberResource>
                ) {
                    // The server's copy of the selected number is passed on; an error status makes
                    // this null.
                    callback(response.body())
                }

                override fun onFailure(call: Call<PhoneNumberResource>, t: Throwable) {
                    callback(null)
                }
            })
    }

    fun deletePhoneNumber(
        phoneNumberResource: PhoneNumberResource,
        callback: () -> Unit,
        showAlert: ((APIError) -> Unit)? = null
    ) {
        val call: Call<Result> = RestService.getSDEndPoint()
            .deletePhoneNumber(phoneNumberResource.unique)

        call.enqueue(object : Callback<Result> {
            override fun onResponse(call: Call<Result>, response: Response<Result>) {
                // isSuccessful means a 2xx status; the success callback takes no value and the
                // body is never read.
                if (!response.isSuccessful) {
                    val e = RestService.convertAPIError(response.errorBody())
                    // When showAlert is left at its default of null, errors are dropped and
                    // neither callback runs.
                    if (showAlert != null) {
                        showAlert(e)
                    }
                } else {
                    callback()
                }
            }

            override fun onFailure(call: Call<Result>, t: Throwable) {
                // A network failure reaches showAlert with its message, as an HTTP error does.
                showAlert?.invoke(APIError(t.message ?: ""))
            }
        })
    }

    fun getCountryCodes(callback: (CountryCodeResource?) -> Unit) {
        RestService.getSDEndPoint()
            .getCountryCodes()
            .enqueue(object : Callback<CountryCodeResource> {
                override fun onResponse(
                    call: Call<CountryCodeResource>,
                    response: Response<CountryCodeResource>
                ) {
                    // An error status or empty body reaches the callback as null, the same as a
                    // transport failure.
                    callback(response.body())
                }

                override fun onFailure(call: Call<CountryCodeResource>, t: Throwable) {
                    callback(null)
                }
            })
    }

    fun updatePhoneNumber(
        phoneNumberUnique: String,
        phoneNumberRequest: MemberPhoneRequest,
        callback: (PhoneNumberResource?) -> Unit,
        onError: (APIError) -> Unit
    ) {
        RestService.getSDEndPoint()
            .updatePhoneNumber(phoneNumberUnique, phoneNumberRequest)
            .enqueue(object : Callback<PhoneNumberResource> {
                override fun onResponse(
                    call: Call<PhoneNumberResource>,
                    response: Response<PhoneNumberResource>
                ) {
                    val resource = response.body()
                    // A 2xx response with no body also takes the else branch, handing a null
                    // errorBody to convertAPIError.
                    if (resource != null) {
                        callback(resource)
                    } else {
                        val e: APIError = RestService.convertAPIError(response.errorBody())
                        onError(e)
                    }
                }

                // A network failure reaches onError with its message, as an HTTP error does.
                override fun onFailure(call: Call<PhoneNumberResource>, t: Throwable) {
                    onError(APIError(t.message ?: ""))
                }
            })
    }

    /**
     * Although callback accepts a nullable value, it is only ever called with a non-null resource.
     */
    fun addPhoneNumber(
        phoneNumberRequest: MemberPhoneRequest,
        callback: (PhoneNumberResource?) -> Unit,
        onError: (APIError) -> Unit
    ) {
        RestService.getSDEndPoint()
            .createPhoneNumber(phoneNumberRequest)
            .enqueue(object : Callback<PhoneNumberResource> {
                override fun onResponse(
                    call: Call<PhoneNumberResource>,
                    response: Response<PhoneNumberResource>
                ) {
                    val resource = response.body()
                    // Like updatePhoneNumber, a missing body and a transport failure go to
                    // onError.
                    if (resource != null) {
                        callback(resource)
                    } else {
                        val e: APIError = RestService.convertAPIError(response.errorBody())
                        onError(e)
                    }
                }

                override fun onFailure(call: Call<PhoneNumberResource>, t: Throwable) {
                    // A Throwable without a message falls back to an empty string in the APIError.
                    onError(APIError(t.message ?: ""))
                }
            })
    }
}
