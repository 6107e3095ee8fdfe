package nl.galralix.sdelements.component.banner.imagebanner.model

/**
 * All five parts are non-null, so an image banner always has a subtitle, button and action.
 */
interface ImageBannerPresentable {
    val title: ImageBannerTitlePresentable
    val subtitle: ImageBannerTitlePresentable
    val image: ImageBannerImagePresentable
    val button: ImageBannerButtonPresentable
    val action: ImageBannerActionPresentable
}
