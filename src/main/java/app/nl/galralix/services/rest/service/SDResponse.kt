/*
 * Wraps an SDCallback as a Retrofit Callback: responses with a body or an error body go to
 * onResponse, and one with neither is routed through onFailure as EmptyResponseException. A null
 * callback makes every outcome a no-op.
 */
package app.nl.galralix.services.rest.service

import android.content.Context

import app.nl.galralix.services.rest.EmptyResponseException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SDResponse<T>(val context: Context?, val callback: SDCallback<T>?) :
    Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.body() != null) {
            if (response.body() != null && callback != null) {
                callback.onResponse(call, response)
            }
        } else if (response.errorBody() != null) {
            callback?.onResponse(call, response)
        } else {
            // So callers never see a response lacking both bodies.
            onFailure(call, EmptyResponseException())
        }
    }

    override fun onFailure(call: Call<T>, throwable: Throwable) {
        callback?.onFailure(call, throwable)
    }

    companion object {
        fun <T> create(context: Context?, callback: SDCallback<T>?): Callback<T> {
            return SDResponse(context, callback)
        }
    }
}
