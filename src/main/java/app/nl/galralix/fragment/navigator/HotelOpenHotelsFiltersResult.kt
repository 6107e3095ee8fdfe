/*
 * Handles the result of the filters screen. On RESULT_OK it reads dates, room amount, date
 * shortcut, location name and coordinates from the returned intent extras. If coordinates came
 * back, it shows the loader, moves the map after a delay and refreshes the nearby list. It then
 * asks the fragment to rebuild the search bar. In that callback it applies the new bar, passes the
 * filters to the map fragment and reloads the nearby list. Any other result code, or null data,
 * leaves everything unchanged.
 */
package app.nl.galralix.fragment.navigator

import android.app.Activity

import androidx.activity.result.ActivityResult

import app.nl.galralix.interfaces.OnActivityResult
import app.nl.galralix.models.resources.searchbar.HotelSearchBarResponse
import app.nl.galralix.utils.Utils
import app.nl.galralix.utils.constant.Constants

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HotelOpenHotelsFiltersResult(
    private val hotelSearchBarResponse: HotelSearchBarResponse,
    private val fragment: HotelFragment
) : OnActivityResult {

    override fun onResult(result: ActivityResult) {

        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data

            data?.let {

                // Get all common data.
                val fromMonthResult = data.getStringExtra("date_key") ?: ""
                // Missing date strings become empty strings, not null.
                val tillMonthResult = data.getStringExtra("till_key") ?: ""
                // The room amount defaults to 1 when the extra is absent.
                val amountResult = data.getIntExtra("amount_key", 1)

                // -1 stands for no shortcut: an absent extra gives -1 and then null, while 3 stays
                // 3.
                val shortcutResult = data.getIntExtra("date_shortcut_key", -1).let { shortcut ->
                    if (shortcut == -1) null else shortcut
                }

                // Location can be null.
                val locationResult = data.getStringExtra("location_key")

                val latitudeData = data.getDoubleExtra("latitude_key", 0.0)

                // A latitude of 0.0, whether absent or actually returned, becomes null; longitude
                // below is handled the same way.
                val latitudeResult = if (latitudeData == 0.0) null else latitudeData

                val longitudeData = data.getDoubleExtra("longitude_key", 0.0)

                val longitudeResult = if (longitudeData == 0.0) null else longitudeData

                // Initially they take the values of the current search bar.
                var lat: Double =
                    hotelSearchBarResponse.searchBar.latitude ?: 0.0
                // Both fall back to 0.0 when the current search bar has no coordinate.
                var lng: Double =
                    hotelSearchBarResponse.searchBar.longitude ?: 0.0

                // If a location was returned in the result.
                if (latitudeResult != null && longitudeResult != null) {

                    lat = latitudeResult
                    lng = longitudeResult

                    fragment.showLoader()

                    // The map moves after Constants.DELAY_IN_MS on the main thread, while the
                    // nearby list refresh below starts at once.
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(Constants.DELAY_IN_MS)
                        fragment.updateMapLocation(lat, lng)
                    }

                    fragment.updateNearbyList(lat, lng)
                }

                // This is called whether or not new coordinates arrived, so date and amount
                // changes alone still rebuild the search.
                fragment.updateSearchBarLocation(
                    locationResult,
                    lat,
                    lng,
                    fromMonthResult,
                    tillMonthResult,
                    amountResult,
                    shortcutResult
                ) { newSearchBar ->

                    fragment.applySearchBar(newSearchBar)

                    fragment.dealsMapFragment
                        ?.updateFilters(
                            newSearchBar.searchBar.fromDate,
                            newSearchBar.searchBar.tillDate,
                            newSearchBar.getNumRooms(),
                            newSearchBar.searchBar.inclusive
                        )

                    // If either date is missing, the list loads with no date, amount or inclusive
                    // filter, so a half-filled range is never sent.
                    if (newSearchBar.searchBar.fromDate == null || newSearchBar.searchBar.tillDate == null)
                        fragment.loadNearbyList(
                            point = Utils.getPoint(
                                newSearchBar.searchBar.latitude,
                                newSearchBar.searchBar.longitude
                            ),
                            fromDate = null,
                            tillDate = null,
                            amount = null,
                            isInclusive = null
                        )
                    else
                        fragment.loadNearbyList(
                            point = Utils.getPoint(
                                newSearchBar.searchBar.latitude,
                                newSearchBar.searchBar.longitude
                            ),
                            fromDate = newSearchBar.searchBar.fromDate,
                            tillDate = newSearchBar.searchBar.tillDate,
                            amount = newSearchBar.getNumRooms(),
                            isInclusive = newSearchBar.searchBar.inclusive
                        )
                }
            }
        }
    }
}
