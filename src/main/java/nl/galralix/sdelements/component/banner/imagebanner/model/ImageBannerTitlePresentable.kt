/*
 * Banner title holding separate desktop and mobile strings and a color.
 */
package nl.galralix.sdelements.component.banner.imagebanner.model

interface ImageBannerTitlePresentable {
    val desktop: String
    val mobile: String
    val color: ImageBannerColorPresentable
}
