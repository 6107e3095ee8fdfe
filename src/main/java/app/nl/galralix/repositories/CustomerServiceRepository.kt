/*
 * Fetches the customer service contact list, FAQ and company info from the REST endpoint, either
 * one at a time or all three together. getCustomerServiceData sends all three requests through
 * getContact, getFAQ and getCompanyInfo, and their anonymous callbacks write into local variables
 * that they share. Those variables are handed over in the block given to DispatchGroup.notify.
 * Each single fetcher turns a successful response into a resource, or an empty one when the body
 * is missing, and turns an error body or a transport failure into an APIError.
 */
package app.nl.galralix.repositories

import app.nl.galralix.models.resources.APIError
import app.nl.galralix.models.resources.customerservice.CompanyInfoResource
import app.nl.galralix.models.resources.customerservice.ContactResource
import app.nl.galralix.models.resources.customerservice.FAQResource
import app.nl.galralix.services.DispatchGroup
import app.nl.galralix.services.RepositoryCallback
import app.nl.galralix.services.rest.service.RestService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CustomerServiceRepository {

    /**
     * The callback gets every result that arrived and at most one error, so a caller can see
     * partial data. For example, if only the FAQ request fails, contactList and companyInfoList
     * are filled, faq is null and the error is set.
     */
    fun getCustomerServiceData(callback: (ArrayList<ContactResource>?, FAQResource?, ArrayList<CompanyInfoResource>?, APIError?) -> Unit) {
        // Each request calls enter before it is sent and calls leave in both its success and
        // failure branches, so every enter has a matching leave.
        val dispatchGroup = DispatchGroup()

        var contactList: ArrayList<ContactResource>? = null
        var faq: FAQResource? = null
        var companyInfoList: ArrayList<CompanyInfoResource>? = null
        // All three failure branches share this variable. When more than one request fails, the
        // last error assigned overwrites the earlier ones, so the error reported depends on the
        // order the responses arrive.
        var apiError: APIError? = null

        dispatchGroup.enter()
        getContact(object : RepositoryCallback<ArrayList<ContactResource>, APIError> {
            override fun onResponse(data: ArrayList<ContactResource>) {
                contactList = data
                dispatchGroup.leave()
            }

            override fun onFailure(error: APIError) {
                apiError = error
                dispatchGroup.leave()
            }
        })

        dispatchGroup.enter()
        getFAQ(object : RepositoryCallback<FAQResource, APIError> {
            override fun onResponse(data: FAQResource) {
                faq = data
                dispatchGroup.leave()
            }

            override fun onFailure(error: APIError) {
                apiError = error
                dispatchGroup.leave()
            }
        })

        dispatchGroup.enter()
        getCompanyInfo(object : RepositoryCallback<ArrayList<CompanyInfoResource>, APIError> {
            override fun onResponse(data: ArrayList<CompanyInfoResource>) {
                companyInfoList = data
                dispatchGroup.leave()
            }

            override fun onFailure(error: APIError) {
                apiError = error
                dispatchGroup.leave()
            }
        })

        // This is registered only after all three enter calls. The callback receives the shared
        // variables as they stand at that point.
        dispatchGroup.notify {
            callback(contactList, faq, companyInfoList, apiError)
        }
    }

    /**
     * A successful response is reported as success, an empty body as an empty resource, and an
     * error body as a converted APIError. A failed response without an error body reaches neither
     * callback method.
     */
    fun getContact(callback: RepositoryCallback<ArrayList<ContactResource>, APIError>) {
        val call = RestService.getSDEndPoint().getCustomerServiceContact()

        call.enqueue(object : Callback<ArrayList<ContactResource>> {
            override fun onResponse(call: Call<ArrayList<ContactResource>>, response: Response<ArrayList<ContactResource>>) {
                if (response.isSuccessful) {
                    // A successful response with no body yields an empty list instead of null, so
                    // onResponse always gets a non-null value.
                    val resource = if (response.body() != null) response.body()!! else ArrayList()

                    callback.onResponse(resource)
                } else if (response.errorBody() != null) {
                    callback.onFailure(RestService.convertAPIError(response.errorBody()))
                }
            }

            override fun onFailure(call: Call<ArrayList<ContactResource>>, t: Throwable) {
                // A transport failure whose throwable has no message becomes an APIError with an
                // empty string.
                callback.onFailure(APIError(t.message ?: ""))
            }
        })
    }

    /**
     * Uses the same pattern as getContact, with a new FAQResource used when a successful response
     * has no body.
     */
    fun getFAQ(callback: RepositoryCallback<FAQResource, APIError>) {
        val call = RestService.getSDEndPoint().getCustomerServiceFAQ()

        call.enqueue(object : Callback<FAQResource> {
            override fun onResponse(call: Call<FAQResource>, response: Response<FAQResource>) {
                if (response.isSuccessful) {
                    val resource = if (response.body() != null) response.body()!! else FAQResource()

                    callback.onResponse(resource)
                } else if (response.errorBody() != null) {
                    callback.onFailure(RestService.convertAPIError(response.errorBody()))
                }
            }

            override fun onFailure(call: Call<FAQResource>, t: Throwable) {
                callback.onFailure(APIError(t.message ?: ""))
            }
        })
    }

    /**
     * Handled the same way as getContact: a missing body becomes an empty list, an error body is
     * converted, and a transport failure is wrapped with its message.
     */
    fun getCompanyInfo(callback: RepositoryCallback<ArrayList<CompanyInfoResource>, APIError>) {
        val call = RestService.getSDEndPoint().getCustomerServiceCompanyInfo()

        call.enqueue(object : Callback<ArrayList<CompanyInfoResource>> {
            override fun onResponse(call: Call<ArrayList<CompanyInfoResource>>, response: Response<ArrayList<CompanyInfoResource>>) {
                if (response.isSuccessful) {
                    val resource = if (response.body() != null) response.body()!! else ArrayList()

                    callback.onResponse(resource)
                } else if (response.errorBody() != null) {
                    callback.onFailure(RestService.convertAPIError(response.errorBody()))
                }
            }

            override fun onFailure(call: Call<ArrayList<CompanyInfoResource>>, t: Throwable) {
                callback.onFailure(APIError(t.message ?: ""))
            }
        })
    }
}
