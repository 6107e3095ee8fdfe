/*
 * Binds the view_edit_text layout: a LinearLayout root with a counter TextView, an SDBaseEditText,
 * a hint TextView and an ImageView. The inflate overloads inflate the layout and pass the root to
 * bind, which resolves each child by id before building the binding. The first absent child raises
 * a NullPointerException with its resource name.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;
import app.nl.galralix.view.inputs.SDBaseEditText;

public final class ViewEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView counter;

  /**
   * Resolved from the snake_case id edit_text; field names here do not always match the ids used
   * in bind.
   */
  @NonNull
  public final SDBaseEditText editText;

  @NonNull
  public final TextView hint;

  /**
   * Resolved from the id state_icon.
   */
  @NonNull
  public final ImageView stateIcon;

  private ViewEditTextBinding(@NonNull LinearLayout rootView, @NonNull TextView counter,
      @NonNull SDBaseEditText editText, @NonNull TextView hint, @NonNull ImageView stateIcon) {
    this.rootView = rootView;
    this.counter = counter;
    this.editText = editText;
    this.hint = hint;
    this.stateIcon = stateIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the layout's own root for bind. addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditTextBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null. With counter and hint both missing, id still holds counter's
    // id, and that name is reported.
    missingId: {
      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      // The id is edit_text, not editText, so renaming the field does not change which view is
      // found.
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

      id = R.id.state_icon;
      ImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      // Assumes the root view is a LinearLayout; otherwise the cast throws ClassCastException.
      return new ViewEditTextBinding((LinearLayout) rootView, counter, editText, hint, stateIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
