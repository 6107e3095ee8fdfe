/*
 * Describes a banner button by its display label and its colour.
 */
package nl.galralix.sdelements.component.banner.inspiration.model

interface InspirationBannerButtonPresentable {
    val color: InspirationBannerColorPresentable
    val label: String
}
