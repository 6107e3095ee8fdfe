/*
 * Lets a caller trigger a planning reload on the home screen by invoking this object, which casts
 * its held fragment to HomeFragment on every call.
 */
package app.nl.galralix

import androidx.fragment.app.Fragment
import app.nl.galralix.fragment.home.HomeFragment
import kotlinx.coroutines.CoroutineScope

class ForceReloadPlanningAction(private val homeFragment: Fragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        (homeFragment as HomeFragment).forceReloadPlanning()
    }
}
