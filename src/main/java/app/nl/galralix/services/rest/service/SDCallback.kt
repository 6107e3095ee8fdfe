package app.nl.galralix.services.rest.service

import retrofit2.Call
import retrofit2.Response

/**
 * Callback for calls passed to enqueueCall. SDResponse hands every response with a body or an
 * error body to onResponse, and reports the rest through onFailure.
 */
abstract class SDCallback<T> {
    abstract fun onResponse(call: Call<T>, response: Response<T>)

    abstract fun onFailure(call: Call<T>, t: Throwable)
}
