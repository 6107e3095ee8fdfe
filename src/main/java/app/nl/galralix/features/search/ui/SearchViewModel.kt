/*
 * Builds the search screen's list of sections and publishes it through the sections LiveData.
 * fetchInitialData requests history, popular phrases and experiences at the same time, stores each
 * successful result and passes them to showInitialSearchSections. fetchPredictions then replaces
 * the list for a typed query. Its fallback content uses the tag and experiences that
 * fetchInitialData stored, so fetchInitialData should run first.
 */
package app.nl.galralix.features.search.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.nl.galralix.extension.getDecodedString
import app.nl.galralix.features.planning.CityPlanning
import app.nl.galralix.features.search.common.Resource
import app.nl.galralix.features.search.common.SearchSection
import app.nl.galralix.features.search.models.search.ExperiencesResponse
import app.nl.galralix.features.search.models.search.HistoryResponse
import app.nl.galralix.features.search.models.search.PopularPhrasesResponse
import app.nl.galralix.features.search.repository.SearchRepository
import java.util.TreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SearchViewModel: ViewModel() {

    private var searchRepository = SearchRepository.getInstance()
    /**
     * Set by fetchInitialData and used by fetchPredictions to filter planning deals. It stays
     * empty until fetchInitialData runs.
     */
    private var tagName = ""

    val sections: MutableLiveData<ArrayList<SearchSection>> = MutableLiveData()

    /**
     * Becomes true only when a prediction response has at least one suggestion or product. A null
     * response leaves it unchanged.
     */
    var isSearchValid: Boolean = false

    /**
     * These cached results are never cleared, so a request that does not succeed keeps whatever
     * value was stored before.
     */
    private var historyResponse: HistoryResponse? = null
    private var experiencesResponse: ExperiencesResponse? = null
    private var popularResponse: PopularPhrasesResponse? = null

    fun fetchInitialData(cityUnique: String, tag: String) {

        tagName = tag

        viewModelScope.launch(Dispatchers.IO) {

            // The three requests run in parallel, and awaiting all of them produces one combined
            // update instead of three partial ones.
            val historyResult = async { searchRepository.getHistory() }
            val popularPhrasesResult = async { searchRepository.getPopularPhrases(cityUnique) }
            val experiencesResult = async{ searchRepository.getExperiences(cityUnique, tag) }

            postInitialStateData(
                historyResult.await(),
                popularPhrasesResult.await(),
                experiencesResult.await()
            )
        }

    }

    /**
     * Any result other than Resource.Success is ignored, so that section either keeps its earlier
     * data or is left out.
     */
    private fun postInitialStateData(
        historyResponse: Resource<HistoryResponse>,
        popularResponse: Resource<PopularPhrasesResponse>,
        experiencesResponse: Resource<ExperiencesResponse>,
    ) {
        when (historyResponse) {
            is Resource.Success -> {
                this.historyResponse = historyResponse.data
            }
            else -> {}

        }
        when (popularResponse) {
            is Resource.Success -> {
                this.popularResponse = popularResponse.data
            }
            else -> {}

        }

        when (experiencesResponse) {
            is Resource.Success -> {
                this.experiencesResponse = experiencesResponse.data
            }
            else -> {}

        }


        showInitialSearchSections()

    }

    /**
     * TreeMap keys sort in ascending order, so a response with index 0 is shown before one with
     * index 2 whatever order they arrive in. If two responses share an index, the later assignment
     * wins: experiences over popular phrases over history.
     */
    fun showInitialSearchSections(){
        // Sections are ordered by the index each response carries
        val postData = TreeMap<Int, SearchSection>()

        this.historyResponse?.let {
            postData[it.index] = SearchSection.HistoryItems(it)
        }

        this.popularResponse?.let {
            postData[it.index] = SearchSection.PopularPhrases(it)
        }
        this.experiencesResponse?.let {response: ExperiencesResponse ->
            postData[response.index] = SearchSection.Experiences(response)
        }
        // postValue is used because this runs on the IO dispatcher when called from
        // fetchInitialData.
        sections.postValue(ArrayList(postData.values))
    }

    fun fetchPredictions(query: String, popularCid: String, preferenceCid: String): Job {
        // The Job is returned so the caller can cancel an earlier query before starting a new one.
        return viewModelScope.launch {
            val sectionList: ArrayList<SearchSection> = arrayListOf()
            val response =  searchRepository.getPredictions(
                query.getDecodedString(),
                popularCid,
                preferenceCid,
                null
            )
            // If the response is null, an empty list is still posted, which clears the sections on
            // screen.
            response?.let {
                if (it.suggestions.size != 0) {
                    sectionList.add(SearchSection.Suggestions(it.suggestions))
                }

                if (it.products.size != 0) {
                    sectionList.add(
                        SearchSection.SearchResults(it.products)
                    )
                }

                // When nothing matches, the empty state is followed by the cached experiences and
                // by the planning deals filtered by tagName.
                if (it.suggestions.size == 0 && it.products.size == 0) {
                    sectionList.add(SearchSection.EmptyState(query))
                    isSearchValid = false

                    experiencesResponse?.let {
                        sectionList.add(SearchSection.Experiences(it))
                    }

                    for (deal in CityPlanning.filterPlanningsDeal(tagName).toList()) {
                        sectionList.add(SearchSection.Planning(deal))
                    }
                } else {
                    isSearchValid = true
                }
            }
            sections.postValue(sectionList)
        }

    }

}
