/*
 * The three constructors pass straight to AppCompatTextView, so the view can be created in code,
 * inflated from XML or given a default style attribute, and it adds no behaviour.
 */
package app.nl.galralix.view.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The app's text view, named in its layouts and bindings. */
public class SDTextView extends AppCompatTextView {
    public SDTextView(Context context) {
        super(context);
    }

    public SDTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SDTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
