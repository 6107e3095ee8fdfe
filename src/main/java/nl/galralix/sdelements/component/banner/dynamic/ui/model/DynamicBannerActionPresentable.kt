/*
 * Exposes a banner's action as one link string that implementers supply.
 */
package nl.galralix.sdelements.component.banner.dynamic.ui.model

interface DynamicBannerActionPresentable {
    val link: String
}
