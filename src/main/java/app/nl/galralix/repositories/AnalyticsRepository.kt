package app.nl.galralix.repositories

import app.nl.galralix.models.resources.AnalyticsPayload
import app.nl.galralix.services.rest.service.RestService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object AnalyticsRepository {
    /**
     * The completion gets the payloads, or null for a failure or a response without a body.
     */
    fun getAnalyticsPayload(completion: (ArrayList<AnalyticsPayload>?) -> Unit) {
        RestService.getSDEndPoint().getAnalyticsPayloads().enqueue(object : Callback<ArrayList<AnalyticsPayload>> {
            override fun onResponse(call: Call<ArrayList<AnalyticsPayload>>, response: Response<ArrayList<AnalyticsPayload>>) {
                completion(response.body())
            }

            override fun onFailure(call: Call<ArrayList<AnalyticsPayload>>, throwable: Throwable) {
                completion(null)
            }
        })
    }

    /**
     * Marks the payload as processed. The completion runs once on every outcome.
     */
    fun processAnalyticsPayload(id: String, completion: () -> Unit) {
        RestService.getSDEndPoint().processAnalyticsPayload(id).enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                completion()
            }

            override fun onFailure(call: Call<Void>, throwable: Throwable) {
                completion()
            }
        })
    }
}
