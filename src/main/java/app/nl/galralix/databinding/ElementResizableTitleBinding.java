/*
 * Wraps the element_resizable_title layout, whose root is a single TextView. bind stores the same
 * cast view as the root and as tvTitle, so both always refer to one object. Both inflate methods
 * inflate the layout unattached and pass it to bind.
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

public final class ElementResizableTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private ElementResizableTitleBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementResizableTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementResizableTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. With attachToParent true, addView below attaches it
    // and throws NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.element_resizable_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementResizableTitleBinding bind(@NonNull View rootView) {
    // Rejects null with the message rootView, since the cast would let null through. A view that
    // is not a TextView throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvTitle = (TextView) rootView;

    return new ElementResizableTitleBinding((TextView) rootView, tvTitle);
  }
}
