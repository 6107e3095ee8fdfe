/*
 * Binds the two header text views, caption and title, of a layout rooted at a LinearLayout. Its
 * only inflate overload takes parent and the attach flag explicitly, creates the layout and passes
 * the root to bind. bind finds both ids in order, or throws naming the one that is absent.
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

/**
 * Typed handles for available_on_different_date, the restaurant list's "other day" header.
 */
public final class AvailableOnDifferentDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerCaptionTextView;

  @NonNull
  public final TextView headerTitleTextView;

  private AvailableOnDifferentDateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerCaptionTextView, @NonNull TextView headerTitleTextView) {
    this.rootView = rootView;
    this.headerCaptionTextView = headerCaptionTextView;
    this.headerTitleTextView = headerTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvailableOnDifferentDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take parent's layout params; it is
    // added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.available_on_different_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvailableOnDifferentDateBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failed lookup; the caption is checked first, so if both views are
    // absent the error names headerCaptionTextView.
    missingId: {
      id = R.id.headerCaptionTextView;
      TextView headerCaptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerCaptionTextView == null) {
        break missingId;
      }

      id = R.id.headerTitleTextView;
      TextView headerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AvailableOnDifferentDateBinding((LinearLayout) rootView, headerCaptionTextView,
          headerTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
