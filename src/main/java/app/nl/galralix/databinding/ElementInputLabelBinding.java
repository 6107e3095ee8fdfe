/*
 * Gives typed access to the element_input_label layout, whose root is a single TextView. Both
 * inflate overloads end in bind, which only checks the root for null and casts it.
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

public final class ElementInputLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ElementInputLabelBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementInputLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementInputLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the TextView itself because attachToRoot is false; attaching is done by
    // addView only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.element_input_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementInputLabelBinding bind(@NonNull View rootView) {
    // With no children to find, bind cannot fail on a missing id; only a null root or a root that
    // is not a TextView throws.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ElementInputLabelBinding((TextView) rootView);
  }
}
