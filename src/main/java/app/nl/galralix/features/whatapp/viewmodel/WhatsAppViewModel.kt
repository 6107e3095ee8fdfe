/*
 * Bridges a screen to WhatsAppRepository. getConfiguration launches in viewModelScope and asks the
 * repository for the configuration that matches the given origin view. It posts the answer into
 * config, and failures that carry a message go into errorMessage. The other methods pass straight
 * through to the repository and hand out its LiveData objects directly, so observers watch the
 * repository's own state.
 */
package app.nl.galralix.features.whatapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.nl.galralix.features.whatapp.WhatsAppResponse
import app.nl.galralix.features.whatapp.models.OriginView
import app.nl.galralix.features.whatapp.repository.WhatsAppRepository
import app.nl.galralix.interfaces.LocaleHelper
import app.nl.galralix.models.resources.APIError
import app.nl.galralix.services.RepositoryCallback
import app.nl.galralix.services.rest.service.RestService

import kotlinx.coroutines.launch

class WhatsAppViewModel : ViewModel(), LocaleHelper {

    private var whatsAppRepository: WhatsAppRepository = WhatsAppRepository.instance(RestService.getSDEndPoint())

    private val errorMessage = MutableLiveData<String>()
    var config: MutableLiveData<WhatsAppResponse?> = MutableLiveData()

    fun getConfiguration(view: OriginView?) {
         viewModelScope.launch {
             whatsAppRepository.fetchConfiguration(view, object : RepositoryCallback<WhatsAppResponse, APIError> {
                 override fun onResponse(data: WhatsAppResponse) {
                     // A response that differs from the current config is posted as it is; an
                     // equal one is replaced by WhatsAppRepository.configuration.value, so
                     // observers still get a fresh post.
                     if (config.value != data) {
                         config.postValue(data)
                     } else {
                         config.postValue(WhatsAppRepository.configuration.value)
                     }
                 }
                 override fun onFailure(error: APIError) {
                     // Errors with a null message are dropped and nothing is posted.
                     error.message?.let { errorMessage.postValue(it) }
                 }
             })
         }
    }



    fun isConfigurationReloaded(): MutableLiveData<Boolean> {
        return whatsAppRepository.isConfigurationReloaded()
    }

    fun getMessageCloudState(): MutableLiveData<Boolean> {
        return whatsAppRepository.isMessageCloudShown()
    }

    fun isMessageCloudShown(): Boolean? {
        // Returns a snapshot of the current value, which is null when the repository's LiveData
        // holds none.
        return whatsAppRepository.isMessageCloudShown().value
    }

    fun setShowMessageCloud(shouldShow: Boolean) {
        whatsAppRepository.setShowMessageCloud(shouldShow)
    }

    fun startHideInterval() {
       whatsAppRepository.runHideInterval()
    }


}
