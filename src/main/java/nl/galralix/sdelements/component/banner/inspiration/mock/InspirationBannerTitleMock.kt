/*
 * Title mock with mobile and desktop strings and a color, taken positionally in that order; only
 * mobile can be reassigned later.
 */
package nl.galralix.sdelements.component.banner.inspiration.mock

import nl.galralix.sdelements.component.banner.inspiration.model.InspirationBannerColorPresentable
import nl.galralix.sdelements.component.banner.inspiration.model.InspirationBannerTitlePresentable

class InspirationBannerTitleMock(
    override var mobile: String,
    override val desktop: String,
    override val color: InspirationBannerColorPresentable
) : InspirationBannerTitlePresentable
