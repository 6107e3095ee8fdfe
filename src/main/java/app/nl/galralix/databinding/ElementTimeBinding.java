/*
 * Binds the element_time layout, whose root is an AppCompatTextView exposed both by getRoot and as
 * timeTextView. Both refer to one object, so setting text through either changes the same view.
 * Creation runs through bind, which checks for null before casting.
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

public final class ElementTimeBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView timeTextView;

  private ElementTimeBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView timeTextView) {
    this.rootView = rootView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.element_time, parent, false);
    // Attaching is left to addView, so inflation itself never attaches; a null parent with
    // attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementTimeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here: the time view is the root, and a root of another type fails
    // this cast.
    AppCompatTextView timeTextView = (AppCompatTextView) rootView;

    return new ElementTimeBinding((AppCompatTextView) rootView, timeTextView);
  }
}
