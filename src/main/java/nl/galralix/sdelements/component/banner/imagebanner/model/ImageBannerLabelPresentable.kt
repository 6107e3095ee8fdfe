/*
 * Label text with separate desktop and mobile strings and a color.
 */
package nl.galralix.sdelements.component.banner.imagebanner.model

interface ImageBannerLabelPresentable {
    val text: String
    val desktop: String
    val mobile: String
    val color: ImageBannerColorPresentable
}
