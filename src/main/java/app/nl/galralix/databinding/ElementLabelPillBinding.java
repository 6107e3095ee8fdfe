/*
 * Wraps the element_label_pill layout, whose root is an AppCompatTextView. bind stores the same
 * cast view as the root and as pillLabel, so pillLabel and getRoot return one object. Both inflate
 * methods inflate without attaching and then call bind.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.nl.galralix.R;

public final class ElementLabelPillBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView pillLabel;

  private ElementLabelPillBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView pillLabel) {
    this.rootView = rootView;
    this.pillLabel = pillLabel;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementLabelPillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementLabelPillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false keeps its layout parameters without adding the
    // view. addView below adds it, and throws NullPointerException when attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.element_label_pill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementLabelPillBinding bind(@NonNull View rootView) {
    // Rejects null with the message rootView before the cast. The cast throws ClassCastException
    // for any view that is not an AppCompatTextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView pillLabel = (AppCompatTextView) rootView;

    return new ElementLabelPillBinding((AppCompatTextView) rootView, pillLabel);
  }
}
