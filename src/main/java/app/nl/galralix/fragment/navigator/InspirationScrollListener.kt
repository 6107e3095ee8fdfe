package app.nl.galralix.fragment.navigator

import androidx.recyclerview.widget.RecyclerView

import app.nl.galralix.models.resources.inspirations.Inspiration

/**
 * OnScrollListener used by applyInspiration.
 * Triggers auto-loading on scroll and updates the adapter header height.
 */
class InspirationScrollListener(
    private val fragment: NearbyFragment,
    private val inspiration: Inspiration,
    private val geoPoint: String
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Runs on every onScrolled call, including the zero-offset call after layout, so
        // auto-loading and header height are rechecked each time.
        fragment.autoLoadOnScroll(recyclerView, inspiration, geoPoint)
        fragment.setAdapterHeaderHeight()
    }
}
