package nl.galralix.sdelements.component.banner.imagebanner.model

/**
 * Every part is optional, so an image banner may lack a title, subtitle, image, button or action.
 */
interface ImageBannerPresentable {
    val title: ImageBannerTitlePresentable?
    val subtitle: ImageBannerTitlePresentable?
    val image: ImageBannerImagePresentable?
    val button: ImageBannerButtonPresentable?
    val action: ImageBannerActionPresentable?
}
