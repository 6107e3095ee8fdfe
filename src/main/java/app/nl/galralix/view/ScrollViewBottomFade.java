/*
 * Turns on a ScrollView's vertical fading edge and gives the top edge zero strength, so only the
 * bottom fades while content remains below.
 */
package app.nl.galralix.view;

import android.content.Context;
import android.util.AttributeSet;

/** A ScrollView that fades only at its bottom edge, where more content follows. */
public class ScrollViewBottomFade extends android.widget.ScrollView {
    public ScrollViewBottomFade(Context context) {
        this(context, null);
    }

    public ScrollViewBottomFade(Context context, AttributeSet attrs) {
        // Chaining with the platform's scrollViewStyle keeps the default ScrollView look whether
        // the view is built in code or inflated from XML.
        this(context, attrs, android.R.attr.scrollViewStyle);
    }

    public ScrollViewBottomFade(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setVerticalFadingEdgeEnabled(true);
    }

    @Override
    protected float getTopFadingEdgeStrength() {
        return 0f;
    }
}
