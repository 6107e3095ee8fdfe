/*
 * Gives a banner title required text for both layouts and one colour shared by both.
 */
package nl.galralix.sdelements.component.banner.dynamic.ui.model

interface DynamicBannerTitlePresentable {
    val mobile: String
    val desktop: String
    val color: DynamicBannerColorPresentable
}
