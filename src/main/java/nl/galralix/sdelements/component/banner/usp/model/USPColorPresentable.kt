/*
 * Narrows ColorPresentable to a USP-specific type, adding no members.
 */
package nl.galralix.sdelements.component.banner.usp.model

import nl.galralix.model.ColorPresentable

interface USPColorPresentable : ColorPresentable
