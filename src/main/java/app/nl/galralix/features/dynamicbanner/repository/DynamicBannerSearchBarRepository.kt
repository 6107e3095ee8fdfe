/*
 * Fetches a hotel or restaurant search bar for a dynamic banner from the REST endpoint and hands
 * it to a completion callback, filling in coordinates when the server's bar lacks a usable city
 * location. Both fetch methods enqueue a Retrofit call. A bar that is a city location with valid
 * coordinates goes straight through, while any other bar goes first to device location and then to
 * the stored selected city. A missing body or a network failure yields null. Whenever coordinates
 * are filled in, the bar is also posted back through updateDynamicBannerSearchBar, whose reply is
 * ignored, before the caller gets the locally updated bar.
 */
package app.nl.galralix.features.dynamicbanner.repository

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.nl.galralix.Application
import app.nl.galralix.features.dynamicbanner.interfaces.DynamicBannerSearchBar
import app.nl.galralix.features.dynamicbanner.model.DynamicBannerHotelSearchBarRequest
import app.nl.galralix.features.dynamicbanner.model.DynamicBannerHotelsSearchBarResponse
import app.nl.galralix.features.dynamicbanner.model.DynamicBannerRestaurantSearchBarRequest
import app.nl.galralix.features.dynamicbanner.model.DynamicBannerRestaurantSearchBarResponse
import app.nl.galralix.models.resources.CityResource
import app.nl.galralix.models.resources.searchbar.BaseSearchBar
import app.nl.galralix.services.LocationService
import app.nl.galralix.services.rest.service.RestService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps no state of its own; every method works only through its arguments and callbacks.
 */
object DynamicBannerSearchBarRepository {
    fun getHotelSearchBar(
        type: String,
        citySlug: String?,
        activity: FragmentActivity,
        completion: (DynamicBannerSearchBar?) -> Unit
    ) {
        // A null slug is sent as an empty string, so the request never carries null for the city.
        val call = RestService.getSDEndPoint()
            .getDynamicBannerHotelSearchBar(type, citySlug ?: "")
        call.enqueue(object : Callback<DynamicBannerHotelsSearchBarResponse> {
            override fun onResponse(
                call: Call<DynamicBannerHotelsSearchBarResponse>,
                response: Response<DynamicBannerHotelsSearchBarResponse>
            ) {
                // Retrofit gives a null body for a non-2xx reply, which ends in completion(null)
                // below; the HTTP status itself is not checked.
                response.body()?.let { dynamicBanner ->
                    if (dynamicBanner.searchBar.isCityLocation && dynamicBanner.searchBar.hasValidCoordinates) {
                        // The bar passes through untouched only when both flags hold, so a city
                        // bar without valid coordinates still takes the location path.
                        completion(dynamicBanner)
                    } else {
                        // Completion is then called from the location callback, not here, so the
                        // caller waits for the device lookup and possibly the city fallback.
                        getCurrentLocation(dynamicBanner, citySlug, activity, completion)
                    }
                } ?: run {
                    completion(null)
                }
            }

            override fun onFailure(call: Call<DynamicBannerHotelsSearchBarResponse>, t: Throwable) {
                // Network or conversion failures report null without logging, unlike the update
                // calls further down.
                completion(null)
            }
        })
    }

    /**
     * Follows getHotelSearchBar step for step, differing only in the endpoint and response type.
     */
    fun getRestaurantSearchBar(
        type: String,
        citySlug: String?,
        activity: FragmentActivity,
        completion: (DynamicBannerSearchBar?) -> Unit
    ) {
        val call =
            RestService.getSDEndPoint().getDynamicBannerRestaurantSearchBar(type, citySlug ?: "")
        call.enqueue(object : Callback<DynamicBannerRestaurantSearchBarResponse> {
            override fun onResponse(
                call: Call<DynamicBannerRestaurantSearchBarResponse>,
                response: Response<DynamicBannerRestaurantSearchBarResponse>
            ) {
                response.body()?.let { dynamicBanner ->
                    if (dynamicBanner.searchBar.isCityLocation && dynamicBanner.searchBar.hasValidCoordinates) {
                        completion(dynamicBanner)
                    } else {
                        getCurrentLocation(dynamicBanner, citySlug, activity, completion)
                    }
                } ?: run {
                    completion(null)
                }
            }

            override fun onFailure(
                call: Call<DynamicBannerRestaurantSearchBarResponse>,
                t: Throwable
            ) {
                completion(null)
            }
        })
    }

    /**
     * Fills the bar with device coordinates when LocationService returns a location, otherwise
     * defers to the saved city.
     */
    private fun getCurrentLocation(
        searchBar: DynamicBannerSearchBar,
        slugCity: String?,
        activity: Activity,
        completion: (DynamicBannerSearchBar?) -> Unit
    ) {
        val locationService = LocationService(activity)
        locationService.getCurrentLocation { location ->
            if (location != null) {
                // Location is set to null so the bar carries only device coordinates and no place
                // name.
                searchBar.update(
                    location = null,
                    latitude = location.latitude,
                    longitude = location.longitude
                )
                // The server copy is updated with the new coordinates, but the empty callback
                // drops its reply, and completion runs right after enqueueing without waiting for
                // it.
                updateDynamicBannerSearchBar(searchBar.searchBar, slugCity) {}
                completion(searchBar)
            } else {
                // A null location hands the choice to the saved city.
                fallbackToCurrentCity(searchBar, slugCity, completion)
            }
        }
    }

