/*
 * Serializable group of rows of inspiration banner mocks, tagged with an index.
 */
package nl.galralix.sdelements.component.banner.inspiration.mock

import java.io.Serializable

import nl.galralix.sdelements.component.banner.inspiration.model.InspirationBannerGroupPresentable
import nl.galralix.sdelements.component.banner.inspiration.model.InspirationBannerRowPresentable

data class InspirationBannerGroupMock(
    val index: Int,
    val _rows: List<InspirationBannerRowPresentable<InspirationBannerMockDataProvider.InspirationBannerMock>>
) : InspirationBannerGroupPresentable<InspirationBannerMockDataProvider.InspirationBannerMock>,
    Serializable {
    /**
     * Starts as _rows but is a separate var: reassigning it leaves _rows alone, and equals,
     * hashCode and copy see only index and _rows.
     */
    override var rows: List<InspirationBannerRowPresentable<InspirationBannerMockDataProvider.InspirationBannerMock>> =
        _rows
}
