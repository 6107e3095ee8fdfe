/*
 * Builds a new bitmap with rounded corners. It fills a rounded rectangle on a transparent
 * ARGB_8888 canvas, then blends the source bitmap onto it with SRC_IN. Size and radius come from a
 * BorderRadiusProperty.
 */
package app.nl.galralix.utils.roundedCornerImage

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF

import app.nl.galralix.utils.roundedCornerImage.model.BorderRadiusProperty

class RoundedCornerImage {
    companion object {
        fun create(property: BorderRadiusProperty): Bitmap? {
            // Without a source bitmap there is nothing to draw, so the result is null.
            val bitmap = property.bitmap ?: return null
            // Zero means "use the source size". For example, width 0 and height 120 on a 300×200
            // bitmap give a 300×120 output.
            val bitmapWidth = if (property.width == 0) {
                bitmap.width
            } else {
                property.width
            }
            val bitmapHeight = if (property.height == 0) {
                bitmap.height
            } else {
                property.height
            }

            val output = Bitmap.createBitmap(
                bitmapWidth,
                bitmapHeight, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(output)

            val paint = Paint()
            val rect = Rect(0, 0, output.width, output.height)
            val rectF = RectF(rect)


            paint.isAntiAlias = true
            canvas.drawARGB(0, 0, 0, 0)
            canvas.drawRoundRect(
                rectF, property.radius, property.radius, paint
            )

            // Only the parts of the bitmap inside the rounded rectangle are kept
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            // The same rect is both source and destination, so the bitmap is cropped from its
            // top-left corner instead of being scaled.
            canvas.drawBitmap(bitmap, rect, rect, paint)

            return output
        }
    }
}
