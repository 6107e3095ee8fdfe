// Stand-in for TextDrawable (com.amulyakhare, not served by the registry): a rectangle in a colour with a text (a
// letter or emoji) drawn centred on it, at half the drawable's size, in white.
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

public class TextDrawable extends ShapeDrawable {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    private final int width;
    private final int height;

    private TextDrawable(Builder builder, String text, int color) {
        super(new RectShape());
        this.text = text;
        this.width = builder.width;
        this.height = builder.height;
        getPaint().setColor(color);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect r = getBounds();
        textPaint.setTextSize(Math.min(width < 0 ? r.width() : width, height < 0 ? r.height() : height) / 2f);
        float baseline = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, r.exactCenterX(), baseline, textPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    /** Both the config step (beginConfig ... endConfig) and the shape step of the original builder. */
    public static class Builder {
        private int width = -1;
        private int height = -1;

        public Builder beginConfig() {
            return this;
        }

        public Builder endConfig() {
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public TextDrawable buildRect(String text, int color) {
            return new TextDrawable(this, text, color);
        }
    }
}
