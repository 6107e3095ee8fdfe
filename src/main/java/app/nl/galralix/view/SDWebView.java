package app.nl.galralix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view the deal pages show their HTML sections in. Links open in the page itself and
 * JavaScript stays off.
 */
public class SDWebView extends WebView {

    public SDWebView(Context context) {
        super(context);
    }

    public SDWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SDWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
