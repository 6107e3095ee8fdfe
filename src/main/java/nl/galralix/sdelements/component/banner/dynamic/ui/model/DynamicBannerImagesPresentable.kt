/*
 * Holds separate mobile and desktop images, and both are required.
 */
package nl.galralix.sdelements.component.banner.dynamic.ui.model

interface DynamicBannerImagesPresentable {
    val mobile: DynamicBannerImagePresentable
    val desktop: DynamicBannerImagePresentable
}
