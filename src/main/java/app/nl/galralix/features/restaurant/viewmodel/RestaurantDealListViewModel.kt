/*
 * Loads restaurant deals for a stored search bar and turns them into list items. On tablets the
 * result is a flat list of deals. On phones, consecutive deals with the same group id are merged
 * into group items. getNextPage reuses the stored search to fetch deals available on a different
 * date, prefixed by a marker item. getPersonalization builds a recently-visited item for the list
 * after setting the orientation.
 */
package app.nl.galralix.features.restaurant.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import app.nl.galralix.Application
import app.nl.galralix.features.personalization.model.PersonalizationIndex
import app.nl.galralix.features.personalization.model.data.PersonalizationPlanningItemRestaurant
import app.nl.galralix.features.personalization.viewmodel.PersonalizationRecentlyVisitedViewModel
import app.nl.galralix.features.restaurant.model.RestaurantListItem
import app.nl.galralix.features.restaurant.repository.RestaurantRepository
import app.nl.galralix.models.resources.RestaurantDealsResponse
import app.nl.galralix.models.resources.searchbar.RestaurantSearchBarResponse

class RestaurantDealListViewModel : ViewModel() {

    /**
     * Taken from the response meta's itemsPerPage, or from the number of returned deals when that
     * is null.
     */
    var dealsPerPage = 0
    private var searchbar: RestaurantSearchBarResponse.SearchBar? = null
    /**
     * Neither this flag nor the next is reset anywhere in this class, so the different-date fetch
     * is attempted at most once per view model.
     */
    private var isFetchingDealsOnDifferentDate = false
    private var hasFetchedDealsOnDifferentDate = false

    fun getRestaurantDeals(
        searchbar: RestaurantSearchBarResponse.SearchBar,
        currentLocationGeoPoint: String? = null,
        availableOnDifferentDate: Boolean = false,
        returnDeals: (ArrayList<RestaurantListItem>) -> Unit
    ) {
        // Stored so getNextPage can repeat the search with the same criteria.
        this.searchbar = searchbar
        RestaurantRepository.getRestaurantDeals(
            geoPoint = searchbar.geoPoint,
            availableOnDifferentDate = availableOnDifferentDate,
            fromDate = searchbar.fromDate,
            tillDate = searchbar.tillDate,
            date = searchbar.date,
            amount = searchbar.numPeople,
            inclusive = searchbar.inclusive,
            currentLocationGeoPoint = currentLocationGeoPoint
        ) { response ->
            val dealsToSort = response.data
            // Also overwritten by the different-date fetch, because that fetch goes through this
            // method.
            dealsPerPage = response.meta.itemsPerPage ?: response.data.count()
            if (Application.isTablet()) {
                val deals = response.data
                    .mapTo(ArrayList<RestaurantListItem>()) { RestaurantListItem.RestaurantDeal(whyNotDealResource = it.attributes) }
                returnDeals(deals)
            } else {
                val sortedDeals = groupDeals(dealsToSort)
                returnDeals(sortedDeals)
            }
        }
    }

    fun getPersonalization(
        context: Context,
        personalizationViewModel: PersonalizationRecentlyVisitedViewModel,
        callback: (RestaurantListItem.Personalization) -> Unit
    ) {
        // The orientation is set before the personalization item is built.
        PersonalizationIndex.setOrientation(context.resources.configuration.orientation)
        val personalization = PersonalizationPlanningItemRestaurant(personalizationViewModel)
        personalization.loadRecentlyVisited {
            callback(RestaurantListItem.Personalization(personalization))
        }
    }

    // Consecutive deals sharing a group id are combined into one GroupDeals item
    private fun groupDeals(deals: ArrayList<RestaurantDealsResponse.Data>): ArrayList<RestaurantListItem> {
        val restaurantListItems = ArrayList<RestaurantListItem>()
        val groupedDeals = ArrayList<RestaurantListItem.RestaurantDeal>()
        // The initial value is never compared for the first deal, because the first() check always
        // puts it into the group.
        var currentGroupId: String? = ""

        // An empty list yields an empty result, because first() is only called inside forEach.
        deals.apply {
            forEach {
                // Example with group ids A, A, B, C, C: this gives GroupDeals[A, A], the single
                // deal B, and GroupDeals[C, C]. Equal ids that are not adjacent form separate
                // entries.
                if (it == first() || currentGroupId == it.attributes.groupId) {
                    currentGroupId = it.attributes.groupId
                    groupedDeals.add(RestaurantListItem.RestaurantDeal(whyNotDealResource = it.attributes))
                } else {
                    if (groupedDeals.size == 1) {
                        // A group of one is added as a plain deal rather than a GroupDeals item.
                        restaurantListItems.add(ArrayList(groupedDeals).first())
                        groupedDeals.clear()
                        currentGroupId = it.attributes.groupId
                        groupedDeals.add(RestaurantListItem.RestaurantDeal(whyNotDealResource = it.attributes))
                    } else {
                        restaurantListItems.add(
                            RestaurantListItem.GroupDeals(
                                restaurantDeals = ArrayList(
                                    groupedDeals
                                )
                            )
                        )
                        groupedDeals.clear()
                        groupedDeals.add(RestaurantListItem.RestaurantDeal(whyNotDealResource = it.attributes))
                        currentGroupId = it.attributes.groupId
                    }
                }
            }
        }
        // Flushes the last pending group, which the loop never closes.
        if (groupedDeals.size == 1) {
            restaurantListItems.add(groupedDeals.first())
        } else if (groupedDeals.size > 1) {
            restaurantListItems.add(RestaurantListItem.GroupDeals(restaurantDeals = ArrayList(groupedDeals)))
        }
        return restaurantListItems
    }

    fun getNextPage(currentLocationGeoPoint: String?, callback: (ArrayList<RestaurantListItem>) -> Unit) {
        val searchbar = this.searchbar ?: return
        // Skipped while a different-date fetch is running, once one has succeeded, or for
        // flexible-date searches.
        if (isFetchingDealsOnDifferentDate || hasFetchedDealsOnDifferentDate) return
        if (searchbar.isFlexibleDate) return

        isFetchingDealsOnDifferentDate = true
        getRestaurantDeals(
            searchbar,
            currentLocationGeoPoint,
            availableOnDifferentDate = true
        ) { deals ->
            hasFetchedDealsOnDifferentDate = true
            // The marker is inserted at index 0, so the different-date section starts with it,
            // followed by the deals in the same tablet or grouped form.
            val dealsArrayList = ArrayList(deals)
            dealsArrayList.add(
                0,
                RestaurantListItem.AvailableOnDifferentDate
            )
            callback(dealsArrayList)
        }
    }
}
