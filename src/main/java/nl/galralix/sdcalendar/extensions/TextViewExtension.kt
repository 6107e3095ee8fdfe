/*
 * Styles a TextView from a TextSettings object.
 */
package nl.galralix.sdcalendar.extensions

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import nl.galralix.sdcalendar.interfaces.TextSettings

fun TextView.applyTextSetting(settings: TextSettings, context: Context) {
    // textColor is resolved as a color resource id, not a raw color.
    setTextColor(ContextCompat.getColor(context, settings.textColor))
    typeface = Typeface.create(settings.fontFamily, Typeface.NORMAL)
    // Size is in dip units.
    setTextSize(TypedValue.COMPLEX_UNIT_DIP, settings.textSize.toFloat())
}
