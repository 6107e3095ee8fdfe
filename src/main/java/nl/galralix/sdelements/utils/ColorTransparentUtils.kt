package nl.galralix.sdelements.utils

import android.graphics.Color
import android.util.Log

class ColorTransparentUtils {

    companion object{
        val TAG = "ColorTransparentUtils"

        /**
         * Falls back to the input string only if the conversion returns null; convertIntoColor
         * never does.
         */
        fun getColor(hex : String, alpha: Int) = transparentColor(hex, alpha) ?: hex

        private fun convert(trans: Int): String? {
            // Integer division runs before rounding, so round has no effect: 50 gives 12750/100 =
            // 127, hex "7f" (lowercase).
            var Hex = java.lang.Integer.toHexString(Math.round((trans * 255 / 100).toFloat()))
            if (Hex.length < 2) Hex = "0$Hex"
            return Hex
        }

        private fun transparentColor(colorHex: String, trans: Int): String? {
            return convertIntoColor(colorHex,trans) // colour code when updating
        }

        fun convertIntoColor(colorHex: String, transCode: Int): String {
            var lastHexValue = colorHex.uppercase().substring(1)
            // parseColor throws on strings it cannot read, and this call is outside the try.
            var colorInt = Color.parseColor(colorHex)
            try {
                // The ARGB hex is padded to eight digits; dropping the first two
                // leaves RRGGBB.
                lastHexValue = String.format("%08X", colorInt).uppercase().substring(2)
            } catch (e: Exception){}
            if (lastHexValue.isEmpty() || transCode >= 100)
                return colorHex // colour code when not updating
            else if (lastHexValue.trim().length == 6) {
                return "#" + convert(transCode) + lastHexValue // creates colour code with updated alpha
            }

            Log.d(TAG, "Color is already with transparency")
            return "#" + convert(transCode) + lastHexValue // creates colour code with updated alpha
        }
    }
}
