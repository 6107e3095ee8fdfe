/*
 * Exposes one loyalty promotion to the UI through a single MutableLiveData that every request
 * method refills and returns. Each method starts an asynchronous repository call and returns the
 * LiveData at once, so observers see the new value only when the response arrives. When calls
 * overlap, whichever answers last sets the value. Failures are dropped, leaving the previous value
 * in place.
 */
package app.nl.galralix.features.loyaltycampaign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.nl.galralix.models.resources.APIError
import app.nl.galralix.models.resources.loyalty.PromotionResource
import app.nl.galralix.models.resources.loyalty.PromotionTicketRequest
import app.nl.galralix.services.RepositoryCallback

class LoyaltyViewModel : ViewModel() {
    private var loyaltyRepository: LoyaltyRepository =
        LoyaltyRepository.getInstance()
    /**
     * Single holder shared by all five methods, so any of them overwrites what another stored.
     */
    private var loyaltyPromotion = MutableLiveData<PromotionResource>()

    fun getLoyaltyPromotion(loyaltyId: String): LiveData<PromotionResource> {
        loyaltyRepository.getLoyaltyPromotion(
            loyaltyId,
            object : RepositoryCallback<PromotionResource, APIError> {
                override fun onResponse(data: PromotionResource) {
                    // Skips the update when the new data equals the current value, so observers
                    // are not notified again for an unchanged result; what counts as equal depends
                    // on PromotionResource.equals.
                    if (loyaltyPromotion.value != data) {
                        // Assigning value sets it immediately and notifies observers, and must run
                        // on the main thread.
                        loyaltyPromotion.value = data
                    }
                }

                // Empty, so a failed request leaves the LiveData unchanged and observers receive
                // nothing.
                override fun onFailure(error: APIError) {
                }
            })
        return loyaltyPromotion
    }

    fun getLoyaltyPromotionTickets(loyaltyId: String): LiveData<PromotionResource> {
        loyaltyRepository.getLoyaltyPromotionTickets(
            loyaltyId,
            object : RepositoryCallback<PromotionResource, APIError> {
                override fun onResponse(data: PromotionResource) {
                    if (loyaltyPromotion.value != data) {
                        loyaltyPromotion.value = data
                    }
                }

                override fun onFailure(error: APIError) {
                }
            })
        return loyaltyPromotion
    }

    fun getShuffledLoyaltyPromotion(loyaltyId: String): LiveData<PromotionResource> {
        loyaltyRepository.getShuffledPromotion(loyaltyId,
            object : RepositoryCallback<PromotionResource, APIError> {
                override fun onResponse(data: PromotionResource) {
                    if (loyaltyPromotion.value != data) {
                        // postValue hands the update to the main thread; if several posts happen
                        // before it runs, only the last one is delivered.
                        loyaltyPromotion.postValue(data)
                    }
                }

                override fun onFailure(error: APIError) {
                }
            })
        return loyaltyPromotion
    }

    fun updateLoyaltyPromotionAfterSelectedTicket(
        loyaltyId: String,
        code: String,
        request: PromotionTicketRequest
    ): LiveData<PromotionResource> {
        loyaltyRepository.promotionalTicketSelected(loyaltyId,
            code,
            request,
            object : RepositoryCallback<PromotionResource, APIError> {
                override fun onResponse(data: PromotionResource) {
                    if (loyaltyPromotion.value != data) {
                        loyaltyPromotion.postValue(data)
                    }
                }

                override fun onFailure(error: APIError) {
                }
            })
        return loyaltyPromotion
    }

    fun claimPromotionPrize(loyaltyId: String): LiveData<PromotionResource> {
        loyaltyRepository.claimLoyaltyPromotionCode(loyaltyId,
            object : RepositoryCallback<PromotionResource, APIError> {
                override fun onResponse(data: PromotionResource) {
                    if (loyaltyPromotion.value != data) {
                        loyaltyPromotion.postValue(data)
                    }
                }

                override fun onFailure(error: APIError) {
                }
            })
        return loyaltyPromotion
    }
}
