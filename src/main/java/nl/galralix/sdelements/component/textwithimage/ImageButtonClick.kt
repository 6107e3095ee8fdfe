/*
 * Binds an optional click callback to one button, so that invoke sends it the button's action
 * link.
 */
package nl.galralix.sdelements.component.textwithimage

import nl.galralix.sdelements.component.textwithimage.model.TextWithImageButtonPresentable

internal class ImageButtonClick(
    private val onClick: ((url: String) -> Unit)?,
    private val unwrappedButton: TextWithImageButtonPresentable
) {
    /**
     * When onClick is null, nothing runs and the result is null.
     */
    operator fun invoke() = onClick?.invoke(unwrappedButton.action.link)

}
