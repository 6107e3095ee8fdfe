/*
 * Function object that always returns the fragment it was built with.
 */
package app.nl.galralix.features.filters.ui

import androidx.fragment.app.Fragment

class ThisFragmentProducer(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
