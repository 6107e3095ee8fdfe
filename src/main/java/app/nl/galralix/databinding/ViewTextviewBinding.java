/*
 * Binds the view_textview layout to typed fields. inflate builds the layout's root and passes it
 * to bind, which looks up the hint and text view children below the root and wraps them with it.
 * The root is cast to LinearLayout and fills both rootView and wrapperView, so those two fields
 * hold the same object. bind fails with a NullPointerException that names the resource of the
 * first child it cannot find.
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
import app.nl.galralix.view.inputs.SDBaseTextView;

public final class ViewTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final SDBaseTextView textView;

  @NonNull
  public final LinearLayout wrapperView;

  private ViewTextviewBinding(@NonNull LinearLayout rootView, @NonNull TextView hint,
      @NonNull SDBaseTextView textView, @NonNull LinearLayout wrapperView) {
    this.rootView = rootView;
    this.hint = hint;
    this.textView = textView;
    this.wrapperView = wrapperView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but never attached here, so parent only supplies
    // layout params. When attachToParent is true it is added explicitly, and a null parent then
    // throws at addView.
    View root = inflater.inflate(R.layout.view_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.text_view;
      SDBaseTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // There is no child lookup for the wrapper because the root itself is the wrapper; a root
      // that is not a LinearLayout fails with ClassCastException rather than the missing-id
      // exception.
      LinearLayout wrapperView = (LinearLayout) rootView;

      return new ViewTextviewBinding((LinearLayout) rootView, hint, textView, wrapperView);
    }
    // id still holds the last id assigned before the break, so the message names the child that
    // was missing, not the children checked after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
