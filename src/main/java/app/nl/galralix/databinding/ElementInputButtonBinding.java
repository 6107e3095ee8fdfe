/*
 * Gives typed access to the element_input_button layout, whose root is itself a Button. The
 * one-argument inflate delegates with a null parent, and bind only checks the root for null and
 * casts it.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.nl.galralix.R;

public final class ElementInputButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private ElementInputButtonBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementInputButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementInputButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the Button as the returned view; a supplied parent only contributes layout
    // params until addView attaches the view on request.
    View root = inflater.inflate(R.layout.element_input_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementInputButtonBinding bind(@NonNull View rootView) {
    // No children are looked up, so the null test here and the cast below are the only ways bind
    // can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ElementInputButtonBinding((Button) rootView);
  }
}