    private fun fallbackToCurrentCity(
        searchBar: DynamicBannerSearchBar,
        slug: String?,
        completion: (DynamicBannerSearchBar?) -> Unit
    ) {
        val currentCity = getCurrentCity()

        // With no saved city the caller gets null, even though the server did return a bar.
        currentCity?.let { city ->
            val location = city.name
            val latitude = city.location.latitude
            val longitude = city.location.longitude

            // Here the city name is written as location, unlike the device path, which clears it.
            searchBar.update(
                location = location,
                latitude = latitude,
                longitude = longitude
            )
            // This is the same fire-and-forget update as on the device-location path.
            updateDynamicBannerSearchBar(searchBar.searchBar, slug) {}
            completion(searchBar)
        } ?: completion(null)
    }

    /**
     * Dispatches on the bar's type string; any type other than the two below does nothing and
     * never calls completion.
     */
    fun updateDynamicBannerSearchBar(
        searchBar: BaseSearchBar,
        citySlug: String?,
        completion: (DynamicBannerSearchBar?) -> Unit
    ) {
        when (searchBar.getType()) {
            "db-hotels" -> updateDynamicBannerHotelSearchBar(searchBar, citySlug, completion)
            "db-restaurants" -> updateDynamicBannerRestaurantSearchBar(
                searchBar,
                citySlug,
                completion
            )
        }
    }

    private fun updateDynamicBannerHotelSearchBar(
        searchbar: BaseSearchBar,
        slug: String?,
        completion: (DynamicBannerSearchBar?) -> Unit
    ) {
        // Precondition: a bar reporting db-hotels must be the hotel response's SearchBar, or this
        // cast throws.
        val searchBar = searchbar as DynamicBannerHotelsSearchBarResponse.SearchBar
        val latitude = searchBar.latitude
        val longitude = searchBar.longitude
        val location = searchBar.location
        val numRooms = searchBar.numRooms
        val dateShortcutId = searchBar.dateShortcutId
        val dateFrom = searchBar.fromDate
        val dateTo = searchBar.tillDate

        // The request copies the bar's current fields, so coordinates set by update() just before
        // are what gets sent.
        val request = DynamicBannerHotelSearchBarRequest(
            latitude = latitude,
            longitude = longitude,
            location = location,
            dateShortcut = dateShortcutId,
            fromDate = dateFrom,
            tillDate = dateTo,
            numRooms = numRooms
        )

        // The bar's own type string, for example db-hotels, is sent along with the slug, which is
        // empty when null.
        val call =
            RestService.getSDEndPoint().updateDynamicBannerHotelSearchBar(searchBar.getType(), slug ?: "", request)
        call.enqueue(object : Callback<DynamicBannerHotelsSearchBarResponse> {
            override fun onResponse(
                call: Call<DynamicBannerHotelsSearchBarResponse>,
                response: Response<DynamicBannerHotelsSearchBarResponse>
            ) {
                // Any reply is passed on as is, including a non-2xx one whose body is null.
                completion(response.body())
            }

            override fun onFailure(call: Call<DynamicBannerHotelsSearchBarResponse>, t: Throwable) {
                // The failure is recorded as a wrapped exception, with a default text when the
                // throwable has no message.
                FirebaseCrashlytics.getInstance().recordException(
                    Exception(
                        "updateDynamicBannerHotelSearchBar: " +
                                (t.message ?: "Returned api call failed")
                    )
                )
                completion(null)
            }
        })
    }

    private fun updateDynamicBannerRestaurantSearchBar(
        searchbar: BaseSearchBar,
        slug: String?,
        completion: (DynamicBannerSearchBar?) -> Unit
    ) {
        // Precondition: a bar reporting db-restaurants must be the restaurant response's
        // SearchBar, or this cast throws.
        val searchBar = searchbar as DynamicBannerRestaurantSearchBarResponse.SearchBar
        val latitude = searchBar.latitude
        val longitude = searchBar.longitude
        val location = searchBar.location
        val numberOfPeople = searchBar.numPeople
        val dateShortcutId = searchBar.dateShortcutId
        val date = searchBar.date

        // Restaurant requests carry a single date and a party size instead of a date range and a
        // room count.
        val request = DynamicBannerRestaurantSearchBarRequest(
            latitude = latitude,
            longitude = longitude,
            location = location,
            dateShortcut = dateShortcutId,
            date = date,
            numPeople = numberOfPeople
        )


        val call = RestService.getSDEndPoint()
            .updateDynamicBannerRestaurantSearchBar(searchBar.getType(), slug ?: "", request)
        call.enqueue(object : Callback<DynamicBannerRestaurantSearchBarResponse> {
            override fun onResponse(
                call: Call<DynamicBannerRestaurantSearchBarResponse>,
                response: Response<DynamicBannerRestaurantSearchBarResponse>
            ) {
                // As with hotels, a null body is handed on unchanged.
                completion(response.body())
            }

            override fun onFailure(
                call: Call<DynamicBannerRestaurantSearchBarResponse>,
                t: Throwable
            ) {
                // Failures are logged the same way as for hotels, under this method's own prefix.
                FirebaseCrashlytics.getInstance().recordException(
                    Exception(
                        "updateDynamicBannerRestaurantSearchBar: " + (t.message
                            ?: "Returned api call failed")
                    )
                )
                completion(null)
            }
        })
    }

    /**
     * Reads the city saved under the selectedCity key; a null result makes fallbackToCurrentCity
     * report null.
     */
    private fun getCurrentCity(): CityResource? {
        val cityObject = Application.getModelObject(
            "selectedCity",
            CityResource::class.java
        )
        return cityObject
    }
}
