/*
 * Declares the link an image banner action carries, as a string.
 */
package nl.galralix.sdelements.component.banner.imagebanner.model

interface ImageBannerActionPresentable {
    val link: String
}
