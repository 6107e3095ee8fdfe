/*
 * Turns on a ListView's vertical fading edge and gives the top edge zero strength, so only the
 * bottom fades while more rows follow.
 */
package app.nl.galralix.view;

import android.content.Context;
import android.util.AttributeSet;

/** A ListView that fades only at its bottom edge, where more rows follow. */
public class ListViewBottomFade extends android.widget.ListView {
    public ListViewBottomFade(Context context) {
        this(context, null);
    }

    public ListViewBottomFade(Context context, AttributeSet attrs) {
        // Chaining with the platform's listViewStyle keeps the default ListView look whether the
        // view is inflated or built in code.
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public ListViewBottomFade(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setVerticalFadingEdgeEnabled(true);
    }

    @Override
    protected float getTopFadingEdgeStrength() {
        return 0f;
    }
}
