/*
 * Narrows ColorPresentable to a color type specific to this component.
 */
package nl.galralix.sdelements.component.textwithvideo.model

import nl.galralix.model.ColorPresentable

interface TextWithVideoColorPresentable : ColorPresentable
