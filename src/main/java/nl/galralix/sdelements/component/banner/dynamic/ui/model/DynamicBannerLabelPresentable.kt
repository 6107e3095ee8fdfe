package nl.galralix.sdelements.component.banner.dynamic.ui.model

/**
 * There is separate, optional text per layout but one colour shared by both.
 */
interface DynamicBannerLabelPresentable {
    val mobile: String?
    val desktop: String?
    val color: DynamicBannerColorPresentable
}
