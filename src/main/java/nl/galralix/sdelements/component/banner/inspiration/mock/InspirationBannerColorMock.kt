/*
 * Mutable color mock: alpha and hex are vars, so callers may change a shared instance in place.
 */
package nl.galralix.sdelements.component.banner.inspiration.mock

import nl.galralix.sdelements.component.banner.inspiration.model.InspirationBannerColorPresentable

class InspirationBannerColorMock(
    override var alpha: Int,
    override var hex: String
) : InspirationBannerColorPresentable
