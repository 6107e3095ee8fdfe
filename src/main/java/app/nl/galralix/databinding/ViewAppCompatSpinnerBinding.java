/*
 * Binds view_app_compat_spinner, a LinearLayout root holding a custom spinner, a hint TextView, a
 * divider View and a custom static text view. bind searches the root's children for the four ids
 * in field order and stops at the first that is absent, turning it into a NullPointerException
 * that names the resource. A returned binding therefore has every field non-null, and both inflate
 * overloads finish through bind.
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
import app.nl.galralix.view.inputs.SDBaseSpinner;
import app.nl.galralix.view.textview.SDTextView;

public final class ViewAppCompatSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SDBaseSpinner acSpinner;

  @NonNull
  public final TextView hint;

  /**
   * This field is typed as a plain View, so the lookup accepts any widget with this id without a
   * narrower cast.
   */
  @NonNull
  public final View staticTextDivider;

  @NonNull
  public final SDTextView staticTextView;

  private ViewAppCompatSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull SDBaseSpinner acSpinner, @NonNull TextView hint, @NonNull View staticTextDivider,
      @NonNull SDTextView staticTextView) {
    this.rootView = rootView;
    this.acSpinner = acSpinner;
    this.hint = hint;
    this.staticTextDivider = staticTextDivider;
    this.staticTextView = staticTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppCompatSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppCompatSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_app_compat_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppCompatSpinnerBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.ac_spinner;
      // findChildViewById is generic, so its result is cast to SDBaseSpinner on assignment. A view
      // of another type with this id throws ClassCastException here rather than giving null.
      SDBaseSpinner acSpinner = ViewBindings.findChildViewById(rootView, id);
      if (acSpinner == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.static_text_divider;
      View staticTextDivider = ViewBindings.findChildViewById(rootView, id);
      if (staticTextDivider == null) {
        break missingId;
      }

      id = R.id.static_text_view;
      SDTextView staticTextView = ViewBindings.findChildViewById(rootView, id);
      if (staticTextView == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeed. For example, if hint is missing, the
      // break at its check skips this line and the error names hint, even if later views are also
      // missing.
      return new ViewAppCompatSpinnerBinding((LinearLayout) rootView, acSpinner, hint,
          staticTextDivider, staticTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
