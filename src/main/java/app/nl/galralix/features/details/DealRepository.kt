/*
 * Fetches deal details (reviews, availability, donations and calendar data) over REST and reports
 * each result asynchronously through a RepositoryCallback. Every public method builds a call from
 * RestService, enqueues it and maps the outcome the same way: a parsed body goes to onResponse; an
 * error body goes through RestService.convertAPIError to onFailure; a transport failure becomes an
 * APIError built from the throwable's message. The hotel and restaurant availability calls share a
 * private helper that turns the calendar selection into query parameters. The class keeps no state
 * apart from its single shared instance.
 */
package app.nl.galralix.features.details

import app.nl.galralix.models.resources.APIError
import app.nl.galralix.models.resources.CompanyReviewResource
import app.nl.galralix.models.resources.DonationCollectionResource
import app.nl.galralix.models.resources.ReservationModuleResource
import app.nl.galralix.models.resources.hotel.HotelDateRangeAvailabilityResource
import app.nl.galralix.models.resources.restaurant.RestaurantArrangementAvailabilityResource
import app.nl.galralix.services.RepositoryCallback
import app.nl.galralix.services.rest.service.RestService
import nl.galralix.sdcalendar.models.SDCalendarResponse
import nl.galralix.sdcalendar.models.SDCalendarSelectedValue
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no fields, so all calls go through the shared instance from getInstance and differ only in
 * endpoint, arguments and result type.
 */
class DealRepository {

    companion object {
        /**
         * Stays null until the first getInstance call creates it, and is never reset after that.
         */
        private var instance: DealRepository? = null

        /**
         * Creates the repository on first use and returns that same object on every later call.
         * The !! cannot fail here because the null case was filled just above.
         */
        fun getInstance(): DealRepository {
            if (instance == null) {
                instance = DealRepository()
            }
            return instance!!
        }
    }

    /**
     * Requests one page of reviews for the company identified by unique. The page number goes to
     * the endpoint unchanged.
     */
    fun getReviews(unique: String, page: Int, callback: RepositoryCallback<CompanyReviewResource, APIError>) {

        // enqueue returns at once, so the caller's callback runs later, when Retrofit delivers the
        // response or the failure.
        RestService.getSDEndPoint().getCompanyReviews(unique, page).enqueue(object : Callback<CompanyReviewResource> {
            override fun onResponse(call: Call<CompanyReviewResource>, response: Response<CompanyReviewResource>) {
                val resource = response.body()
                // When the body is null, the error body is converted and reported. If that is also
                // null, no callback fires.
                resource?.let { callback.onResponse(it) } ?: run {
                    response.errorBody()?.let { callback.onFailure(RestService.convertAPIError(it)) }
                }
            }

            override fun onFailure(call: Call<CompanyReviewResource>, t: Throwable) {
                // Retrofit calls this when no HTTP response arrives, for example on a network
                // error. A throwable without a message gives an APIError with an empty text.
                callback.onFailure(APIError(t.message ?: ""))
            }
        })

    }

    /**
     * Asks for the list of reservation-module availability entries for one deal, filtered by the
     * given party size.
     */
    fun getReservationAvailabilityForDeal(unique: String, places: Int?, callback: RepositoryCallback<ArrayList<ReservationModuleResource>, APIError>) {

        // Without a party size null is sent, so every availability entry for the deal is requested.
        RestService.getSDEndPoint().getAvailabilityPerDeal(unique, places).enqueue(object : Callback<ArrayList<ReservationModuleResource>> {

            override fun onResponse(call: Call<ArrayList<ReservationModuleResource>>, response: Response<ArrayList<ReservationModuleResource>>) {
                val resource = response.body()
                // Retrofit leaves the body null for non-2xx responses, which is why the error body
                // is read in the other branch.
                if (resource != null) {

                    callback.onResponse(resource)

                } else {

                    // If the error body is also null, neither onResponse nor onFailure runs, so
                    // the caller gets no result for this request.
                    response.errorBody()?.let {
                        val error = RestService.convertAPIError(it)
                        callback.onFailure(error)
                    }
                }

            }

            override fun onFailure(call: Call<ArrayList<ReservationModuleResource>>, t: Throwable) {
                callback.onFailure(APIError(t.message ?: ""))
            }
        })
    }

    /**
     * Looks up hotel availability for a deal over a date range. Nullable amounts and arrangement
     * are passed on as they are. The calendar selection is turned into extra query parameters
     * first.
     */
    fun getHotelDateRangeAvailability(
        unique: String,
        amount: Int?,
        additionalAmount: Int?,
        arrangementUnique: String?,
        selectedValue: SDCalendarSelectedValue?,
        callback: RepositoryCallback<HotelDateRangeAvailabilityResource, APIError>
    ) {

        // getCalendarSelectedValue runs before the call is built, so an empty map is sent when
        // nothing is selected.
        RestService.getSDEndPoint()
            .getHotelDealAvailability(unique, amount, additionalAmount, arrangementUnique, getCalendarSelectedValue(selectedValue))
            .enqueue(
                object : Callback<HotelDateRangeAvailabilityResource> {

                    override fun onResponse(
                        call: Call<HotelDateRangeAvailabilityResource>,
                        response: Response<HotelDateRangeAvailabilityResource>
                    ) {
                        val resource = response.body()
                        if (resource != null) {

                            callback.onResponse(resource)

                        } else {

                            response.errorBody()?.let {
                                val error = RestService.convertAPIError(it)
                                callback.onFailure(error)
                            }
                        }

                    }

                    override fun onFailure(call: Call<HotelDateRangeAvailabilityResource>, t: Throwable) {
                        callback.onFailure(APIError(t.message ?: ""))
                    }
                })

    }

