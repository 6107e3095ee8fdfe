package nl.galralix.sdelements.component.banner.imagebanner.model

/**
 * Both variants are non-null, so every image banner must supply both images.
 */
interface ImageBannerImagePresentable {
    /**
     * Mobile and desktop image
     *
     * @see ImageBannerImagePresentable.desktop
     */
    val mobile: String

    /**
     * @see ImageBannerImagePresentable.mobile
     */
    val desktop: String
}
