/*
 * Binds the view_webview_component layout: a ConstraintLayout root, a WebView, and a section title
 * that is itself an included layout with its own binding class. inflate creates the root and calls
 * bind. bind first finds the title's view and binds it through ElementSectionTitleBinding.bind,
 * then finds the WebView. A missing child makes bind throw a NullPointerException naming that id.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ViewWebviewComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ElementSectionTitleBinding tvTitle;

  @NonNull
  public final WebView webView;

  private ViewWebviewComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ElementSectionTitleBinding tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWebviewComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWebviewComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching is done separately below only when
    // requested.
    View root = inflater.inflate(R.layout.view_webview_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWebviewComponentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.tvTitle;
      // The title is fetched as a plain View because its typed wrapper is built from it on the
      // next step.
      View tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // The nested bind runs before the WebView check, so a fault inside the title layout surfaces
      // from that call even if the WebView is present.
      ElementSectionTitleBinding binding_tvTitle = ElementSectionTitleBinding.bind(tvTitle);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ViewWebviewComponentBinding((ConstraintLayout) rootView, binding_tvTitle, webView);
    }
    // id holds either the title or the WebView id, whichever lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
