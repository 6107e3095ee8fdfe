package nl.galralix.sdcalendar.extensions

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable

/**
 * Type casts the Drawable to determine the shape and sets the color.
 * GradientDrawable usually okay, ColorDrawable also and for a ShapeDrawable a different type of setup is needed.
 * @param color The color to set
 */
fun Drawable.setBackgroundColor(color: Int) {
    // Any other Drawable type is left unchanged. A ShapeDrawable has no setColor, so its Paint
    // gets the color instead.
    when (this) {
        is ShapeDrawable -> {
            this.paint.color = color
        }
        is GradientDrawable -> {
            this.setColor(color)
        }
        is ColorDrawable -> {
            this.color = color
        }
    }
}
