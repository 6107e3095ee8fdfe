/*
 * Fixed-link action used by the mock inspiration banners; the link never changes after
 * construction.
 */
package nl.galralix.sdelements.component.banner.inspiration.mock

import nl.galralix.sdelements.component.banner.inspiration.model.InspirationBannerActionPresentable

class InspirationBannerActionMock(
    override val link: String
) : InspirationBannerActionPresentable
