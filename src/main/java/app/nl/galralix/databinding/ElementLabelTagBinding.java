/*
 * Wraps the element_label_tag layout, whose root is a TextView, and exposes only that root.
 * ElementLabelTagCarouselBinding calls this bind on each of its two tag views, so the class is
 * used both for standalone inflation and for nested binding.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.nl.galralix.R;

public final class ElementLabelTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ElementLabelTagBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementLabelTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementLabelTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. addView attaches it only on request and needs a non-null
    // parent in that case.
    View root = inflater.inflate(R.layout.element_label_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementLabelTagBinding bind(@NonNull View rootView) {
    // A null view gives this message. A view that is not a TextView throws ClassCastException at
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ElementLabelTagBinding((TextView) rootView);
  }
}
