/*
 * Tints an ImageView with a color resource; SRC_IN keeps the image's alpha shape. A null view is
 * ignored.
 */
package app.nl.galralix.extension

import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.core.content.ContextCompat

fun ImageView?.setColorTint(colorId : Int){
    this?.setColorFilter(ContextCompat.getColor(context, colorId), android.graphics.PorterDuff.Mode.SRC_IN)
}
