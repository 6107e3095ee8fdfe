package app.nl.galralix.utils.color

import app.nl.galralix.models.resources.ColorResponse

/**
 * Colour strings for the server's colour answers (hex plus alpha in percent).
 */
class ColorTransparentUtils {

    companion object {
        /**
         * "#RRGGBB" with the answer's alpha as "#AARRGGBB"; an alpha of 100 keeps the hex as it is.
         */
        fun getColor(color: ColorResponse): String =
            nl.galralix.sdelements.utils.ColorTransparentUtils.getColor(color.hex, color.alpha)
    }
}
