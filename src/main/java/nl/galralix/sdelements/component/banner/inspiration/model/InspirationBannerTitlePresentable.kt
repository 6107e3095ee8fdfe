/*
 * Types a banner title as a MobileDesktop of String that also carries its own colour.
 */
package nl.galralix.sdelements.component.banner.inspiration.model

import nl.galralix.model.MobileDesktop

interface InspirationBannerTitlePresentable : MobileDesktop<String> {
    val color: InspirationBannerColorPresentable
}
