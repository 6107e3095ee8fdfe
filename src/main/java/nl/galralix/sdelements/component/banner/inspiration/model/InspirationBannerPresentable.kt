/*
 * Describes one banner: the background colour is always required, while the action, button, image
 * and title may each be null.
 */
package nl.galralix.sdelements.component.banner.inspiration.model

interface InspirationBannerPresentable {
    val action: InspirationBannerActionPresentable?
    val backgroundColor: InspirationBannerColorPresentable
    val button: InspirationBannerButtonPresentable?
    val imageUrl: InspirationBannerImagePresentable?
    val title: InspirationBannerTitlePresentable?
}
