/*
 * Wraps the deals fragment layout so callers reach its root LinearLayout and its title TextView as
 * typed fields rather than through id lookups. Both inflate overloads end in bind, which resolves
 * the title once and fails fast if the layout lacks it.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class FragmentDealsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dealsTitle;

  private FragmentDealsBinding(@NonNull LinearLayout rootView, @NonNull TextView dealsTitle) {
    this.rootView = rootView;
    this.dealsTitle = dealsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root, not the parent, which is what
    // bind expects; when asked, attaching is done by hand just after.
    View root = inflater.inflate(R.layout.fragment_deals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealsBinding bind(@NonNull View rootView) {
    TextView dealsTitle = ViewBindings.findChildViewById(rootView, R.id.dealsTitle);
    if (dealsTitle == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.dealsTitle);
      // The message carries the full resource name of the id, in package:type/entry form, so the
      // missing dealsTitle can be read directly.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentDealsBinding((LinearLayout) rootView, dealsTitle);
  }
}
