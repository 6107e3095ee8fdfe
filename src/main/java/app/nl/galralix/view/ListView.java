package app.nl.galralix.view;

import android.content.Context;
import android.util.AttributeSet;

/** The app's ListView, named in its layouts and bindings. */
public class ListView extends android.widget.ListView {
    public ListView(Context context) {
        super(context);
    }

    public ListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
