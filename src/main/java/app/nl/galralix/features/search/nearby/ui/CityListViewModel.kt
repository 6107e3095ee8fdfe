/*
 * ViewModel that loads cities, popular and history places, a place lookup and autocomplete
 * suggestions, and exposes each as LiveData for the UI to observe. Each request builds a new
 * CityListRepository on RestService.getSDEndPoint() and passes it a callback. The callback
 * publishes a response only when it is not equal to the value already held, so repeated identical
 * responses trigger no observer updates. Failure messages go to the shared errorMessage, except in
 * autoComplete. The city list is also handed to getSortedCities, which regroups it by country into
 * sortedCities.
 */
package app.nl.galralix.features.search.nearby.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.nl.galralix.features.search.CityListRepository
import app.nl.galralix.interfaces.LocaleHelper
import app.nl.galralix.models.resources.APIError
import app.nl.galralix.models.resources.CityResource
import app.nl.galralix.models.resources.GooglePlaceResource
import app.nl.galralix.models.resources.PlacesResponse
import app.nl.galralix.models.resources.cityselect.AutoCompleteResource
import app.nl.galralix.services.RepositoryCallback
import app.nl.galralix.services.rest.service.RestService
import kotlinx.coroutines.launch

class CityListViewModel : ViewModel(), LocaleHelper {
    /**
     * Holds the whole popular-and-history response, while popular and history receive its two
     * lists from the same update.
     */
    val popularAndHistoryList = MutableLiveData<PlacesResponse>()
    val popular = MutableLiveData<ArrayList<PlacesResponse.Place>>()
    val history = MutableLiveData<ArrayList<PlacesResponse.Place>>()
    val cities = MutableLiveData<ArrayList<CityResource>>()
    val sortedCities = MutableLiveData<HashMap<String, ArrayList<CityResource>>>()
    val googlePlaceResource = MutableLiveData<GooglePlaceResource?>()
    val errorMessage = MutableLiveData<String>()

    /**
     * Shared by every autoComplete call, which returns this same LiveData, so observers see
     * whichever response arrived last.
     */
    val resource = MutableLiveData<AutoCompleteResource?>()


    fun loadCities() {
        viewModelScope.launch {
            CityListRepository(RestService.getSDEndPoint()).fetchCities(object : RepositoryCallback<CityResource,APIError>{
                override fun onResponse(data: CityResource) {
                    // Compares list contents with equals, so a fetch that returns the same cities
                    // posts nothing and skips regrouping.
                    if (cities.value != data.cities){
                        // Grouping is skipped when the response has no city list, yet that null
                        // list is still posted to cities.
                        data.cities?.let { getSortedCities(it) }
                        cities.postValue(data.cities)
                    }
                }

                override fun onFailure(error: APIError) {
                    // A failure without a message posts nothing, so observers of errorMessage are
                    // not notified.
                    error.message?.let { errorMessage.postValue(it)}
                }
            })
        }
    }

    fun fetchGooglePlace(query:String,googlePlaceId:String) {
        viewModelScope.launch {
            CityListRepository(RestService.getSDEndPoint()).fetchGooglePlaces(query,googlePlaceId,object : RepositoryCallback<GooglePlaceResource,APIError>{
                override fun onResponse(data: GooglePlaceResource) {
                    if (googlePlaceResource.value != data){
                        googlePlaceResource.postValue(data)
                    }
                }

                override fun onFailure(error: APIError) {
                    error.message?.let { errorMessage.postValue(it)}
                }
            })
        }
    }


    fun getPopularAndHistory(geoPoint: String){
        viewModelScope.launch {
            CityListRepository(RestService.getSDEndPoint()).fetchPopularAndHistory(geoPoint,object : RepositoryCallback<PlacesResponse,APIError>{
                override fun onResponse(data: PlacesResponse) {
                    // The equality check covers the whole response, so popular and history are
                    // only re-posted together when anything in it changed.
                    if (popularAndHistoryList.value != data){
                        popularAndHistoryList.postValue(data)
                        popular.postValue(data.popular)
                        history.postValue(data.history)
                    }
                }

                override fun onFailure(error: APIError) {
                    error.message?.let { errorMessage.postValue(it)}
                }
            })
        }
    }

    fun autoComplete(request:String):LiveData<AutoCompleteResource?>{
        CityListRepository(RestService.getSDEndPoint()).getPlaces(request,object : RepositoryCallback<AutoCompleteResource,APIError>{
            override fun onResponse(data: AutoCompleteResource) {
                if (resource.value != data){
                    // Unlike the other methods, this assigns the value directly instead of posting
                    // it.
                    resource.value = data
                }
            }

            // Failures are ignored here, so resource keeps its previous suggestions.
            override fun onFailure(error: APIError) {

            }
        })
        return resource;
    }

    // Groups the cities per supported country, with the locale's country first.
    fun getSortedCities(unsortedCities:ArrayList<CityResource>) {
        // A LinkedHashMap keeps insertion order, so the map's key order follows localeCountries.
        val groupedCities = LinkedHashMap<String, ArrayList<CityResource>>()
        val defaultCountry = getCountry()
        val supportedCountries = arrayListOf("NL","BE","DE")
        val localeCountries = arrayListOf<String>()
        val nlCities = arrayListOf<CityResource>()
        val deCities = arrayListOf<CityResource>()
        val beCities = arrayListOf<CityResource>()
        // Puts the locale's country at the front. For example, "BE" gives [BE, NL, DE], while a
        // country outside the list, such as "FR", leaves [NL, BE, DE].
        supportedCountries.forEach {
            if (it == defaultCountry){
                localeCountries.add(0,it)
            }else{
                localeCountries.add(it)
            }
        }
        // Cities whose country is not NL, DE or BE fall through the when and are dropped.
        unsortedCities.forEach { resource ->
            when (resource.country){
                "NL" -> nlCities.add(resource)
                "DE" -> deCities.add(resource)
                "BE" -> beCities.add(resource)
            }
        }

        // Every supported country gets a key, even when its list is empty.
        localeCountries.forEach { geoPoint ->
            groupedCities[geoPoint] = when(geoPoint){
                "NL" -> nlCities
                "DE" -> deCities
                "BE" -> beCities
                else -> arrayListOf()
            }
        }

        // Map equality compares keys and list contents, so an unchanged grouping is not re-posted.
        if (sortedCities.value != groupedCities){
            sortedCities.postValue(groupedCities)
        }
    }

}
