/*
 * Coil transformation that redraws the loaded bitmap at a third of its width and height, scaled
 * back up by the system display density, and ignores the requested size.
 */
package nl.galralix.sdelements.component.banner.inspiration.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import coil.size.Size
import coil.transform.Transformation
import nl.galralix.sdelements.extension.toPx

class ImageResizeTransformation : Transformation {

    override val cacheKey: String = javaClass.name

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        // The integer division runs before density scaling: a 900 px wide input at density 2 gives
        // 300, then 600.
        val newWidth = (input.width / 3).toPx
        val newHeight = (input.height / 3).toPx

        val output = Bitmap.createBitmap(newWidth, newHeight, input.config)

        val rect = RectF(0f, 0f, newWidth.toFloat(), newHeight.toFloat())
        val canvas = Canvas(output)
        canvas.drawBitmap(input, null, rect, null)

        return output
    }
}
