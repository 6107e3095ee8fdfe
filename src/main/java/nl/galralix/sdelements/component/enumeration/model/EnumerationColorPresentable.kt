/*
 * Narrows the shared color contract to enumeration use without adding members.
 */
package nl.galralix.sdelements.component.enumeration.model

import nl.galralix.model.ColorPresentable

interface EnumerationColorPresentable : ColorPresentable {
}
