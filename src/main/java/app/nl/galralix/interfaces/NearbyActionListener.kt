/*
 * Callbacks for bottom sheet state, the current-location button and option bar visibility.
 */
package app.nl.galralix.interfaces

interface NearbyActionListener {
    fun onBottomSheetBehaviourChanged(state: Int)
    fun onCurrentLocationButtonClick()
    fun onOptionBarVisibility(visible: Boolean)
}
