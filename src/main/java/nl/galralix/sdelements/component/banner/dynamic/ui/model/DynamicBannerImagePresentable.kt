/*
 * Describes one banner image by its source string; one is used per layout.
 */
package nl.galralix.sdelements.component.banner.dynamic.ui.model

interface DynamicBannerImagePresentable {
    val src: String
}
