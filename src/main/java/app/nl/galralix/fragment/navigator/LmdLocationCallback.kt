/*
 * Handles a location result for the LMD fragment. A null location hides the loader and shows a
 * not-found dialog. Otherwise the coordinates refresh the fragment's list, update the search bar
 * location when a search bar exists, and start a coroutine on the main dispatcher, and then the
 * loader is hidden.
 */
package app.nl.galralix.fragment.navigator

import android.location.Location
import app.nl.galralix.listener.LocationCallBack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LmdLocationCallback(private val fragment: LmdFragment) : LocationCallBack {

    override fun didGetLocation(location: Location?) {
        when {
            location == null -> {
                fragment.hideLoader()
                fragment.showLocationNotFoundDialog()
            }

            else -> {
                val lat = location.latitude
                val long = location.longitude

                fragment.updateLMDList(lat, long)

                fragment.searchBar?.let { bar ->
                    fragment.updateSearchBarLocation(
                        searchData = null,
                        latitude = lat,
                        longitude = long,
                        amount = bar.numPeople,
                        date = bar.date,
                        callback = LmdLocationSearchCallback(this, lat, long)
                    )
                }
                // launch returns without waiting for the block, so hideLoader below can run before
                // the coroutine finishes.
                CoroutineScope(Dispatchers.Main).launch(block = LmdLocationCoroutine(this, lat, long))

                fragment.hideLoader()
            }
        }
    }

}
