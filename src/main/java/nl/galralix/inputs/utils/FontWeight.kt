/*
 * Maps each weight name to a typography style resource id, returned by getFontStyle.
 */
package nl.galralix.inputs.utils

import nl.galralix.inputs.R

enum class FontWeight(private val _fontStyle: Int) {
    REGULAR(R.style.AppTheme_Typo_Regular),
    MEDIUM(R.style.AppTheme_Typo_Medium),
    BOLD(R.style.AppTheme_Typo_Bold);

    fun getFontStyle() = _fontStyle
}
