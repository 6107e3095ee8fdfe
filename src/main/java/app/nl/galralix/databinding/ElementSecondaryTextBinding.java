/*
 * Binds the element_secondary_text layout: a LinearLayoutCompat root holding two TextViews,
 * exposed as tvFirstLine and tvSecondLine. Both inflate overloads inflate detached and then call
 * bind. bind looks up both children in order and fails with a NullPointerException naming the
 * first id it cannot find.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ElementSecondaryTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvFirstLine;

  @NonNull
  public final TextView tvSecondLine;

  private ElementSecondaryTextBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvFirstLine, @NonNull TextView tvSecondLine) {
    this.rootView = rootView;
    this.tvFirstLine = tvFirstLine;
    this.tvSecondLine = tvSecondLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementSecondaryTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementSecondaryTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater give the root the parent's layout
    // parameters. Any attach happens separately below, and parent must be non-null when
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.element_secondary_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementSecondaryTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Any break jumps past the return to the error lines, where id still holds the lookup that
    // failed; for example, tv_second_line when only the first line exists.
    missingId: {
      id = R.id.tv_first_line;
      TextView tvFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLine == null) {
        break missingId;
      }

      id = R.id.tv_second_line;
      TextView tvSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondLine == null) {
        break missingId;
      }

      return new ElementSecondaryTextBinding((LinearLayoutCompat) rootView, tvFirstLine,
          tvSecondLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
