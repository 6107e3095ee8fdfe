/*
 * Refreshes the displayed language of six fragments held by MainActivity, then hides the
 * activity's loader. The invoke operator looks each fragment up by tag and continues only when all
 * six exist with their expected types. It then starts the six updates concurrently on the main
 * dispatcher and waits for their boolean results.
 */
package app.nl.galralix

import app.nl.galralix.features.travel.TravelFragment
import app.nl.galralix.fragment.home.HomeFragment
import app.nl.galralix.fragment.navigator.HotelFragment
import app.nl.galralix.fragment.navigator.MenuFragment
import app.nl.galralix.fragment.navigator.NearbyFragment
import app.nl.galralix.fragment.navigator.RestaurantFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class LanguageChangeLambda(private val activity: MainActivity){

    suspend operator fun invoke(scope: CoroutineScope) {
        val homeFragment = activity.getTargetFragment("home")
        val nearbyFragment = activity.getTargetFragment("nearby")
        val travelFragment = activity.getTargetFragment("travel")
        val restaurantFragment = activity.getTargetFragment("restaurants")
        val hotelFragment = activity.getTargetFragment("hotels")
        val menuFragment = activity.getTargetFragment("menu")

        // If any lookup returns null or a different type, nothing is updated and the loader stays
        // as it is.
        if (homeFragment != null && homeFragment is HomeFragment && nearbyFragment != null && nearbyFragment is NearbyFragment && restaurantFragment != null && restaurantFragment is RestaurantFragment && hotelFragment != null && hotelFragment is HotelFragment && menuFragment != null && menuFragment is MenuFragment && travelFragment != null && travelFragment is TravelFragment) {

            // The launched coroutine is not joined, so invoke returns before the updates finish.
            scope.launch(Dispatchers.Main) {
                // Each async child starts at once on the main thread, and the children interleave
                // only at suspension points.
                val home = async { homeFragment.updateLanguage() }
                val nearby = async { nearbyFragment.updateLanguage() }
                val travel = async { travelFragment.updateLanguage() }
                val restaurant = async { restaurantFragment.updateLanguage() }
                val hotel = async { hotelFragment.updateLanguage() }
                val menu = async { menuFragment.updateLanguage() }

                // The loader is hidden only once every fragment has reported a successful update.
                if (home.await() && nearby.await() && restaurant.await() && hotel.await() && menu.await() && travel.await()) activity.hideLoader()
            }
        }
    }

}
