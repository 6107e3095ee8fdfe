/*
 * Exposes the target of a banner action as a single link string.
 */
package nl.galralix.sdelements.component.banner.inspiration.model

interface InspirationBannerActionPresentable {
    val link: String
}
