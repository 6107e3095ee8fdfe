/*
 * Defines the closed set of home-screen events sent through EventHandler.eventFlow. Object cases
 * are singletons without data; class cases carry a nullable payload and compare by identity, not
 * by content.
 */
package app.nl.galralix.fragment.home

import app.nl.galralix.features.search.models.search.ProductsResponse
import app.nl.galralix.features.search.models.search.SearchResultDeeplink
import app.nl.galralix.models.resources.planning.PlanningDeal

import java.util.ArrayList

sealed class Event {

    object GoToPopularDeals : Event()
    class Deeplink(val actionSearchResultDeeplink: SearchResultDeeplink?) : Event()
    object ShowPlanning : Event()
    object OnInitialStart : Event()
    object LaunchCityPlanning : Event()

    object LaunchCitySelect : Event()

    /**
     * Both the planning list and the search response may be null.
     */
    class PlanningLoaded(val planning: ArrayList<PlanningDeal>?) : Event()
    class SearchResultsLoaded(val resource: ProductsResponse?) : Event()

    object UpdateBadge : Event()

    object LaunchNearby : Event()
}
