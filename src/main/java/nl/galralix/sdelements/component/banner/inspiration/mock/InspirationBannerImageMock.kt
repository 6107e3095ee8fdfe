/*
 * Image mock with mobile and desktop URLs; the constructor takes mobile first, and only mobile can
 * be reassigned.
 */
package nl.galralix.sdelements.component.banner.inspiration.mock

import nl.galralix.sdelements.component.banner.inspiration.model.InspirationBannerImagePresentable

class InspirationBannerImageMock(
    override var mobile: String,
    override val desktop: String
) : InspirationBannerImagePresentable
