/*
 * Holds the state of an inspiration screen and publishes the search bar title through LiveData
 * after patchSearchBar sends a request via the repository object; inspiration and searchBar are
 * lateinit, so they must be assigned before they are read.
 */
package app.nl.galralix.features.inspiration.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.nl.galralix.features.inspiration.repository.InspirationsRepository
import app.nl.galralix.models.resources.inspirations.Inspiration
import app.nl.galralix.models.resources.inspirations.InspirationSearchBar
import app.nl.galralix.models.resources.inspirations.InspirationSearchBarRequest

class InspirationViewModel : ViewModel() {
    var categorySlug: String? = null
    lateinit var inspiration: Inspiration
    lateinit var searchBar: InspirationSearchBar
    private var inspirationRepository = InspirationsRepository
    val searchBarTitle = MutableLiveData<String>()
    var geoPoint: String? = null


    fun patchSearchBar(request: InspirationSearchBarRequest) {
        inspirationRepository.patchSearchBar(request, categorySlug ?: "") {
            // A null result clears the title, and setting value like this must happen on the main
            // thread.
            searchBarTitle.value = it?.title
        }
    }

}
