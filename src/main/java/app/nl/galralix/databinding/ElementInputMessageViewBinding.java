/*
 * Wraps the element_input_message_view layout, whose ConstraintLayout root holds a text view and
 * an icon, and gives typed access to them. The two inflate methods inflate the layout and end in
 * bind, and bind can also be called on a view that was already inflated. bind looks up each child
 * by id once and keeps it in a final field.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ElementInputMessageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorMessageTextview;

  /**
   * bind does not look this up; it stores the root view itself here, so this field and getRoot
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout errorMessageView;

  @NonNull
  public final ImageView icon;

  private ElementInputMessageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorMessageTextview, @NonNull ConstraintLayout errorMessageView,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.errorMessageTextview = errorMessageTextview;
    this.errorMessageView = errorMessageView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementInputMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementInputMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false means the parent only supplies layout parameters. When
    // attachToParent is true, the next line adds the view, and a null parent then throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.element_input_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementInputMessageViewBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    // id is set before each lookup, so a break leaves id naming the first child that was not
    // found. The text view is checked before the icon, and its id is reported first when both are
    // missing.
    missingId: {
      id = R.id.error_message_textview;
      TextView errorMessageTextview = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextview == null) {
        break missingId;
      }

      // The cast runs only after the text view is found. A root that is not a ConstraintLayout
      // throws ClassCastException here, not the missing-view exception.
      ConstraintLayout errorMessageView = (ConstraintLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new ElementInputMessageViewBinding((ConstraintLayout) rootView, errorMessageTextview,
          errorMessageView, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
