/*
 * Holds search state in a singleton of LiveData fields and runs repository calls in coroutine
 * scopes supplied by the callers. startTweakWise chooses a preference cid and calls fetchProducts,
 * which posts each non-null response to products and passes it on as a SearchResultsLoaded event.
 * When updateProducts is given a response, it merges it into totalFetchedProducts. The query
 * itself is stored in SearchHandler, and setting it here also posts its value to
 * updateSearchQuery. getExperiences posts Loading and then the result, caching successful
 * experience lists.
 */
package app.nl.galralix.features.search

import androidx.lifecycle.MutableLiveData
import app.nl.galralix.features.filters.model.FilterCriteria
import app.nl.galralix.features.search.common.Resource
import app.nl.galralix.features.search.common.SearchActionRequest
import app.nl.galralix.features.search.common.SearchHandler
import app.nl.galralix.features.search.models.search.Experience
import app.nl.galralix.features.search.models.search.ExperiencesResponse
import app.nl.galralix.features.search.models.search.ProductsResponse
import app.nl.galralix.features.search.models.search.Query
import app.nl.galralix.features.search.models.search.SearchDeal
import app.nl.galralix.features.search.models.tweakwise.AutoCompleteResponse
import app.nl.galralix.features.search.repository.SearchRepository
import app.nl.galralix.fragment.home.Event
import app.nl.galralix.models.resources.planning.tag.SearchDealsConfiguration
import app.nl.galralix.models.resources.planning.tag.TagCloudCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object TweakWiseFlowManager {
    val searchRepository = SearchRepository.getInstance()

    val totalFetchedProducts = MutableLiveData<ArrayList<SearchDeal>>()

    val experiences = MutableLiveData<Resource<ExperiencesResponse>>()

    val autoCompleteResponse = MutableLiveData<Resource<AutoCompleteResponse>>()

    val updateSearchQuery = MutableLiveData<String>()

    val tagCloudCategory = MutableLiveData<TagCloudCategory>()

    private var _experienceList: List<Experience> = listOf()
    val experienceList get() = _experienceList

    fun addExperiences(experience: List<Experience>) {
        _experienceList = experience
    }

    /**
     * Evaluated once when the object is created, before tagCloudCategory has a value, so it starts
     * as a default SearchDealsConfiguration. Later tagCloudCategory changes do not reach it unless
     * it is reassigned.
     */
    var configuration = tagCloudCategory.value?.type?.params?.searchDealsConfiguration ?: SearchDealsConfiguration()

    /**
     * False both when no list has been set and when the list is empty.
     */
    val hasFetchedProducts: Boolean
        get() {
            return totalFetchedProducts.value?.isNotEmpty() == true
        }

    /**
     * Read from configuration on each access, so reassigning configuration changes both cids.
     */
    val tweakWiseCid:String
        get() = configuration.tweakwise.cid

    val popularCid:String
        get() = configuration.tweakwise.popularCid

    val products = MutableLiveData<ProductsResponse>()

    var query: Query
        get() {
            return SearchHandler.query
        }
        set(query) {
            SearchHandler.query = query
            updateQuery(query.value)
        }

    fun startTweakWise(
        filterCriteria: FilterCriteria?,
        coroutineScope: CoroutineScope,
        onHomeEvent: (Event) -> Unit
    ) {
        // Null criteria count as a single category.
        val hasMultipleCategories = filterCriteria != null && filterCriteria.hasMultipleCategories

        // With multiple categories, popularCid is passed as both the popular and the preference
        // cid.
        val preferenceUUID = if (hasMultipleCategories) popularCid else tweakWiseCid

        fetchProducts(
            query.value,
            popularCid,
            preferenceUUID,
            fetchNextPage = false,
            coroutineScope, onHomeEvent
        )
    }

    /**
     * Fetches the products from the tweakwise result API
     *
     * @param query The search query
     * @param popularCid The popular cid
     * @param preferenceCid The preferred cid
     * @param fetchNextPage Whether we want to load the next page of results
     */
    fun fetchProducts(
        query: String?,
        popularCid: String?,
        preferenceCid: String?,
        fetchNextPage: Boolean,
        coroutineScope: CoroutineScope,
        onHomeEvent: (Event) -> Unit
    ) {
        // A fresh fetch starts without a page, whichever the preference
        val page = if (fetchNextPage) {
            // Null when no response has been posted yet or when the last response has no next
            // page.
            products.value?.nextPage
        } else {
            null
        }

        // A next-page request without a page is dropped silently, while a fresh fetch always
        // launches.
        if (!fetchNextPage || page != null) {
            coroutineScope.launch {
                searchRepository.getProducts(query, popularCid, preferenceCid, page) { response ->
                    if (response != null) {
                        // postValue lets this callback run off the main thread. A null response
                        // leaves products unchanged and sends no event.
                        products.postValue(response)

                        onHomeEvent(Event.SearchResultsLoaded(response))
                    }
                }
            }
        }
    }

    /**
     * Appends all currently fetched products to a local archive
     *
     * @param productsResponse The new fetched products
     */
    public fun updateProducts(productsResponse: ProductsResponse) {
        // The first response, or the first after clearResults, replaces the archive.
        if (products.value == null) {
            totalFetchedProducts.value = productsResponse.products
        } else {
            val oldPreferenceCid = products.value?.preferenceCid
            val newPreferenceCid = productsResponse.preferenceCid

            // Matching preference cids, for example the same cid twice, are treated as paging and
            // appended. A different cid replaces the archive.
            val isNextPage = oldPreferenceCid == newPreferenceCid
            if (isNextPage) {
                // addAll mutates the list in place without setting a value, so observers are not
                // notified, and nothing is appended if the value is null.
                totalFetchedProducts.value?.addAll(productsResponse.products)
            } else {
                totalFetchedProducts.value = productsResponse.products
            }
        }
    }

    /**
     * Uses setValue, so it must run on the main thread. totalFetchedProducts and the cached
     * experience list are kept.
     */
    fun clearResults() {
        experiences.value = null
        autoCompleteResponse.value = null
        products.value = null
    }

    fun getExperiences(cityUnique: String, tag: String, coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            experiences.postValue(Resource.Loading())
            val experienceResult = searchRepository.getExperiences(cityUnique, tag)

            // A Success equal to the current value is neither reposted nor cached.
            if (experienceResult is Resource.Success && experiences.value != experienceResult) {
                experiences.postValue(experienceResult)
                _experienceList = (experienceResult as Resource.Success<ExperiencesResponse>).data.experiences
            }

            // Errors are posted whether or not they carry a message.
            if (experienceResult is Resource.Error) {
                experiences.postValue(experienceResult)
            }
        }
    }

    fun updateSearch(request: SearchActionRequest, coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            // The repository result is not used here.
            searchRepository.updateSearch(request)
        }
    }

    fun updateQuery(query: String) {
        // postValue lets the query setter call this from any thread.
        updateSearchQuery.postValue(query)
    }
}
