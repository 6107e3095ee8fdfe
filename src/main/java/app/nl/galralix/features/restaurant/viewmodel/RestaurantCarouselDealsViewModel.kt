/*
 * Keeps the carousel's deals and next-page URL across paging. getCarouselDeals replaces both and
 * then calls back. getNextPageIfAvailable appends the next page and hands only the new deals to
 * its caller. A loading flag allows one next-page request at a time.
 */
package app.nl.galralix.features.restaurant.viewmodel

import androidx.lifecycle.ViewModel
import app.nl.galralix.features.restaurant.repository.RestaurantRepository
import app.nl.galralix.models.resources.DealMapResource

class RestaurantCarouselDealsViewModel : ViewModel() {

    var nextPageUrl: String? = null
    var deals: ArrayList<DealMapResource> = arrayListOf()
    private var isLoadingNextPage: Boolean = false

    fun getCarouselDeals(
        geoPoint: String,
        fromDate: String?,
        tillDate: String?,
        date: String?,
        numberOfPeople: Int,
        inclusive: Boolean,
        currentLocationGeoPoint: String?,
        callback: () -> Unit
    ) = RestaurantRepository.getRestaurantCarousel(
        geoPoint,
        fromDate,
        tillDate,
        date,
        numberOfPeople,
        inclusive,
        currentLocationGeoPoint,
    ) { nextPageUrl: String?, deals ->
        this.nextPageUrl = nextPageUrl
        // The first load replaces the list; the callback takes no arguments, so callers read deals
        // afterwards.
        this.deals = deals
        callback()
    }

    fun getNextPageIfAvailable(returnNewDeals: (newDeals: ArrayList<DealMapResource>) -> Unit) {
        // A null URL means there is no further page, so nothing is requested and returnNewDeals is
        // not called.
        nextPageUrl?.let { getNextPage(it, returnNewDeals) }
    }

    private fun getNextPage(
        nextPageURL: String,
        returnNewDeals: (newDeals: ArrayList<DealMapResource>) -> Unit
    ) {
        // Calls made while a page is loading are dropped, and their callbacks never run.
        if (isLoadingNextPage) return

        isLoadingNextPage = true
        RestaurantRepository.getRestaurantCarouselNextPage(
            nextPageURL,
            { nextPageUrl, deals ->
                this.nextPageUrl = nextPageUrl
                this.deals.addAll(deals)
                // The caller receives only this page's deals, while this.deals holds every page
                // loaded so far.
                returnNewDeals(deals)
                isLoadingNextPage = false
            }
        ) {
            // On failure only the flag is cleared, so nextPageUrl is unchanged and a later call
            // retries the same URL.
            isLoadingNextPage = false
        }
    }

}
