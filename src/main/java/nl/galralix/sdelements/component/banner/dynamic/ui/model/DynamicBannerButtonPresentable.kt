/*
 * Pairs a button's background colour with its label, which carries its own text colour.
 */
package nl.galralix.sdelements.component.banner.dynamic.ui.model

interface DynamicBannerButtonPresentable {
    val backgroundColor: DynamicBannerColorPresentable
    val label: DynamicBannerLabelPresentable
}
