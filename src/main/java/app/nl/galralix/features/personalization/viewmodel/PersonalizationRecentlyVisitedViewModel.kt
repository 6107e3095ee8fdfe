/*
 * Loads the recently visited personalization section into a LiveData list of deals that the screen
 * observes, and fills that list with placeholder deals first. getPersonalization makes sure the
 * service settings are loaded, reads the recently visited endpoint from the service, and replaces
 * the list with the fetched deals. It also stores the section's title and pagination. getNextPage
 * follows the stored pagination's next-page link and passes the response to its callback without
 * touching the list, so the caller must merge the pages. viewType must be set before either call;
 * otherwise no request is made.
 */
package app.nl.galralix.features.personalization.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.nl.galralix.features.personalization.model.PersonalizationPagination
import app.nl.galralix.features.personalization.model.PersonalizationResponse
import app.nl.galralix.features.personalization.model.PersonalizationViewType
import app.nl.galralix.features.personalization.repository.PersonalizationRepository
import app.nl.galralix.features.personalization.service.PersonalizationService
import app.nl.galralix.models.resources.planning.PlanningDeal

class PersonalizationRecentlyVisitedViewModel : ViewModel() {

    /**
     * This class only ever assigns a new list here and never edits one in place, so observers are
     * notified on each change.
     */
    private var liveDeals = MutableLiveData<ArrayList<PlanningDeal>>()

    val deals: ArrayList<PlanningDeal>
        get() = liveDeals.value ?: arrayListOf()

    fun addObserverToDeals(lifeCycleOwner: LifecycleOwner, observer: Observer<ArrayList<PlanningDeal>>) {
        liveDeals.observe(lifeCycleOwner, observer)
    }

    fun removeObserverFromDeals(observer: Observer<ArrayList<PlanningDeal>>) {
        liveDeals.removeObserver(observer)
    }

    private var isShowingPlaceholders = false
    var isFetchingNextPage = false
        private set

    var pagination: PersonalizationPagination? = null
    var viewType: PersonalizationViewType? = null
    var title: String = ""
        private set

    private fun showPlaceholders() {
        isShowingPlaceholders = true

        val placeholders = arrayListOf<PlanningDeal>()

        // The range is inclusive, so this adds PLACEHOLDER_AMOUNT + 1 entries: an amount of 5
        // gives 6 placeholders.
        for (i in 0..PersonalizationService.PLACEHOLDER_AMOUNT) {
            placeholders.add(PlanningDeal.placeHolder)
        }

        // Assigning value directly requires the main thread, so getPersonalization must be called
        // from there.
        this.liveDeals.value = placeholders
    }

    /**
     * Runs the callback at once when settings are already loaded; otherwise it runs only after
     * fetchSettings reports back.
     */
    private fun fetchSettingsIfNeeded(callback: () -> Unit) {
        if (!PersonalizationService.hasSettings) {
            PersonalizationService.fetchSettings {
                callback()
            }
        } else {
            callback()
        }
    }

    fun getPersonalization(callback: (PersonalizationResponse?) -> Unit) {
        this.showPlaceholders()

        this.fetchSettingsIfNeeded {
            val link = PersonalizationService.recentlyVisitedEndpoint
            // With no viewType the placeholders stay on screen and the caller's callback is never
            // invoked.
            val viewType = this.viewType ?: return@fetchSettingsIfNeeded
            if (link != null) {
                PersonalizationRepository.getPersonalizationSection(
                    endPoint = link,
                    viewType = viewType
                ) {
                    if (it != null) {
                        title = it.title
                        // An empty deal list clears the screen but leaves isShowingPlaceholders
                        // true.
                        if (it.deals.firstOrNull() != null) {
                            isShowingPlaceholders = false
                            this.liveDeals.value = it.deals
                        } else this.liveDeals.value = arrayListOf()

                        pagination = it.pagination

                    } else {
                        this.liveDeals.value = arrayListOf()
                    }
                    callback(it)
                }
            } else {
                // Without an endpoint the list is emptied, but the callback is not invoked and
                // isShowingPlaceholders stays true.
                this.liveDeals.postValue(arrayListOf())
            }
        }
    }

    fun getNextPage(callback: (PersonalizationResponse?) -> Unit) {

        // Drops a call while a page request is in flight; the flag is cleared when the response
        // arrives.
        if (this.isFetchingNextPage) return

        val endpoint = this.pagination?.pages?.nextPage
        val viewType = this.viewType ?: return

        if (endpoint != null) {
            this.isFetchingNextPage = true
            PersonalizationRepository.getPersonalizationSection(
                endPoint = endpoint,
                viewType = viewType
            ) {
                this.isFetchingNextPage = false
                // A failed page request sets pagination to null, so later calls do nothing until
                // getPersonalization stores a new pagination.
                this.pagination = it?.pagination
                if (it != null) {
                    callback(it)
                }
            }
        }
    }

    fun isShowingPlaceholders(): Boolean = isShowingPlaceholders

}
