/*
 * Sends the personalization calls of RestService asynchronously. Settings and sections are handed
 * to completion lambdas, the recently-visited tracking ignores its answer entirely, and the sync
 * only signals that it ended.
 */
package app.nl.galralix.features.personalization.repository

import app.nl.galralix.features.personalization.model.PersonalizationResponse
import app.nl.galralix.features.personalization.model.PersonalizationSettings
import app.nl.galralix.features.personalization.model.PersonalizationTrackingRequest
import app.nl.galralix.features.personalization.model.PersonalizationViewType
import app.nl.galralix.services.rest.service.RestService

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object PersonalizationRepository {

    /**
     * Null on failure or for a non-2xx answer.
     */
    fun getSettings(completion: (PersonalizationSettings?) -> Unit) {
        RestService.getPersonalizationEndPoint().getPersonalizationSettings().enqueue(object : Callback<PersonalizationSettings> {
            override fun onResponse(call: Call<PersonalizationSettings>, response: Response<PersonalizationSettings>) {
                completion.invoke(response.body())
            }

            override fun onFailure(call: Call<PersonalizationSettings>, t: Throwable) {
                // A failed call also gives null, so a caller cannot tell a network error from a
                // server error.
                completion.invoke(null)
            }
        })
    }

    /**
     * The view type goes along as the "view" query parameter unless the link (a next page) has it.
     */
    fun getPersonalizationSection(
        endPoint: String,
        viewType: PersonalizationViewType,
        completion: (PersonalizationResponse?) -> Unit
    ) {
        // Example with a view type whose type is X: "/a" becomes "/a?view=X", "/a?page=2" becomes
        // "/a?page=2&view=X", and "/a?page=2&view=X" is kept as given; the "?" check keeps a query
        // string from getting a second question mark.
        val url = if (endPoint.contains("view=")) endPoint
        else endPoint + (if (endPoint.contains("?")) "&" else "?") + "view=" + viewType.type

        RestService.getPersonalizationEndPoint().getPersonalizationSection(url).enqueue(object : Callback<PersonalizationResponse> {
            override fun onResponse(call: Call<PersonalizationResponse>, response: Response<PersonalizationResponse>) {
                // The body is null for a non-2xx answer, so callers have to handle null here as
                // well as on failure.
                completion.invoke(response.body())
            }

            override fun onFailure(call: Call<PersonalizationResponse>, t: Throwable) {
                completion.invoke(null)
            }
        })
    }

    /**
     * Both the answer and any failure are ignored, so callers get no sign whether the visit was
     * recorded.
     */
    fun trackRecentlyVisited(endPoint: String, unique: String, view: String, category: String) {
        // The three values go into the request body, and endPoint is passed to the call as its
        // target.
        val request = PersonalizationTrackingRequest(unique, view, category)
        RestService.getPersonalizationEndPoint().trackRecentlyVisited(endPoint, request).enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {}

            override fun onFailure(call: Call<Void>, t: Throwable) {}
        })
    }

    /**
     * The callback runs whether or not the sync succeeded.
     */
    fun syncRecentlyVisited(completion: () -> Unit) {
        RestService.getPersonalizationEndPoint().syncRecentlyVisited().enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                completion.invoke()
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                completion.invoke()
            }
        })
    }
}
