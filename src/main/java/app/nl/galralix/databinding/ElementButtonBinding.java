/*
 * Gives typed access to the element_button layout, whose root is itself a Button exposed through
 * getRoot. The one-argument inflate passes a null parent to the three-argument one, which inflates
 * the layout and hands the view to bind.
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

public final class ElementButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private ElementButtonBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the Button and not the parent; attaching happens
    // afterwards through addView, and only when asked.
    View root = inflater.inflate(R.layout.element_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementButtonBinding bind(@NonNull View rootView) {
    // The layout has no children to look up, so this null test and the cast below are the only
    // checks; a root that is not a Button ends in ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ElementButtonBinding((Button) rootView);
  }
}
