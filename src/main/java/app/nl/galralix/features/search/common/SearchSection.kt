/*
 * Closed set of section types that search screen content can be built from, each carrying the data
 * it shows: deal results, an empty state tied to the query text, history, experiences,
 * suggestions, a planning deal, or popular phrases. A when over this type must handle all seven
 * cases.
 */
package app.nl.galralix.features.search.common

import app.nl.galralix.features.search.models.search.ExperiencesResponse
import app.nl.galralix.features.search.models.search.HistoryResponse
import app.nl.galralix.features.search.models.search.PopularPhrasesResponse
import app.nl.galralix.features.search.models.search.SearchDeal
import app.nl.galralix.features.search.models.tweakwise.Suggestion
import app.nl.galralix.models.resources.planning.PlanningDeal

sealed class SearchSection {
    class SearchResults(val deals: List<SearchDeal>) : SearchSection()
    class EmptyState(val query: String) : SearchSection()
    class HistoryItems(val history: HistoryResponse) : SearchSection()
    class Experiences(val experiences: ExperiencesResponse) : SearchSection()
    class Suggestions(val suggestions: List<Suggestion>) : SearchSection()
    class Planning(val planningDeal: PlanningDeal) : SearchSection()
    class PopularPhrases(val popularPhrasesResponse: PopularPhrasesResponse) : SearchSection()
}
