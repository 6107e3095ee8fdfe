/*
 * Wraps a fixed fragment as a producer function that always returns that same instance.
 */
package app.nl.galralix.features.filters.ui

import androidx.fragment.app.Fragment

class FiltersBottomSheetDialogFragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
