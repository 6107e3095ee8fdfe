/*
 * Stops and hides the shimmer, then sets its configuration to null.
 */
package app.nl.galralix.extension

import com.facebook.shimmer.ShimmerFrameLayout

fun ShimmerFrameLayout.removeShimmer() {
    this.stopShimmer()
    this.hideShimmer()
    this.setShimmer(null)
}
