/*
 * Image banner button contract: a label object, a color and a style string.
 */
package nl.galralix.sdelements.component.banner.imagebanner.model

interface ImageBannerButtonPresentable {
    val label: ImageBannerLabelPresentable
    val color: ImageBannerColorPresentable
    val style: String
}
