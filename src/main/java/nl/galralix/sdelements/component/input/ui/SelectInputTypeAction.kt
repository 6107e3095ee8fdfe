/*
 * Opens the bottom sheet for the minimum or maximum input, first storing that input's header name
 * and type in the shared mutable states.
 */
package nl.galralix.sdelements.component.input.ui

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SelectInputTypeAction(
    private val scope: CoroutineScope,
    private val minimumSheetHeaderName: String,
    private val maximumSheetHeaderName: String,
    private val sheetState: ModalBottomSheetState,
    private val bottomSheetHeaderNameState: MutableState<String>,
    private val selectedInputTypeState: MutableState<InputType>,
) : (InputType) -> Unit {
    override fun invoke(inputType: InputType) {
        // The work runs in a coroutine because show() suspends, so invoke returns before the sheet
        // appears.
        scope.launch {
            val sheetHeaderName =
                when (inputType) {
                    InputType.MINIMUM -> minimumSheetHeaderName
                    InputType.MAXIMUM -> maximumSheetHeaderName
                }
            // Both states are set before show(), so the sheet opens with a matching header and
            // input type.
            bottomSheetHeaderNameState.value = sheetHeaderName
            selectedInputTypeState.value = inputType
            sheetState.show()
        }
    }
}
