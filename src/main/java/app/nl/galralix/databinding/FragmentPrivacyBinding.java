/*
 * Binds the fragment_privacy layout, a RelativeLayout root with two buttons and one text view
 * exposed as final fields. inflate creates the tree and calls bind. bind looks the three ids up in
 * order, throws on the first absent one, and otherwise returns a new instance.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class FragmentPrivacyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnGoBack;

  @NonNull
  public final TextView txtTerms;

  /**
   * Private; bind is the only caller and has already null-checked all three views.
   */
  private FragmentPrivacyBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDownload,
      @NonNull Button btnGoBack, @NonNull TextView txtTerms) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnGoBack = btnGoBack;
    this.txtTerms = txtTerms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is returned. parent, if given, still supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_privacy, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break leaves id on the missing view for the error message below; success returns inside
    // the block.
    missingId: {
      id = R.id.btn_download;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_go_back;
      Button btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.txt_terms;
      TextView txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new FragmentPrivacyBinding((RelativeLayout) rootView, btnDownload, btnGoBack,
          txtTerms);
    }
    // If txt_terms is missing, id is R.id.txt_terms and its full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
