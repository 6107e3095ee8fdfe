/*
 * Records a deep-linked experience search in the search history on a background IO coroutine. It
 * acts only when the parameters carry a search result with a non-empty experienceId, and sends the
 * repository a request marked with the experience source.
 */
package app.nl.galralix.extension

import app.nl.galralix.features.search.common.SearchActionRequest
import app.nl.galralix.features.search.repository.SearchRepository
import app.nl.galralix.models.resources.CityResource
import app.nl.galralix.utils.deepLink.DeepLinkParameters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun DeepLinkParameters.updateSearchHistoryIfNecessary(cityResource: CityResource?) {
    // The caller returns at once, because the update runs on a new scope that no lifecycle
    // cancels.
    CoroutineScope(Dispatchers.IO).launch {
        searchResult?.let { searchResult ->
            if (searchResult.experienceId.isNotEmpty()) {
                // The search result's own city is used first, then the passed city's unique, then
                // an empty string.
                val cityUnique = when {
                    searchResult.cityUnique.isNotEmpty() -> searchResult.cityUnique
                    else -> cityResource?.unique ?: ""
                }
                val builder = SearchActionRequest.Builder()
                builder.query(searchResult.getQuery().value)
                    .cityUnique(cityUnique)
                    .tag(searchResult.tag)
                    .experienceId(searchResult.experienceId)
                    .source(SearchActionRequest.SourceType.experience)
                val actionRequest = builder.build()
                SearchRepository.getInstance().updateSearch(actionRequest)
            }
        }
    }
}
