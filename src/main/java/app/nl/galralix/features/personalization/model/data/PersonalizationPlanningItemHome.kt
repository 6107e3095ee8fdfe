/*
 * Adapts a recently-visited view model into a planning item: title, deals, pagination and
 * placeholder state are read straight from the view model, and observer calls are forwarded to it.
 * On construction it registers itself with the Otto bus. A fetch event then either posts an
 * empty-list event and unregisters, or loads deals and posts a received event. A single isLoading
 * flag is shared by page loads and personalization loads, so while either is running, a call to
 * the other returns without invoking its callback.
 */
package app.nl.galralix.features.personalization.model.data

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import app.nl.galralix.features.personalization.PersonalizationFetchRecentlyVisitedAfterEmptyListEvent
import app.nl.galralix.features.personalization.PersonalizationFetchRecentlyVisitedEvent
import app.nl.galralix.features.personalization.PersonalizationReceivedEvent
import app.nl.galralix.features.personalization.model.PersonalizationPagination
import app.nl.galralix.features.personalization.viewmodel.PersonalizationRecentlyVisitedViewModel
import app.nl.galralix.models.resources.PlanningItem
import app.nl.galralix.models.resources.planning.PlanningDeal
import app.nl.galralix.services.BusProvider

import com.squareup.otto.Subscribe

import java.io.Serializable
import java.util.ArrayList

data class PersonalizationPlanningItemHome(
    private var personalizationViewModel: PersonalizationRecentlyVisitedViewModel,
) : PersonalizationPlanningItem, PlanningItem, Serializable {

    /**
     * Set before each view model request and reset only inside that request's callback.
     */
    private var isLoading = false

    override val personalizationTitle: String
        get() = personalizationViewModel.title

    override val deals: ArrayList<PlanningDeal>
        get() = personalizationViewModel.deals

    override val pagination: PersonalizationPagination?
        get() = personalizationViewModel.pagination

    override val isShowingPlaceholders: Boolean
        get() = personalizationViewModel.isShowingPlaceholders()

    init {
        registerBusProvider()
    }

    @Subscribe
    fun onPersonalizationFetchRecentlyVisitedEvent(personalizationFetchRecentlyVisitedEvent: PersonalizationFetchRecentlyVisitedEvent) {
        // An empty deal list ends this instance's bus subscription, and registration happens only
        // in init, so it receives no further fetch events.
        if (deals.isEmpty()) {
            BusProvider.getInstance().post(PersonalizationFetchRecentlyVisitedAfterEmptyListEvent())
            unregisterBusProvider();
        } else {
           loadRecentlyVisited {
                BusProvider.getInstance().post(PersonalizationReceivedEvent())
            }
        }
    }

    private fun registerBusProvider() {
        BusProvider.getInstance().register(this)
    }

    fun unregisterBusProvider() {
        BusProvider.getInstance().unregister(this)
    }

    override fun updatePagination(pagination: PersonalizationPagination) {
        personalizationViewModel.pagination = pagination
    }

    override fun addObserverToDeals(
        lifeCycleOwner: LifecycleOwner,
        observer: Observer<ArrayList<PlanningDeal>>,
    ) {
        personalizationViewModel.addObserverToDeals(lifeCycleOwner, observer)
    }

    override fun removeObserverFromDeals(observer: Observer<ArrayList<PlanningDeal>>) {
        personalizationViewModel.removeObserverFromDeals(observer)
    }

    override fun getNextPage(callback: (deals: ArrayList<PlanningDeal>) -> Unit) {
        if (!isLoading) {
            isLoading = true

            personalizationViewModel.getNextPage {
                // Pagination is replaced only when the response carries one; a null response keeps
                // the old pagination and passes an empty list to the callback.
                it?.pagination?.let { newPagination ->
                    updatePagination(newPagination)
                }

                callback(it?.deals ?: arrayListOf())
                isLoading = false
            }
        }
    }

    override fun loadRecentlyVisited(callback: (dealCount: Int) -> Unit) {
        if (!isLoading) {
            isLoading = true

            personalizationViewModel.getPersonalization {
                // Reports the size of the view model's deal list as read after the request
                // completes, rather than a count taken from any response.
                callback(deals.size)
                isLoading = false
            }
        }
    }
}
