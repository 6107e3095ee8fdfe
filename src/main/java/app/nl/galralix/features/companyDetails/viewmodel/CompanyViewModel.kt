/*
 * Merges the two CompanyRepository requests into one result and posts newsletter subscriptions.
 * fetchCompanyDetails starts the details and deals requests together. It counts each request in a
 * DispatchGroup, calling enter before the request and leave in its callback, and hands both
 * results to the caller from notify. subscribeToNewsLetter calls RestService directly and routes
 * each outcome to either onSuccess or onError.
 */
package app.nl.galralix.features.companyDetails.viewmodel

import androidx.lifecycle.ViewModel
import app.nl.galralix.features.companyDetails.model.CompanyDetailsResponse
import app.nl.galralix.features.companyDetails.model.SubscribeRequestBody
import app.nl.galralix.features.companyDetails.model.SuccessResponseNewsLetterSubscribe
import app.nl.galralix.features.companyDetails.repository.CompanyRepository
import app.nl.galralix.models.resources.APIError
import app.nl.galralix.models.resources.ActionAlert
import app.nl.galralix.models.resources.PlanningItem
import app.nl.galralix.services.DispatchGroup
import app.nl.galralix.services.rest.service.RestService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CompanyViewModel : ViewModel() {

    // Fetch Company Details and Deals
    fun fetchCompanyDetails(
        companySlug: String,
        callback: (CompanyDetailsResponse?, ArrayList<PlanningItem>?) -> Unit
    ) {
        val dispatchGroup = DispatchGroup()
        // The repository callbacks write these locals and notify reads them; each one stays null
        // if its request fails.
        var companyDetails: CompanyDetailsResponse? = null
        var deals: ArrayList<PlanningItem>? = null

        // Enter the dispatch group
        dispatchGroup.enter()

        // enter is called before the request starts, so the count is already raised when this
        // callback calls leave.
        CompanyRepository.getCompanyDetails(companySlug) { response ->
            companyDetails = response
            dispatchGroup.leave()  // Leave the dispatch group after the task
        }

        dispatchGroup.enter()  // Enter the dispatch group again for the next task

        // Only a non-null deals response sets deals, by casting each item to PlanningItem and
        // copying it into a new ArrayList; otherwise deals stays null.
        CompanyRepository.getCompanyDeals(companySlug) { response ->
            response?.let { deals = ArrayList(it.deals.map { deal -> deal as PlanningItem }) }
            dispatchGroup.leave()  // Leave the dispatch group after the task
        }

        // Wait for both tasks to finish; failed details reach the callback as null
        dispatchGroup.notify {
            // Either argument can be null on its own; for example, details are present and deals
            // are null when only the deals request failed.
            callback(companyDetails, deals)
        }
    }

        /**
         * Unlike fetchCompanyDetails, outcomes are split: a 2xx answer calls onSuccess, and any
         * other answer or a transport failure calls onError.
         */
        fun subscribeToNewsLetter (slug: String, email: String, onSuccess: (ActionAlert?) -> Unit, onError: (APIError) -> Unit){
            var request = RestService.getSDEndPoint()
                .postSubscribeNewsletterForm(slug,SubscribeRequestBody(email))
            request?.enqueue(object : Callback<SuccessResponseNewsLetterSubscribe> {
                override fun onResponse(call: Call<SuccessResponseNewsLetterSubscribe>, response: Response<SuccessResponseNewsLetterSubscribe>) {
                    if (response.isSuccessful) {
                        // alert is null when the body is absent, so onSuccess can receive null
                        // even on a 2xx answer.
                        onSuccess(response.body()?.alert)
                    } else {
                        // For a non-2xx answer, RestService.convertAPIError builds the APIError
                        // from the error body.
                        val errorResponse = RestService.convertAPIError(response.errorBody())
                        onError(errorResponse)
                    }
                }

                override fun onFailure(call: Call<SuccessResponseNewsLetterSubscribe>, t: Throwable) {
                    // A transport failure is reported through onError.
                    t.printStackTrace()
                    // An empty APIError is passed, so the caller gets no detail from t.
                    onError(APIError())
                }
            })}
    }
