/*
 * As its own Picasso Target, the layout gets the placeholder in onPrepareLoad, then either the
 * loaded bitmap or the error drawable, each replacing the background. A null placeholder or error
 * drawable leaves the current background in place.
 */
package app.nl.galralix.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

/**
 * A RelativeLayout that Picasso can load an image into: the image becomes its background.
 */
class PicassoRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), Target {

    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
        // Passing resources lets the drawable scale the bitmap to the display density.
        background = BitmapDrawable(resources, bitmap)
    }

    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
        errorDrawable?.let { background = it }
    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
        placeHolderDrawable?.let { background = it }
    }
}
