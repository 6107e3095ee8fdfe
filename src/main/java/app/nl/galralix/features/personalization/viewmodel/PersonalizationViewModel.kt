/*
 * Loads one personalization section, given by a fixed link and view type, into a LiveData list of
 * deals that the screen observes. getPersonalization shows placeholder deals, then replaces them
 * with the fetched deals and keeps the whole response, which title reads from. getNextPage fetches
 * a URL supplied by the caller and hands that page's deals to the callback, leaving the observed
 * list unchanged.
 */
package app.nl.galralix.features.personalization.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.nl.galralix.features.personalization.model.PersonalizationResponse
import app.nl.galralix.features.personalization.model.PersonalizationViewType
import app.nl.galralix.features.personalization.repository.PersonalizationRepository
import app.nl.galralix.features.personalization.service.PersonalizationService
import app.nl.galralix.models.resources.planning.PlanningDeal

class PersonalizationViewModel(
    val link: String,
    val viewType: PersonalizationViewType
) : ViewModel() {

    private var liveDeals = MutableLiveData<ArrayList<PlanningDeal>>()

    var isShowingPlaceholders = false
        private set
    var isFetchingNextPage = false
    /**
     * Holds the latest response; getNextPage overwrites it, so title reflects the most recently
     * loaded page.
     */
    var personalizationResponse: PersonalizationResponse? = null

    fun getPersonalization() {

        this.showPlaceholders()

        PersonalizationRepository.getPersonalizationSection(
            endPoint = this.link,
            viewType = this.viewType
        ) {

            // Set to empty list, this should make sure the observers are called
            this.liveDeals.postValue(arrayListOf())

            // On a null response the list stays empty and isShowingPlaceholders remains true.
            if (it != null) {
                this.isShowingPlaceholders = false
                this.liveDeals.postValue(it.deals)

                personalizationResponse = it
            }
        }
    }

    fun addObserverToDeals(lifeCycleOwner: LifecycleOwner, observer: Observer<ArrayList<PlanningDeal>>) {
        this.liveDeals.observe(lifeCycleOwner, observer)
    }

    fun removeObserverFromDeals(observer: Observer<ArrayList<PlanningDeal>>) {
        this.liveDeals.removeObserver(observer)
    }

    private fun showPlaceholders() {
        isShowingPlaceholders = true

        val placeholders = arrayListOf<PlanningDeal>()

        // The range is inclusive, so PLACEHOLDER_AMOUNT + 1 placeholders are added.
        for (i in 0..PersonalizationService.PLACEHOLDER_AMOUNT) {
            placeholders.add(PlanningDeal.placeHolder)
        }

        this.liveDeals.value = placeholders
    }

    val deals: ArrayList<PlanningDeal>
        get() = this.liveDeals.value ?: arrayListOf()

    val title: String
        get() = this.personalizationResponse?.title ?: ""


    fun getNextPage(
        nextPageUrl: String,
        callback: ((ArrayList<PlanningDeal>) -> Unit)? = null
    ) {

        // Because isFetchingNextPage is publicly settable, outside code can also block or unblock
        // this guard; the flag is reset when the request returns, whether it succeeds or fails.
        if (this.isFetchingNextPage) return
        this.isFetchingNextPage = true
        PersonalizationRepository.getPersonalizationSection(
            nextPageUrl,
            this.viewType
        ) {
            isFetchingNextPage = false
            if (it != null) {
                personalizationResponse = it
                callback?.invoke(it.deals)
            }
        }
    }
}
