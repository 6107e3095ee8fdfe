/*
 * Narrows the shared ColorPresentable to text-with-image use without adding members.
 */
package nl.galralix.sdelements.component.textwithimage.model

import nl.galralix.model.ColorPresentable

interface TextWithImageColorPresentable: ColorPresentable
