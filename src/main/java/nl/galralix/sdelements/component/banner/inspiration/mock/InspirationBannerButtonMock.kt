/*
 * Read-only button mock pairing a plain label string with a color; a different label or color
 * means building a new instance.
 */
package nl.galralix.sdelements.component.banner.inspiration.mock

import nl.galralix.sdelements.component.banner.inspiration.model.InspirationBannerButtonPresentable
import nl.galralix.sdelements.component.banner.inspiration.model.InspirationBannerColorPresentable

class InspirationBannerButtonMock(
    override val label: String,
    override val color: InspirationBannerColorPresentable
) : InspirationBannerButtonPresentable
