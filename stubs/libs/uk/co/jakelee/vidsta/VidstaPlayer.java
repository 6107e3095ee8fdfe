// Stand-in for Vidsta (uk.co.jakelee.vidsta, not served by the registry): an empty FrameLayout; the app only binds it.
package uk.co.jakelee.vidsta;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VidstaPlayer extends FrameLayout {
    public VidstaPlayer(Context context) {
        super(context);
    }

    public VidstaPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VidstaPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
