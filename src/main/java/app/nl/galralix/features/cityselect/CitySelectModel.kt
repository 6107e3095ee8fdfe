/*
 * Exposes place-name autocomplete results as one LiveData: autoComplete sends the typed text to
 * the shared repository, and each response is pushed into the same LiveData that get returns, so
 * one observer sees every later result.
 */
package app.nl.galralix.features.cityselect

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.nl.galralix.models.resources.APIError
import app.nl.galralix.models.resources.cityselect.AutoCompleteResource
import app.nl.galralix.services.RepositoryCallback

class CitySelectModel : ViewModel() {

    private val repository: CitySelectRepository = CitySelectRepository.getInstance()
    private val resource = MutableLiveData<AutoCompleteResource>()

    fun get(): LiveData<AutoCompleteResource> {
        return resource
    }

    fun autoComplete(request: String): LiveData<AutoCompleteResource> {
        repository.getPlaces(request, object : RepositoryCallback<AutoCompleteResource, APIError> {
            override fun onFailure(error: APIError) {

            }

            override fun onResponse(data: AutoCompleteResource) {
                // The check uses equals, so a response equal to the current value does not notify
                // observers again.
                if (resource.value != data) {
                    resource.value = data
                }
            }
        })
        return resource
    }
}
