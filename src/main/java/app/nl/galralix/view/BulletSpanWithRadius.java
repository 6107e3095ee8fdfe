/*
 * Draws a filled circle bullet in a paragraph's leading margin and reserves one slot per nesting
 * level. The margin width and the bullet position use the same slot size, 2 * radius + gapWidth,
 * so nested bullets line up.
 */
package app.nl.galralix.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

/** A list bullet of a given radius, indented by its depth in the list. */
public class BulletSpanWithRadius implements LeadingMarginSpan {
    private final int radius;
    private final int gapWidth;
    private final int color;
    private final int depth;

    public BulletSpanWithRadius(int radius, int gapWidth, int color, int depth) {
        this.radius = radius;
        this.gapWidth = gapWidth;
        this.color = color;
        // Depths below 1 are raised to 1, so the margin holds at least one slot.
        this.depth = Math.max(depth, 1);
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // Radius 4, gap 8 and depth 2 give 2 * (8 + 8) = 32 px on every line, first or not.
        return depth * (2 * radius + gapWidth);
    }

    @Override
    public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom,
                                  CharSequence text, int start, int end, boolean first, Layout layout) {
        // Only the line where the span starts gets a bullet; wrapped lines keep the margin but
        // draw nothing.
        if (((Spanned) text).getSpanStart(this) != start) return;
        int oldColor = paint.getColor();
        Paint.Style oldStyle = paint.getStyle();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        // The centre sits in the last slot: radius 4, gap 8 and depth 2 give x + dir * (16 + 4),
        // and dir flips it for right-to-left text.
        float cx = x + dir * ((depth - 1) * (2 * radius + gapWidth) + radius);
        canvas.drawCircle(cx, (top + bottom) / 2f, radius, paint);
        // Colour and style are put back because the passed-in Paint also draws the text.
        paint.setColor(oldColor);
        paint.setStyle(oldStyle);
    }
}
