/*
 * Image view that recolours its drawable through a colour filter picked from a stateful colour
 * list read from its layout attributes. The list is read once during inflation, and each later
 * drawable-state change looks up the colour for the current state and applies it.
 */
package app.nl.galralix.view.imageview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.nl.galralix.R;

public class HighlightableImageView extends AppCompatImageView {

    private ColorStateList tint;

    /**
     * This constructor skips init, so tint stays null and the image is never recoloured.
     */
    public HighlightableImageView(Context context) {
        super(context);
    }

    public HighlightableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    public HighlightableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HighlightableImageView, defStyle, 0);
        // Reads the first entry of the styleable array; tint is null when the layout does not set
        // it.
        tint = typedArray.getColorStateList(0);
        typedArray.recycle();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // A non-stateful list has one colour for every state, so there is nothing to reapply.
        if (tint != null && tint.isStateful()) {
            updateTintColor();
        }
    }

    private void updateTintColor() {
        // Falls back to colour 0 when no state in the list matches.
        setColorFilter(tint.getColorForState(getDrawableState(), 0));
    }
}
