/*
 * Wraps the placeholder_text_block layout, whose root is a single TextView returned by getRoot.
 * inflate parses the layout, and bind casts the root with no child lookups.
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

public final class PlaceholderTextBlockBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private PlaceholderTextBlockBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderTextBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderTextBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached only on request, so bind receives the TextView rather than
    // the parent.
    View root = inflater.inflate(R.layout.placeholder_text_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderTextBlockBinding bind(@NonNull View rootView) {
    // Needed because the cast below would let a null pass through, leaving getRoot to return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    return new PlaceholderTextBlockBinding((TextView) rootView);
  }
}
