/*
 * Adapts a PersonalizationRecentlyVisitedViewModel to PersonalizationPlanningItem as a nearby-deal
 * resource, reading title, deals, pagination and placeholder state straight from the view model.
 * Construction registers the instance on the shared Otto bus, so it receives each
 * PersonalizationFetchRecentlyVisitedEvent. That handler either hands the work on when no deals
 * are held, or loads through the view model and then announces the result. Paging and loading
 * share one isLoading flag, so only one request runs at a time.
 */
package app.nl.galralix.features.personalization.model.data

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.nl.galralix.features.personalization.PersonalizationFetchRecentlyVisitedAfterEmptyListNearbyEvent
import app.nl.galralix.features.personalization.PersonalizationFetchRecentlyVisitedEvent
import app.nl.galralix.features.personalization.PersonalizationReceivedForNearbyEvent
import app.nl.galralix.features.personalization.model.PersonalizationPagination
import app.nl.galralix.features.personalization.viewmodel.PersonalizationRecentlyVisitedViewModel
import app.nl.galralix.models.resources.NearbyDealItemResource
import app.nl.galralix.models.resources.planning.PlanningDeal
import app.nl.galralix.services.BusProvider
import com.squareup.otto.Subscribe
import java.io.Serializable

data class PersonalizationPlanningItemNearby(private val personalizationViewModel: PersonalizationRecentlyVisitedViewModel) :
    NearbyDealItemResource(), PersonalizationPlanningItem, Serializable {
    /**
     * Set before either view-model request and cleared only inside its callback; a call made while
     * it is true returns at once and its callback is never run.
     */
    private var isLoading = false

    init {
        // Registering in init means listening starts as soon as the object is built;
        // unregisterBusProvider undoes it.
        registerBusProvider()
    }

    override val personalizationTitle: String get() {
        return personalizationViewModel.title
    }

    override val deals: ArrayList<PlanningDeal> get() {
        return personalizationViewModel.deals
    }

    override val pagination: PersonalizationPagination? get() {
        return personalizationViewModel.pagination
    }

    override val isShowingPlaceholders: Boolean get() {
        return personalizationViewModel.isShowingPlaceholders()
    }

    override fun updatePagination(pagination: PersonalizationPagination) {
        personalizationViewModel.pagination = pagination
    }

    override fun addObserverToDeals(
        lifeCycleOwner: LifecycleOwner,
        observer: Observer<ArrayList<PlanningDeal>>
    ) {
        personalizationViewModel.addObserverToDeals(lifeCycleOwner, observer)
    }

    override fun removeObserverFromDeals(observer: Observer<ArrayList<PlanningDeal>>) {
        personalizationViewModel.removeObserverFromDeals(observer)
    }

    private fun registerBusProvider() {
        BusProvider.getInstance().register(this)
    }

    fun unregisterBusProvider() {
        BusProvider.getInstance().unregister(this)
    }

    @Subscribe
    fun onPersonalizationFetchRecentlyVisitedEvent(personalizationFetchRecentlyVisitedEvent: PersonalizationFetchRecentlyVisitedEvent) {
        // The empty check reads the view model's current deals, so the branch depends on what was
        // loaded before the event arrived.
        if (deals.isEmpty()) {
            // Nothing nearby: hand the fetch over and stop listening
            BusProvider.getInstance()
                .post(PersonalizationFetchRecentlyVisitedAfterEmptyListNearbyEvent())
            unregisterBusProvider()
        } else {
            // The nearby-received event is posted only after the view model answers, and not at
            // all if a request is already in progress.
            loadRecentlyVisited() {
                BusProvider.getInstance().post(PersonalizationReceivedForNearbyEvent())
            }
        }
    }

    override fun getNextPage(callback: ((dealsResources: ArrayList<PlanningDeal>) -> Unit)) {
        if (!isLoading) {
            isLoading = true
            personalizationViewModel.getNextPage { personalizationResponse ->
                personalizationResponse?.pagination?.run {
                    this@PersonalizationPlanningItemNearby.updatePagination(this)
                }
                callback.invoke(personalizationResponse?.deals ?: arrayListOf())
                isLoading = false
            }
        }
    }

    override fun loadRecentlyVisited(callback: ((dealsCount: Int) -> Unit)) {
        if (!isLoading) {
            isLoading = true
            personalizationViewModel.getPersonalization { response ->
                callback.invoke(this.deals.size)
                isLoading = false
            }
        }
    }
}
