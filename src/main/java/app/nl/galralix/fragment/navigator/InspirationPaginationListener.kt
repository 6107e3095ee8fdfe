/*
 * Loads the next page of inspiration deals for a search point through the nearby fragment and
 * pushes each response into the bottom sheet's list.
 */
package app.nl.galralix.fragment.navigator

import app.nl.galralix.features.inspiration.common.PaginationListener
import app.nl.galralix.features.inspiration.dialogs.InspirationBottomSheetDialog

class InspirationPaginationListener(
    private val geoPoint: String?,
    private val fragment: NearbyFragment,
    private val dialog: InspirationBottomSheetDialog,
) : PaginationListener() {
    override fun fetchNextData(
        position: Int,
        nextPageUrl: String?,
    ) {
        // A request is made only if both the next page URL and the geo point are non-null;
        // position is not used.
        nextPageUrl?.let {
            geoPoint?.let { point ->
                fragment.fetchNextPage(nextPageUrl, point) { inspirationDealsResponse ->
                    dialog.updateList(inspirationDealsResponse)
                }
            }
        }
    }

    override fun loadMore(
        item: Any?,
        position: Int,
    ) {
    }
}
