/*
 * Wraps a PersonalizationRecentlyVisitedViewModel as a WhyNotDealResource that implements
 * PersonalizationPlanningItem, passing title, deals, pagination, placeholder state and deal
 * observers through to the view model. It joins the shared Otto bus on construction and answers
 * each PersonalizationFetchRecentlyVisitedEvent at once with a PersonalizationReceivedForLMDEvent,
 * without loading anything. Loading and paging share one isLoading flag, so overlapping requests
 * are dropped.
 */
package app.nl.galralix.features.personalization.model.data

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.nl.galralix.features.personalization.PersonalizationFetchRecentlyVisitedEvent
import app.nl.galralix.features.personalization.PersonalizationReceivedForLMDEvent
import app.nl.galralix.features.personalization.model.PersonalizationPagination
import app.nl.galralix.features.personalization.model.PersonalizationViewType
import app.nl.galralix.features.personalization.viewmodel.PersonalizationRecentlyVisitedViewModel
import app.nl.galralix.models.resources.WhyNotDealResource
import app.nl.galralix.models.resources.planning.PlanningDeal
import app.nl.galralix.services.BusProvider
import com.squareup.otto.Subscribe
import java.io.Serializable

data class PersonalizationPlanningItemRestaurant(private val personalizationViewModel: PersonalizationRecentlyVisitedViewModel) :
    WhyNotDealResource(), PersonalizationPlanningItem, Serializable {
    /**
     * Cleared only inside the view-model callbacks; while true, getNextPage and
     * loadRecentlyVisited return at once and never call their callbacks.
     */
    private var isLoading = false

    init {
        BusProvider.getInstance().register(this)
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

    @Subscribe
    fun onPersonalizationFetchRecentlyVisitedEvent(personalizationFetchRecentlyVisitedEvent: PersonalizationFetchRecentlyVisitedEvent) {
        // The reply depends neither on the deals held nor on isLoading.
        BusProvider.getInstance().post(PersonalizationReceivedForLMDEvent())
    }

    override fun getNextPage(callback: ((dealsResources: ArrayList<PlanningDeal>) -> Unit)) {
        if (!isLoading) {
            isLoading = true
            personalizationViewModel.getNextPage { personalizationResponse ->
                personalizationResponse?.pagination?.run {
                    this@PersonalizationPlanningItemRestaurant.updatePagination(this)
                }
                callback.invoke(personalizationResponse?.deals ?: arrayListOf())
                isLoading = false
            }
        }
    }

    override fun loadRecentlyVisited(callback: ((dealsCount: Int) -> Unit)) {
        if (!isLoading) {
            isLoading = true
            // The view type is set to LMD before the request, so it is already in place when
            // getPersonalization runs.
            personalizationViewModel.viewType = PersonalizationViewType.LMD
            personalizationViewModel.getPersonalization { response ->
                callback.invoke(this.deals.size)
                isLoading = false
            }
        }
    }
}
