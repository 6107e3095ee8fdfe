/*
 * Wraps the member-address REST endpoints (list, delete, update and create), each sending one
 * asynchronous Retrofit call and reporting back through caller-supplied lambdas instead of a
 * return value. Only the list call reads the logged-in member from LoginManager and sends that
 * member's unique value. The other three work from an address unique or a request body. The three
 * write calls tell success from an HTTP error with isSuccessful and turn error bodies into
 * APIError through RestService.convertAPIError. No state is kept between calls.
 */
package app.nl.galralix.features.member.viewmodel

import app.nl.galralix.models.requests.MemberAddressRequest
import app.nl.galralix.models.resources.APIError
import app.nl.galralix.models.resources.AddressResource
import app.nl.galralix.models.resources.Result
import app.nl.galralix.models.resources.login.MemberResource
import app.nl.galralix.services.LoginManager
import app.nl.galralix.services.rest.service.RestService
import app.nl.galralix.models.resources.MemberAddressResource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MemberAddressRepository {

    /**
     * Returns null when no member is logged in, and getMemberAddresses relies on that to skip the
     * request.
     */
    private fun getMember(): MemberResource? {
        return LoginManager.getInstance().getMember()
    }

    fun getMemberAddresses(callback: (addresses: ArrayList<AddressResource>?) -> Unit) {
        // With no logged-in member the method returns before enqueuing anything, so callback is
        // never invoked in that case.
        val member = getMember() ?: return
        RestService.getSDEndPoint().getAllAddresses(member.unique)
                .enqueue(object: Callback<MemberAddressResource?> {
                    override fun onResponse(call: Call<MemberAddressResource?>, response: Response<MemberAddressResource?>) {
                        // isSuccessful is not checked here. Retrofit's body() is null for a
                        // non-2xx status, so an HTTP error hands callback null, the same value a
                        // network failure gives.
                        val resource = response.body()
                        callback(resource?.allAddresses)
                    }

                    override fun onFailure(call: Call<MemberAddressResource?>, t: Throwable) {
                        callback(null)
                    }

                })
    }

    /**
     * Success is signalled by calling callback with no data. Because showAlert defaults to null,
     * callers that omit it lose both HTTP errors and network failures without notice.
     */
    fun deleteMemberAddress(
            address: AddressResource,
            callback: () -> Unit,
            showAlert: ((APIError) -> Unit)? = null
    ) {
        val call: Call<Result> = RestService.getSDEndPoint().deleteAddress(address.unique)
        call.enqueue(object: Callback<Result?> {
            override fun onResponse(call: Call<Result?>, response: Response<Result?>) {
                if (!response.isSuccessful) {
                    val e = RestService.convertAPIError(response.errorBody())
                    showAlert?.invoke(e)
                } else {
                    callback()
                }
            }

            override fun onFailure(call: Call<Result?>, t: Throwable) {
                // A network failure reaches showAlert with its message, as an HTTP error does.
                showAlert?.invoke(APIError(t.message ?: ""))
            }

        })
    }

    /**
     * Only the outcome of the call matters here: the AddressResource in a successful response is
     * not read, and callback carries nothing.
     */
    fun updateMemberAddress(
            addressUnique: String,
            memberAddressRequest: MemberAddressRequest,
            callback: () -> Unit,
            onErrorResponse: (APIError) -> Unit
    ) {
        RestService.getSDEndPoint()
                .updateAddress(addressUnique, memberAddressRequest)
                .enqueue(object: Callback<AddressResource?> {
                    override fun onResponse(call: Call<AddressResource?>, response: Response<AddressResource?>) {
                        if (response.isSuccessful) {
                            callback()
                        } else {
                            val e = RestService.convertAPIError(response.errorBody())
                            onErrorResponse(e)
                        }
                    }

                    override fun onFailure(call: Call<AddressResource?>, t: Throwable) {
                        // A network failure reaches onErrorResponse with its message, as an HTTP
                        // error does.
                        onErrorResponse(APIError(t.message ?: ""))
                    }

                })
    }

    /**
     * Follows the same flow as updateMemberAddress but needs no address unique, and the created
     * AddressResource in the response body is likewise not handed to callback.
     */
    fun createMemberAddress(
            memberAddressRequest: MemberAddressRequest,
            callback: () -> Unit,
            onErrorResponse: (APIError) -> Unit
    ) {
        RestService.getSDEndPoint().createAddress(memberAddressRequest).enqueue(object : Callback<AddressResource?> {
            override fun onResponse(call: Call<AddressResource?>, response: Response<AddressResource?>) {
                if (response.isSuccessful) {
                    callback()
                } else {
                    val e = RestService.convertAPIError(response.errorBody())
                    onErrorResponse(e)
                }
            }

            override fun onFailure(call: Call<AddressResource?>, t: Throwable) {
                // A network failure reaches onErrorResponse with its message, as an HTTP error
                // does.
                onErrorResponse(APIError(t.message ?: ""))
            }
        })
    }

}
