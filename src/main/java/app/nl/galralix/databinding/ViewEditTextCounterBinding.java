/*
 * Binds the view_edit_text_counter layout: a LinearLayout root with an SDBaseEditText, a hint
 * TextView and a Material TextInputLayout. Callers go through an inflate overload or bind an
 * existing root. bind finds the three children in the order edit_text, hint, til_edit_text. It
 * constructs the binding only when all three exist and otherwise throws a NullPointerException
 * naming the first missing id.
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
import app.nl.galralix.view.inputs.SDBaseEditText;

import com.google.android.material.textfield.TextInputLayout;

public final class ViewEditTextCounterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SDBaseEditText editText;

  @NonNull
  public final TextView hint;

  /**
   * Resolved from the id til_edit_text, separately from editText, which has its own id.
   */
  @NonNull
  public final TextInputLayout tilEditText;

  private ViewEditTextCounterBinding(@NonNull LinearLayout rootView,
      @NonNull SDBaseEditText editText, @NonNull TextView hint,
      @NonNull TextInputLayout tilEditText) {
    this.rootView = rootView;
    this.editText = editText;
    this.hint = hint;
    this.tilEditText = tilEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditTextCounterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditTextCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attaching happens below and requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_edit_text_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditTextCounterBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // Uses the same id, edit_text, as ViewEditTextBinding, so the editText field in both classes
      // points at a view with that resource id.
      id = R.id.edit_text;
      SDBaseEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.til_edit_text;
      TextInputLayout tilEditText = ViewBindings.findChildViewById(rootView, id);
      if (tilEditText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ViewEditTextCounterBinding((LinearLayout) rootView, editText, hint, tilEditText);
    }
    // Reached only by a break from the block above, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
