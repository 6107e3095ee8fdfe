/*
 * Pairs each of eight text size levels with a dimension resource id; getType returns that id
 * itself, not a resolved size.
 */
package nl.galralix.inputs.utils

import nl.galralix.inputs.R

enum class TypographyTypes(private val _type: Int) {

    DISPLAY_LARGE(R.dimen.default_font_display_large),
    DISPLAY(R.dimen.default_font_display),
    TITLE_LARGE(R.dimen.default_font_title_large),
    TITLE(R.dimen.default_font_title),
    BODY_LARGE(R.dimen.default_font_body_large),
    BODY(R.dimen.default_font_body),
    BODY_SMALL(R.dimen.default_font_body_small),
    CAPTION(R.dimen.default_font_caption);

    fun getType() = _type

}
