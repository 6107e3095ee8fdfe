package app.nl.galralix.fragment.navigator

import androidx.recyclerview.widget.GridLayoutManager

/**
 * SpanSizeLookup for NearbyFragment.
 * Delegates to the fragment's calculateSpanSize method using the layout manager's span count.
 */
class NearbySpanSizeLookup(
    private val fragment: NearbyFragment,
    private val gridLayoutManager: GridLayoutManager
) : GridLayoutManager.SpanSizeLookup() {

    /**
     * Reads spanCount on every call, so a changed span count applies to all later lookups.
     */
    override fun getSpanSize(position: Int): Int {
        return fragment.calculateSpanSize(position, gridLayoutManager.spanCount)
    }
}
