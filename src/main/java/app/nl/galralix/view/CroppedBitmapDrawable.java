/*
 * Draws a background colour, then the centred part of a bitmap scaled to cover the bounds,
 * cropping whatever overflows on one axis. Alpha and colour filter go only to the bitmap paint;
 * drawColor does not use it, so the background colour ignores them.
 */
package app.nl.galralix.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** A bitmap cropped to fill the bounds (centred), over a background colour: the stamp card's background. */
public class CroppedBitmapDrawable extends Drawable {
    private final Bitmap bitmap;
    private final int backgroundColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public CroppedBitmapDrawable(Resources resources, Bitmap bitmap, int backgroundColor) {
        this.bitmap = bitmap;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.drawColor(backgroundColor);
        // Without a bitmap or with empty bounds, only the background colour is drawn.
        if (bitmap == null || bounds.isEmpty()) return;
        // The larger ratio makes the bitmap cover both dimensions: a 400x200 bitmap in 100x100
        // bounds gives max(0.25, 0.5) = 0.5.
        float scale = Math.max(bounds.width() / (float) bitmap.getWidth(), bounds.height() / (float) bitmap.getHeight());
        // Continuing, the source rectangle is 200x200 bitmap pixels, which at scale 0.5 fills the
        // bounds exactly.
        int w = Math.round(bounds.width() / scale), h = Math.round(bounds.height() / scale);
        // The crop is centred: left (400 - 200) / 2 = 100 and top 0, so the middle of the bitmap
        // shows.
        int left = (bitmap.getWidth() - w) / 2, top = (bitmap.getHeight() - h) / 2;
        canvas.drawBitmap(bitmap, new Rect(left, top, left + w, top + h), bounds, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent covers both the background colour's own alpha and the paint alpha letting
        // content through.
        return PixelFormat.TRANSLUCENT;
    }
}
