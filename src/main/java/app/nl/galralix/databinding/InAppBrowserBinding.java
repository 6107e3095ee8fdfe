/*
 * Binds the in_app_browser layout, a ConstraintLayout root holding a loader image and a WebView,
 * both required. inflate creates the tree, and bind finds the two children in order, throwing with
 * the first absent one. Only after both are found does the private constructor store the three
 * references.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class InAppBrowserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView loaderImage;

  @NonNull
  public final WebView webView;

  private InAppBrowserBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView loaderImage,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.loaderImage = loaderImage;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater size the root from the parent's
    // layout params while still returning the root itself to bind.
    View root = inflater.inflate(R.layout.in_app_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppBrowserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loaderImage;
      ImageView loaderImage = ViewBindings.findChildViewById(rootView, id);
      if (loaderImage == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; otherwise the cast throws ClassCastException even
      // though both children were found.
      return new InAppBrowserBinding((ConstraintLayout) rootView, loaderImage, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
