/*
 * Binds the browser fragment's WebView from the given root view and nulls it on unbind, which may
 * run only once.
 */
package app.nl.galralix.fragment;

import android.view.View;
import android.webkit.WebView;

import app.nl.galralix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BrowserFragment_ViewBinding implements Unbinder {
  private BrowserFragment target;

  public BrowserFragment_ViewBinding(BrowserFragment target, View source) {
    this.target = target;

    // Optional lookup, so a layout without the webview id leaves mWebView null instead of
    // throwing, and code using it has to handle null.
    target.mWebView = Utils.findOptionalViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    BrowserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
