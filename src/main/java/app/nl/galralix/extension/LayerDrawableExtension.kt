/*
 * Applies one color resource to the layers at indices 0, 1 and 2 of a LayerDrawable. SRC_ATOP
 * colors each layer only where it already has pixels.
 */
package app.nl.galralix.extension

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import androidx.core.content.ContextCompat

/**
 * Any layers beyond index 2 keep their current colors.
 */
fun LayerDrawable.setColorFilter(context: Context, color: Int) {
    this.getDrawable(0).setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_ATOP)
    this.getDrawable(1).setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_ATOP)
    this.getDrawable(2).setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_ATOP)
}
