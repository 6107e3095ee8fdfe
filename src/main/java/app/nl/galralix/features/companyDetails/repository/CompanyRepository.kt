/*
 * Fetches a company's details and its deals by slug, each through its own asynchronous Retrofit
 * call on the REST endpoint. Results reach the caller through a lambda rather than a return value,
 * and null stands in for any failure.
 */
package app.nl.galralix.features.companyDetails.repository

import app.nl.galralix.features.companyDetails.model.CompanyDealsResponse
import app.nl.galralix.features.companyDetails.model.CompanyDetailsResponse
import app.nl.galralix.services.rest.service.RestService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CompanyRepository {

    fun getCompanyDetails(companySlug: String, callback: (CompanyDetailsResponse?) -> Unit) {
        val apiService = RestService.getSDEndPoint()
        apiService.getCompanyBySlug(companySlug).enqueue(object : Callback<CompanyDetailsResponse> {
            override fun onResponse(
                call: Call<CompanyDetailsResponse>,
                response: Response<CompanyDetailsResponse>
            ) {
                // Retrofit's body() is null for a non-2xx response, so an HTTP error reaches the
                // caller as null, the same as a transport failure; the caller cannot tell them
                // apart.
                callback(response.body())
            }

            override fun onFailure(call: Call<CompanyDetailsResponse>, t: Throwable) {
                // The throwable is dropped, and the callback still fires once for this request.
                callback(null)
            }
        })
    }

    fun getCompanyDeals(companySlug: String, callback: (CompanyDealsResponse?) -> Unit) {
        val apiService = RestService.getSDEndPoint()
        // Same contract as getCompanyDetails: a non-2xx answer and a transport failure both arrive
        // as null.
        apiService.getCompanyAvailabilityByCompanySlug(companySlug)
            .enqueue(object : Callback<CompanyDealsResponse> {
                override fun onResponse(
                    call: Call<CompanyDealsResponse>,
                    response: Response<CompanyDealsResponse>
                ) {
                    callback(response.body())
                }

                override fun onFailure(call: Call<CompanyDealsResponse>, t: Throwable) {
                    callback(null)
                }
            })
    }
}
