/*
 * Sends a development command string to the REST endpoint and reports the outcome through a
 * callback whose error type is a plain String. Only a response with a parsed body reaches
 * onResponse, and only a transport failure that has a message reaches onFailure.
 */
package app.nl.galralix.repositories

import app.nl.galralix.models.resources.DevelopmentCommandResponse
import app.nl.galralix.services.RepositoryCallback
import app.nl.galralix.services.rest.service.RestService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object DevelopmentRepository {
    fun executeDevelopmentCommand(command: String, callback: RepositoryCallback<DevelopmentCommandResponse, String>) {
        val call = RestService.getSDEndPoint().executeDevelopmentCommand(command)

        call.enqueue(object : Callback<DevelopmentCommandResponse> {
            override fun onResponse(call: Call<DevelopmentCommandResponse>, response: Response<DevelopmentCommandResponse>) {
                // The status code is not checked here, so any response whose body parsed is passed
                // on as a success.
                val body = response.body()
                if (body != null) {
                    callback.onResponse(body)
                }
            }

            override fun onFailure(call: Call<DevelopmentCommandResponse>, throwable: Throwable) {
                val message = throwable.message
                if (message != null) {
                    callback.onFailure(message)
                }
            }
        })
    }
}
