/*
 * Holds the deal screen's data as LiveData. Each get… call asks DealRepository for data through a
 * RepositoryCallback and writes the answer into a private MutableLiveData, which the screen
 * observes through a read-only LiveData property. Reviews, reservation availability, reservation
 * module data, donations and the calendar each have their own holder, and each callback writes
 * only to its own. The update… methods store the screen's own calendar choices (price, summary
 * text, range parameters) in the same ViewModel, so they last as long as the ViewModel does.
 */
package app.nl.galralix.features.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.nl.galralix.models.resources.APIError
import app.nl.galralix.models.resources.CompanyReviewResource
import app.nl.galralix.models.resources.DonationCollectionResource
import app.nl.galralix.models.resources.ReservationModuleResource
import app.nl.galralix.services.RepositoryCallback
import nl.galralix.sdcalendar.models.SDCalendarPrice
import nl.galralix.sdcalendar.models.SDCalendarResponse

class DealViewModel: ViewModel() {
    /**
     * Fetched once when the ViewModel is created; every get… call goes through it.
     */
    private var repository = DealRepository.getInstance()

    /**
     * Private mutable holders: only the read-only LiveData getters below expose them, so only this
     * class can set their values.
     */
    private var reviewResource = MutableLiveData<CompanyReviewResource>()
    private var donationResource = MutableLiveData<DonationCollectionResource>()
    private var availabilityForDealResource = MutableLiveData<ArrayList<ReservationModuleResource>>()
    private var reservationModuleResource = MutableLiveData<ReservationModuleResource>()

    private var calendarResponse = MutableLiveData<SDCalendarResponse>()

    private val mutableBuyButtonConfiguration = MutableLiveData<SDCalendarPrice>()
    private val mutableDateRangeSummary = MutableLiveData<String>()
    private val mutableCalendarDateRangeParams = MutableLiveData<HashMap<String, String>>()

    val dateRangeSummary: LiveData<String>
        get() = mutableDateRangeSummary

    val reviews : LiveData<CompanyReviewResource>
        get() = reviewResource

    /**
     * Starts a fetch and at once returns the same LiveData as reviews; the value arrives later in
     * onResponse. Assigning value uses setValue, which LiveData allows only on the main thread, so
     * the callback is expected to run there.
     */
    fun getReviews(unique: String, page: Int): LiveData<CompanyReviewResource> {
        repository.getReviews(unique, page, object: RepositoryCallback<CompanyReviewResource, APIError> {
            override fun onResponse(data: CompanyReviewResource) {
                // An answer equal to the current value (by equals) is dropped, so observers are
                // not notified again for identical data.
                if (reviewResource.value != data) {
                    reviewResource.value = data
                 }
            }
            override fun onFailure(error: APIError) {
                // A failure is wrapped in a CompanyReviewResource built from the error, so
                // observers get errors through the same stream as data.
                reviewResource.value = CompanyReviewResource(error)
            }
        })

        return reviewResource
    }

    val reservationAvailabilityForDeal : LiveData<ArrayList<ReservationModuleResource>>
        get() = availabilityForDealResource

    /**
     * places may be null and is passed to the repository unchanged.
     */
    fun getReservationAvailabilityForDeal(unique: String, places: Int?) {
        repository.getReservationAvailabilityForDeal(
                unique,
                places,
                object: RepositoryCallback<ArrayList<ReservationModuleResource>, APIError> {
                    override fun onResponse(data: ArrayList<ReservationModuleResource>) {
                        if (availabilityForDealResource.value != data) {
                            availabilityForDealResource.value = data
                        }
                    }

                    // On failure the current list stays in place and observers are not notified.
                    override fun onFailure(error: APIError) {
                    }
                })
    }

    val reservationModuleAvailability : LiveData<ReservationModuleResource>
        get() = reservationModuleResource

    fun getReservationModuleAvailability(unique: String, numberOfPeople: Int) {
        repository.getReservationModuleAvailability(
                unique,
                numberOfPeople,
                object: RepositoryCallback<ReservationModuleResource, APIError> {
                    override fun onResponse(data: ReservationModuleResource) {
                        if (reservationModuleResource.value != data) {
                            reservationModuleResource.value = data
                        }
                    }

                    // As with the availability list, a failure leaves the current value untouched.
                    override fun onFailure(error: APIError) {
                    }
                })
    }

    val donations : LiveData<DonationCollectionResource>
        get() = donationResource

    fun getDonations(unique: String, page: Int) {
        repository.getDonations(unique, page, object: RepositoryCallback<DonationCollectionResource, APIError> {
            override fun onResponse(data: DonationCollectionResource) {
                if (donationResource.value != data) {
                    donationResource.value = data
                }
            }
            override fun onFailure(error: APIError) { }
        })
    }

    val calendar: LiveData<SDCalendarResponse>
        get() = calendarResponse


    /**
     * The answer replaces the calendar value with no equality check, so even an equal response
     * notifies observers.
     */
    fun getCalendar(unique: String, numberOfPeople: Int, flow: String, params: HashMap<String, String>) {
        repository.getCalendar(unique, numberOfPeople, flow, params, object: RepositoryCallback<SDCalendarResponse, APIError> {
            override fun onResponse(data: SDCalendarResponse) {
                calendarResponse.value = data
            }

            // If no calendar has arrived yet, the value emitted here is null.
            override fun onFailure(error: APIError) {
                // Re-emit the current value so observers are notified
                calendarResponse.value = calendarResponse.value
            }
        })
    }

    /**
     * A null price is ignored, so the last non-null price set stays.
     */
    fun updateBuyButton(price: SDCalendarPrice?) {
        if (price != null) {
            mutableBuyButtonConfiguration.value = price
        }
    }

    fun updateDateRangeSummary(summary: String) {
        mutableDateRangeSummary.value = summary
    }

    /**
     * Stores the map the caller passed in, not a copy, as the latest range parameters.
     */
    fun updateCalendarDateRangeParams(params: HashMap<String, String>) {
        mutableCalendarDateRangeParams.value = params
    }
}
