/*
 * Fetches the WhatsApp button configuration and shares it through companion LiveData, along with
 * message-cloud visibility and a reloaded flag, so every instance sees the same state.
 * fetchConfiguration enqueues a Retrofit call. On success it stores the body and flags whether it
 * differs from the previous one; otherwise the error is turned into an APIError for the callback.
 * runHideInterval reads the stored configuration to schedule hiding the cloud, so it does nothing
 * until a configuration has arrived.
 */
package app.nl.galralix.features.whatapp.repository

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.MutableLiveData

import app.nl.galralix.features.whatapp.WhatsAppResponse
import app.nl.galralix.features.whatapp.constants.Parameters
import app.nl.galralix.features.whatapp.models.OriginView
import app.nl.galralix.models.resources.APIError
import app.nl.galralix.services.RepositoryCallback
import app.nl.galralix.services.endpoints.SDEndPoint
import app.nl.galralix.services.rest.service.RestService
import app.nl.galralix.utils.constant.Constants

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WhatsAppRepository(private val service: SDEndPoint) {

    /**
     * Set only by runHideInterval, which checks isInitialized before removing the earlier
     * callback.
     */
    private lateinit var handler: Handler
    private lateinit var runnable: Runnable

    init {
        // Runs on each construction; setValue requires this to happen on the main thread.
        isMessageCloudShown.value = false
        configurationHasBeenReloaded.value = true
    }

    companion object {
        /**
         * Once set, later instance calls return it and ignore the service they pass.
         */
        private var INSTANCE: WhatsAppRepository? = null
        var isMessageCloudShown = MutableLiveData<Boolean>()
        var configuration = MutableLiveData<app.nl.galralix.features.whatapp.WhatsAppResponse>()
        var configurationHasBeenReloaded = MutableLiveData<Boolean>()

        fun instance(service: SDEndPoint): WhatsAppRepository {
            if (INSTANCE == null) {
                INSTANCE = WhatsAppRepository(service)
            }

            return INSTANCE!!
        }
    }

    suspend fun fetchConfiguration(view: OriginView?, callback: RepositoryCallback<app.nl.galralix.features.whatapp.WhatsAppResponse, APIError>?,
    ) {
        withContext(Dispatchers.IO) {
            // Both arguments are null when view is null; a params map without deal_unique also
            // yields null.
            val whatsAppRemoteResponse = service.getWhatsAppButtonConfiguration(view?.origin, view?.params?.get(Parameters.DEAL_UNIQUE))

            // enqueue is asynchronous, so withContext returns before a result; Retrofit on Android
            // delivers callbacks on the main thread, which the setValue below needs.
            whatsAppRemoteResponse.enqueue(object : Callback<app.nl.galralix.features.whatapp.WhatsAppResponse> {
                override fun onResponse(call: Call<app.nl.galralix.features.whatapp.WhatsAppResponse>, response: Response<app.nl.galralix.features.whatapp.WhatsAppResponse>) {
                    response.body()?.let { newConfigurationResponse ->
                        configuration.value?.let { configuration ->
                            configurationHasBeenReloaded.postValue(configuration != newConfigurationResponse)
                        }

                        configuration.value = newConfigurationResponse
                        callback?.onResponse(newConfigurationResponse)
                    } ?: response.errorBody()?.let { error ->
                        callback?.let {
                            val apiError = RestService.convertAPIError(error)
                            it.onFailure(apiError)
                        }
                    }
                }

                override fun onFailure(call: Call<app.nl.galralix.features.whatapp.WhatsAppResponse>, t: Throwable) {
                    callback?.let {
                        // A throwable without a message yields an APIError with an empty string.
                        it.onFailure(APIError(t.message ?: ""))
                    }
                }
            })
        }
    }

    fun isMessageCloudShown(): MutableLiveData<Boolean> {
        return isMessageCloudShown
    }

    fun setShowMessageCloud(shouldShow: Boolean) {
        isMessageCloudShown.value = shouldShow
    }

    fun runHideInterval() {
        // Each call removes the runnable posted earlier, then replaces the handler and runnable.
        if (::handler.isInitialized && ::runnable.isInitialized) {
            handler.removeCallbacks(runnable)
        }
        handler = Handler(Looper.getMainLooper())
        runnable = Runnable { setShowMessageCloud(false) }

        configuration.value?.let { configuration ->
            handler.postDelayed(runnable, configuration.hideInterval * Constants.ONE_SEC_IN_MS)
        }
    }

    fun isConfigurationReloaded(): MutableLiveData<Boolean> {
        return configurationHasBeenReloaded
    }
}
