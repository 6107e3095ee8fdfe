/*
 * Contract for a planning item that exposes a personalization title, a deal list, pagination and
 * placeholder state. It also offers callback-based loading of recently visited deals and of the
 * next page, plus lifecycle-aware observer registration on the deals.
 */
package app.nl.galralix.features.personalization.model.data

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import app.nl.galralix.features.personalization.model.PersonalizationPagination
import app.nl.galralix.models.resources.planning.PlanningDeal

import java.util.ArrayList

interface PersonalizationPlanningItem {
    val personalizationTitle: String
    val deals: ArrayList<PlanningDeal>
    val pagination: PersonalizationPagination?
    val isShowingPlaceholders: Boolean

    fun loadRecentlyVisited(callback: (dealCount: Int) -> Unit)
    fun updatePagination(pagination: PersonalizationPagination)
    fun addObserverToDeals(lifeCycleOwner: LifecycleOwner, observer: Observer<ArrayList<PlanningDeal>>)
    fun removeObserverFromDeals(observer: Observer<ArrayList<PlanningDeal>>)
    fun getNextPage(callback: (deals: ArrayList<PlanningDeal>) -> Unit)
}
