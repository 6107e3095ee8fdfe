/*
 * Declares a click callback for emoticon buttons, generic over the button type it receives.
 */
package app.nl.galralix.view.interfaces

import app.nl.galralix.interfaces.EmoticonButton

interface OnEmoticonButtonClickListener<T: EmoticonButton> {
    fun onItemClick(button: T)
}
