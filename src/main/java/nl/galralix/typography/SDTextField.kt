/*
 * Wraps BasicTextField with the caller's value and onValueChange, so the text state stays with the
 * caller. The decoration box pads the field and stacks the placeholder beneath the inner field.
 */
package nl.galralix.typography

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import nl.galralix.spacing.SDSpacing

/**
 * A borderless text field in the given style. The placeholder, in SDTextStyle.placeholder, shows
 * only while the value is empty.
 */
@Composable
fun SDTextField(
    value: String,
    placeholderText: String,
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit,
    sdTextStyles: SDTextStyle,
) {
    // fillMaxWidth is added after the caller's modifier.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        textStyle = sdTextStyles.textStyle,
        maxLines = sdTextStyles.maxLines,
        decorationBox = { innerTextField ->
            Box(
                modifier = Modifier.padding(horizontal = SDSpacing.spacing2, vertical = SDSpacing.spacing1),
                contentAlignment = Alignment.CenterStart
            ) {
                // The placeholder is composed before innerTextField, so the typed text sits over
                // it. It goes away only once the caller passes back a non-empty value.
                if (value.isEmpty()) {
                    SDText(text = placeholderText, style = SDTextStyle.placeholder)
                }
                innerTextField()
            }
        }
    )
}
