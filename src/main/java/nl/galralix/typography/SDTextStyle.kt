package nl.galralix.typography

import androidx.compose.ui.text.TextStyle

/**
 * Builds a new TextStyle on every read, and unlisted fields keep their defaults.
 */
val SDTextStyle.textStyle get() = TextStyle(
    color = color,
    fontSize = fontSize,
    fontWeight = fontWeight,
    fontFamily = fontFamilyProperty.fontFamily,
    textDecoration = textDecoration,
    textAlign = textAlign,
    lineHeight = lineHeight
)
