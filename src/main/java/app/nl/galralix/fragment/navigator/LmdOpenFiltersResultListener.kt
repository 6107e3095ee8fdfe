/*
 * Handles the filter screen's result. On RESULT_OK with a city extra, it reads the city, date and
 * party size. If the city has both coordinates, it shows the loader, sets the search bar title,
 * reloads the deal list and updates the search bar location. It also moves the map after a delay.
 * The map move is launched separately, so the list and search bar updates are requested before the
 * map changes.
 */
package app.nl.galralix.fragment.navigator

import android.app.Activity
import androidx.activity.result.ActivityResult
import app.nl.galralix.interfaces.OnActivityResult
import app.nl.galralix.models.resources.CityResource
import app.nl.galralix.models.resources.searchbar.LMDSearchBar
import app.nl.galralix.utils.constant.Constants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LmdOpenFiltersResultListener(private val searchBar: LMDSearchBar?,
                                   private val lmdFragment: LmdFragment
) : OnActivityResult {
    override fun onResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                val city = data.getSerializableExtra("city_key") ?: return
                val date = data.getStringExtra("date_key") ?: ""
                val amountOfPeople = data.getIntExtra("amount_key", 1)

                (city as CityResource).let {
                    if (city.location?.latitude != null && city.location?.longitude != null) {
                        lmdFragment.showLoader()
                        // The city's headerName is used as the title when it is non-empty.
                        // Otherwise the earlier search bar's title is used, and with no search bar
                        // the title stays unchanged.
                        if(city.headerName?.isNotEmpty() == true) {
                            lmdFragment.updateSearchBarCity(city.headerName!!)
                        } else {
                            searchBar?.let { lmdFragment.updateSearchBarCity(it.title) }
                        }

                        // Runs in a new main-dispatcher scope, so onResult returns before the
                        // delay ends and the map moves.
                        CoroutineScope(Dispatchers.Main).launch {
                            delay(Constants.DELAY_IN_MS)
                            lmdFragment.updateMapLocation(city.location!!.latitude, city.location!!.longitude)
                        }

                        lmdFragment.updateLMDList(city.location!!.latitude, city.location!!.longitude)

                        lmdFragment.updateSearchBarLocation(
                            city.headerName,
                            city.location!!.latitude,
                            city.location!!.longitude,
                            amountOfPeople,
                            date
                        ) { newSearchbar ->
                            lmdFragment.updateMapFilters()
                            // Map filters are refreshed before the new search bar is applied.
                            lmdFragment.applySearchBar(newSearchbar)
                        }
                    }
                }
            }
        }
    }
}
