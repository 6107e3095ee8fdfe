/*
 * Groups banners into rows, where T fixes which banner implementation every row holds.
 */
package nl.galralix.sdelements.component.banner.inspiration.model

interface InspirationBannerGroupPresentable<T : InspirationBannerPresentable> {

    val rows: List<InspirationBannerRowPresentable<T>>
}
