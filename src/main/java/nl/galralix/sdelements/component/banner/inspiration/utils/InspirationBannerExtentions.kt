/*
 * Flattens an inspiration banner group's rows into one list, keeping row order and each row's
 * banner order.
 */
package nl.galralix.sdelements.component.banner.inspiration.utils

import nl.galralix.sdelements.component.banner.inspiration.model.InspirationBannerGroupPresentable
import nl.galralix.sdelements.component.banner.inspiration.model.InspirationBannerPresentable

fun InspirationBannerGroupPresentable<InspirationBannerPresentable>.allBanners(): List<InspirationBannerPresentable> {
    val list = ArrayList<InspirationBannerPresentable>()
    for (row in rows) {
        for (banner in row) {
            // Duplicates are kept, and empty rows add nothing.
            list.add(banner)
        }
    }
    return list
}