    /**
     * Follows the same steps as getHotelDateRangeAvailability but calls the restaurant endpoint
     * and returns arrangement availability.
     */
    fun getRestaurantArrangementAvailability(
        unique: String,
        amount: Int?,
        additionalAmount: Int?,
        arrangementUnique: String?,
        selectedValue: SDCalendarSelectedValue?,
        callback: RepositoryCallback<RestaurantArrangementAvailabilityResource, APIError>
    ) {

        RestService.getSDEndPoint()
            .getRestaurantDealAvailability(unique, amount, additionalAmount, arrangementUnique, getCalendarSelectedValue(selectedValue))
            .enqueue(
                object : Callback<RestaurantArrangementAvailabilityResource> {

                    override fun onResponse(
                        call: Call<RestaurantArrangementAvailabilityResource>,
                        response: Response<RestaurantArrangementAvailabilityResource>
                    ) {
                        val resource = response.body()
                        if (resource != null) {

                            callback.onResponse(resource)

                        } else {

                            response.errorBody()?.let {
                                val error = RestService.convertAPIError(it)
                                callback.onFailure(error)
                            }
                        }

                    }

                    override fun onFailure(call: Call<RestaurantArrangementAvailabilityResource>, t: Throwable) {
                        callback.onFailure(APIError(t.message ?: ""))
                    }
                })

    }

    /**
     * Turns a calendar selection into query-parameter pairs. For example, a DateRange from X till
     * Y gives selected_value[from]=X and selected_value[till]=Y. A DateRange from X with till null
     * gives only selected_value=X, the same key a single Date uses.
     */
    private fun getCalendarSelectedValue(selectedValue: SDCalendarSelectedValue?): HashMap<String, String> {
        val params = HashMap<String, String>()
        when (selectedValue) {
            is SDCalendarSelectedValue.DateRange -> {

                // The two bracketed keys are written only when till is present. Otherwise the
                // range counts as a single day.
                selectedValue.till?.let {
                    params["selected_value[from]"] = selectedValue.from
                    params["selected_value[till]"] = it
                } ?: run {
                    params["selected_value"] = selectedValue.from
                }
            }
            is SDCalendarSelectedValue.Date -> {
                params["selected_value"] = selectedValue.date
            }
            // No selection adds nothing, so the caller gets an empty map instead of null.
            null -> {}
        }
        return params
    }

    /**
     * Fetches a single availability object for the reservation module, not the list that
     * getReservationAvailabilityForDeal returns.
     */
    fun getReservationModuleAvailability(unique: String, numberOfPeople: Int, callback: RepositoryCallback<ReservationModuleResource, APIError>) {

        // The context is always the literal "deal-details", and the party size is sent as text.
        // For example, 4 becomes "4".
        RestService.getSDEndPoint().getAvailabilityReservationModule(unique, "deal-details", numberOfPeople.toString())
            .enqueue(object : Callback<ReservationModuleResource> {

                override fun onResponse(call: Call<ReservationModuleResource>, response: Response<ReservationModuleResource>) {
                    val resource = response.body()
                    if (resource != null) {

                        callback.onResponse(resource)

                    } else {

                        response.errorBody()?.let {
                            val error = RestService.convertAPIError(it)
                            callback.onFailure(error)
                        }
                    }

                }

                override fun onFailure(call: Call<ReservationModuleResource>, t: Throwable) {
                    callback.onFailure(APIError(t.message ?: ""))
                }
            })
    }

    /**
     * Requests one page of donations for the given unique, using the same body and error-body
     * handling as the other calls.
     */
    fun getDonations(
        unique: String,
        page: Int,
        callback: RepositoryCallback<DonationCollectionResource, APIError>
    ) {
        RestService.getSDEndPoint().getDonations(unique, page).enqueue(object : Callback<DonationCollectionResource> {
            override fun onResponse(
                call: Call<DonationCollectionResource>,
                response: Response<DonationCollectionResource>
            ) {
                val resource = response.body()
                if (resource != null) {

                    callback.onResponse(resource)

                } else {

                    response.errorBody()?.let {
                        val error = RestService.convertAPIError(it)
                        callback.onFailure(error)
                    }
                }
            }

            override fun onFailure(call: Call<DonationCollectionResource>, t: Throwable) {
                callback.onFailure(APIError(t.message ?: ""))
            }
        })
    }

    /**
     * Loads calendar data for a flow and a party size. The caller supplies the params map and it
     * is sent unchanged, so this method adds no selected-value keys of its own.
     */
    fun getCalendar(
        unique: String,
        numberOfPeople: Int,
        flow: String,
        params: HashMap<String, String>,
        callback: RepositoryCallback<SDCalendarResponse, APIError>
    ) {
        // Uses the availability endpoint instead of the SD endpoint used by the other methods,
        // with the flow passed before the unique.
        RestService.getAvailabilityEndPoint().getCalendar(flow, unique, numberOfPeople, params)
            .enqueue(object : Callback<SDCalendarResponse> {
                override fun onResponse(call: Call<SDCalendarResponse>, response: Response<SDCalendarResponse>) {
                    val calendar = response.body()
                    // A null calendar body falls back to the converted error body, and nothing is
                    // reported when both are null.
                    calendar?.let { callback.onResponse(it) } ?: run {
                        response.errorBody()?.let { callback.onFailure(RestService.convertAPIError(it)) }
                    }
                }

                override fun onFailure(call: Call<SDCalendarResponse>, t: Throwable) {
                    callback.onFailure(APIError(t.message ?: ""))
                }
            })
    }
}
