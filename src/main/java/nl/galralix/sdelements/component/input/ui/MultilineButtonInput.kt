/*
 * Renders a rounded, bordered text input whose height can grow between two limits, with a submit
 * button that appears only while the field holds text. MultilineButtonInput keeps two local
 * states: the border look, taken from an InputState, and the typed text. Focus changes move the
 * border between Active and Default. Pressing the button passes the current text to onSubmit and
 * then clears the field. The other composables are previews, and Page stacks four of them with
 * labels.
 */
package nl.galralix.sdelements.component.input.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import nl.galralix.color.SDColor
import nl.galralix.extension.emptyString
import nl.galralix.sdelements.component.buttons.SDTextButton
import nl.galralix.sdelements.component.input.state.InputState
import nl.galralix.shapes.RoundedCornerShapes
import nl.galralix.spacing.SDSpacing
import nl.galralix.typography.SDTextField
import nl.galralix.typography.SDTextStyle

/**
 * Starts from the caller's state and text, then owns both locally; onSubmit is called only from
 * the button's click, with the text as it stands at that moment.
 */
@Composable
fun MultilineButtonInput(
    modifier: Modifier,
    placeholderText: String,
    buttonText: String,
    onSubmit: (String) -> Unit = {},
    textFieldValue: String = String().emptyString(),
    state: InputState = InputState.Default,
) {
    // Both states are keyed on their arguments, so a new `state` or `textFieldValue` from the
    // caller replaces the local value.
    val buttonState = remember(state) { mutableStateOf(state) }
    // The field's onValueChange writes here, so a recomposition that passes the same
    // textFieldValue keeps what the user has typed instead of resetting it.
    val inputValue = remember(textFieldValue) { mutableStateOf(textFieldValue) }
    // Border width and color are read from buttonState on every recomposition, so a focus change
    // redraws the outline; the background uses the same medium rounded shape so its corners match
    // the border.
    Box(
        modifier = modifier
            .padding(
                horizontal = SDSpacing.spacingHalf
            )
            .border(buttonState.value.borderStrokeWidth, buttonState.value.borderColor, RoundedCornerShapes.medium)
            .background(SDColor.white, RoundedCornerShapes.medium),
        contentAlignment = Alignment.TopStart
    ) {

        // IntrinsicSize.Min sizes the row to its children's minimum intrinsic height, which gives
        // the button column's fillMaxHeight below a bounded height that matches the text box.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // weight(1f) gives the text area all the width the button does not take, and heightIn
            // keeps the box between spacing7 and spacing16 however long the text gets.
            Box(
                Modifier
                    .heightIn(
                        min = SDSpacing.spacing7,
                        max = SDSpacing.spacing16
                    )
                    .weight(1f),
                contentAlignment = Alignment.CenterStart
            ) {

                SDTextField(
                    value = inputValue.value,
                    placeholderText = placeholderText,
                    modifier = Modifier
                        .wrapContentHeight(align = Alignment.Top)
                        .onFocusChanged { focusState ->
                            if (focusState.hasFocus) {
                                buttonState.value = InputState.Active
                            } else if (buttonState.value == InputState.Active) {
                                // Blur resets only from Active, but focus always sets Active; so
                                // an input passed InputState.Error turns Active when tapped and
                                // Default when left, and the error border does not come back.
                                buttonState.value = InputState.Default
                            }
                        },
                    onValueChange = { inputValue.value = it },
                    sdTextStyles = SDTextStyle.inputField
                )


            }
            // With an empty string no button is composed, and the weighted text box takes the
            // whole row width.
            if (inputValue.value.isNotEmpty()) {
                // fillMaxHeight with BottomEnd pins the button to the bottom of the row, so it
                // stays level with the last line as the text grows taller.
                Box(
                    Modifier
                        .fillMaxHeight(),
                    contentAlignment = Alignment.BottomEnd
                ) {
                    // Its height equals the text box's minimum height, so with a single line of
                    // text the button sits centered beside it.
                    Box(
                        Modifier.height(
                            SDSpacing.spacing7
                        ),
                        contentAlignment = Alignment.Center
                    ) {

                        // onSubmit gets the value read before the reset, and clearing the text
                        // afterwards hides this button again through the isNotEmpty check above.
                        SDTextButton(
                            label = buttonText,
                            onClick = {
                                onSubmit.invoke(inputValue.value)
                                inputValue.value = String().emptyString()
                            },
                            modifier = Modifier.wrapContentWidth(align = Alignment.End)
                        )
                    }
                }
            }
        }

    }
}

/**
 * Shows the empty, short-text, long-text and error variants in one column, each under a label,
 * with dividers between them.
 */
@Preview
@Composable
fun Page() {
    Column(
        modifier = Modifier
            .background(SDColor.white)
            .padding(
                horizontal = SDSpacing.spacing4,
                vertical = SDSpacing.spacing1
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = "Empty state", modifier = Modifier.padding(SDSpacing.spacing1))
        MultiTextInput()

        Divider(
            modifier = Modifier.padding(vertical = SDSpacing.spacing1)
        )

        Text(text = "Filled with short text", modifier = Modifier.padding(SDSpacing.spacing1))
        MultiTextInputWith3Lines()

        Divider(
            modifier = Modifier.padding(vertical = SDSpacing.spacing1)
        )

        Text(text = "Filled with long text", modifier = Modifier.padding(SDSpacing.spacing1))
        MultiTextInputWith5Lines()

        Divider(
            modifier = Modifier.padding(vertical = SDSpacing.spacing1)
        )

        Text(text = "Error state", modifier = Modifier.padding(SDSpacing.spacing1))
        MultiTextInputErrorState()
    }
}

@Preview(device = Devices.PIXEL_4)
@Composable
fun MultiTextInput() {

    MaterialTheme {
        MultilineButtonInput(
            Modifier,
            placeholderText = "Placeholder",
            buttonText = "Button",

        )
    }
}

/**
 * Starts with the Active border, which gives way to Default once the field gains and then loses
 * focus.
 */
@Preview
@Composable
fun MultiTextInputSelectedState() {

    MaterialTheme {
        MultilineButtonInput(
            Modifier,
            placeholderText = "Placeholder",
            buttonText = "Button",
            state = InputState.Active
        )
    }
}

/**
 * The starting text is non-empty, so this preview shows the error border together with the submit
 * button.
 */
@Preview
@Composable
fun MultiTextInputErrorState() {

    MaterialTheme {
        MultilineButtonInput(
            Modifier,
            placeholderText = "Placeholder",
            buttonText = "Button",
            textFieldValue = "send message",
            state = InputState.Error
        )
    }
}

@Preview
@Composable
fun MultiTextInputWith3Lines() {

    MaterialTheme {
        MultilineButtonInput(
            Modifier,
            placeholderText = "Placeholder",
            state = InputState.Default,
            buttonText = "Button",
            textFieldValue = "This is a text that should show in 3 lines"
        )
    }
}

/**
 * Starts Active with a long, non-empty text, so the button is shown beside a field that may reach
 * its height limit.
 */
@Preview
@Composable
fun MultiTextInputWith5Lines() {

    val input =
        "looking at third party libraries is definitely something I plan to look into. It just gives me a warm feeling in my belly knowing that I could reuse the code in other applications."


    MaterialTheme {
        MultilineButtonInput(
            Modifier,
            placeholderText = "Placeholder",
            state = InputState.Active,
            buttonText = "Button",
            textFieldValue = input
        )
    }
}
