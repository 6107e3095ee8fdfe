/*
 * Function object that returns, on every call, the fragment it was built with.
 */
package app.nl.galralix.fragment.navigator

import androidx.fragment.app.Fragment

class RestaurantDealListViewModelFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke() = fragment
}
