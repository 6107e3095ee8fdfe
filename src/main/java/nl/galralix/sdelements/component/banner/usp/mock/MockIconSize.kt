/*
 * Mutable width-and-height value that the USP mocks use as an icon size.
 */
package nl.galralix.sdelements.component.banner.usp.mock

import nl.galralix.sdelements.component.banner.usp.model.USPIconSizePresentable

data class MockIconSize(
    override var width: Int,
    override var height: Int
) : USPIconSizePresentable
