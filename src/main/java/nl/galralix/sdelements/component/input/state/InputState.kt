/*
 * Models the three visual states of an input field as singletons, each giving the border colour
 * and stroke width to draw.
 */
package nl.galralix.sdelements.component.input.state

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import nl.galralix.border.SDBorder
import nl.galralix.color.SDColor

sealed class InputState {
    abstract val borderColor : Color
    abstract val borderStrokeWidth : Dp
    object Default : InputState() {
        override val borderStrokeWidth: Dp = SDBorder.default
        override val borderColor: Color = SDColor.inputBorderColor
    }
    object Active : InputState() {
        override val borderStrokeWidth: Dp = SDBorder.focussed
        override val borderColor: Color = SDColor.brand
    }
    /**
     * Error uses the same focussed stroke width as Active and differs only in its border colour.
     */
    object Error : InputState() {
        override val borderStrokeWidth: Dp = SDBorder.focussed
        override val borderColor: Color = SDColor.inputErrorColor
    }
}
