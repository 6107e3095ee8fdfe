/*
 * Pairs a box index with mutable selected and disabled flags and optional Boolean-taking
 * composable content.
 */
package nl.galralix.sdelements.component.radiobutton.model

import androidx.compose.runtime.Composable

/**
 * Equality and hash include both var flags, so they change when either flag changes.
 */
data class SelectionBoxContent(
    val index: Int,
    var isSelected: Boolean,
    var isDisabled: Boolean,
    val content: (@Composable (Boolean) -> Unit)?
)
