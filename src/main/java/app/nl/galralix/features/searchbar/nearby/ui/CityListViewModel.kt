/*
 * Backs the city search screen. It loads popular and history places, the city list, a single place
 * lookup and autocomplete suggestions through a CityListRepository built for each request.
 * Callbacks push the results into the public LiveData fields for the UI to observe. The city list
 * response is also grouped into country sections, which are published in sortedCities.
 */
package app.nl.galralix.features.searchbar.nearby.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.nl.galralix.features.searchbar.CityListRepository
import app.nl.galralix.interfaces.CitySelectHelper
import app.nl.galralix.interfaces.LocaleHelper
import app.nl.galralix.models.resources.APIError
import app.nl.galralix.models.resources.CityResource
import app.nl.galralix.models.resources.GooglePlaceResource
import app.nl.galralix.models.resources.PlacesResponse
import app.nl.galralix.models.resources.cityselect.AutoCompleteResource
import app.nl.galralix.services.RepositoryCallback
import app.nl.galralix.services.rest.service.RestService
import app.nl.galralix.view.location.model.CityListSection
import kotlinx.coroutines.launch

/**
 * Each field is the single shared holder for one kind of result. errorMessage collects failure
 * messages from the three launched fetches, and autoComplete hands out resource itself.
 */
class CityListViewModel : ViewModel(), LocaleHelper, CitySelectHelper {

    val popularAndHistoryList = MutableLiveData<PlacesResponse>()
    val popular = MutableLiveData<ArrayList<PlacesResponse.Place>>()
    val history = MutableLiveData<ArrayList<PlacesResponse.Place>>()

    val unsortedCities = MutableLiveData<ArrayList<CityResource>>()
    val sortedCities = MutableLiveData<ArrayList<CityListSection>>()
    val googlePlaceResource = MutableLiveData<GooglePlaceResource>()

    val errorMessage = MutableLiveData<String>()
    val resource = MutableLiveData<AutoCompleteResource>()
    val currentSelectedCity = MutableLiveData<CityResource>()

    /**
     * Fetches a list of popular and previously visited places for suggestion
     */
    fun getPopularAndHistory(geoPoint: String) {
        // The fetch is started inside viewModelScope, so it is tied to this ViewModel's lifetime.
        // Results use postValue, which is safe to call from any thread.
        viewModelScope.launch {
            val repository = CityListRepository(RestService.getSDEndPoint())

            repository.fetchPopularAndHistory(
                geoPoint,
                object : RepositoryCallback<PlacesResponse, APIError> {
                    override fun onFailure(error: APIError) {
                        // A failure with a null message is dropped without notifying observers.
                        error.message?.let { errorMessage.postValue(it) }
                    }

                    override fun onResponse(data: PlacesResponse) {
                        // When the response equals the current value, nothing is posted, so
                        // observers of all three fields are not re-triggered by a repeated
                        // response.
                        if (popularAndHistoryList.value != data) {
                            popularAndHistoryList.postValue(data)
                            popular.postValue(data.popular)
                            history.postValue(data.history)
                        }
                    }

                })
        }
    }

    /**
     * Fetches the list of cities
     */
    fun getCities() {
        viewModelScope.launch {
            val repository = CityListRepository(RestService.getSDEndPoint())

            repository.fetchCities(object : RepositoryCallback<CityResource, APIError> {
                override fun onFailure(error: APIError) {
                    error.message?.let { errorMessage.postValue(it) }
                }

                override fun onResponse(data: CityResource) {
                    if (unsortedCities.value != data) {
                        // The sections are built from the cities before the raw list is posted.
                        // sortedCities may therefore be queued before unsortedCities. A null
                        // cities list skips sorting but still posts null to unsortedCities.
                        data.cities?.let { getSortedCities(it) }

                        unsortedCities.postValue(data.cities)
                    }
                }

            })
        }
    }

    /**
     * Fetches the google place for the given query and place id
     */
    fun fetchGooglePlace(query: String, googlePlaceId: String) {
        viewModelScope.launch {
            val repository = CityListRepository(RestService.getSDEndPoint())

            repository.fetchGooglePlaces(
                query,
                googlePlaceId,
                object : RepositoryCallback<GooglePlaceResource, APIError> {
                    override fun onFailure(error: APIError) {
                        error.message?.let { errorMessage.postValue(it) }
                    }

                    override fun onResponse(data: GooglePlaceResource) {
                        if (googlePlaceResource.value != data) {
                            googlePlaceResource.postValue(data)
                        }
                    }

                })
        }
    }

    /**
     * Get suggestions for autocomplete
     */
    fun autoComplete(request: String): LiveData<AutoCompleteResource> {
        // Unlike the other fetches, this one is not launched in a coroutine. It assigns with value
        // rather than postValue, so the callback must arrive on the main thread.
        val repository = CityListRepository(RestService.getSDEndPoint())

        repository.getPlaces(request, object : RepositoryCallback<AutoCompleteResource, APIError> {
            override fun onResponse(data: AutoCompleteResource) {
                if (resource.value != data) {
                    resource.value = data
                }
            }

            // Failures leave resource unchanged and set no error message.
            override fun onFailure(error: APIError) {
            }
        })

        // Every call returns the same LiveData instance, so observers see whichever response was
        // delivered most recently.
        return resource
    }

    fun getSortedCities(unsortedCities: ArrayList<CityResource>) {
        // Sections are republished only when they differ from the current ones.
        val cityRanking = buildCountrySections(unsortedCities)

        if (sortedCities.value != cityRanking) {
            sortedCities.postValue(cityRanking)
        }
    }

    /**
     * Build a section of cities per country, in country order
     */
    private fun buildCountrySections(cities: ArrayList<CityResource>): ArrayList<CityListSection> {
        val result = ArrayList<CityListSection>()
        // Declared outside the country loop, so once a dealmaker city is found it stays set for
        // every later section. If there are several dealmaker cities, the last one in the list is
        // the one kept.
        var ranked: CityResource? = null

        for (country in getCountryOrder()) {

            val list = arrayListOf<CityResource>()
            val title = country.title

            for (city in cities) {

                // Dealmaker cities are never matched by country; they only appear through the top
                // slot below. For example, with cities [A(NL), B(dealmaker), C(BE)] and the order
                // NL then BE, the sections are NL [B, A] and BE [B, C].
                if (city.isDealMakerCity) {
                    ranked = city
                    continue
                }

                if (city.country == country.regionCode) {
                    list.add(city)
                }
            }

            // move dealmaker city to top of list
            if (ranked != null) {
                list.add(0, ranked)
            }

            // A section is added for every country in the order, even when its list is empty. An
            // empty country order gives an empty result.
            result.add(CityListSection(title, list))


        }

        return result
    }
}
