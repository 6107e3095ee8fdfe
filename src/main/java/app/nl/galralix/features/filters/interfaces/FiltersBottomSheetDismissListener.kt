/*
 * Callback that receives a FilterEvent, which may be null, when a filters bottom sheet is
 * dismissed.
 */
package app.nl.galralix.features.filters.interfaces

import app.nl.galralix.fragment.home.FilterEvent

interface FiltersBottomSheetDismissListener {
    fun onBottomSheetDismissed(filterEvent: FilterEvent?)
}
