/*
 * Mutable text-and-color label for USP mocks; being a data class, its equality and copy cover both
 * fields.
 */
package nl.galralix.sdelements.component.banner.usp.mock

import nl.galralix.sdelements.component.banner.usp.model.USPColorPresentable
import nl.galralix.sdelements.component.banner.usp.model.USPLabelPresentable

data class MockUSPLabel(
    override var text: String,
    override var color: USPColorPresentable
) : USPLabelPresentable
