/*
 * Binds view_app_compat_textview, a LinearLayout root with two required children, a custom content
 * text view and a hint TextView. bind finds them in that order and either returns a complete
 * binding or throws a NullPointerException naming the first id it could not find.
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
import app.nl.galralix.view.textview.SDTextView;

public final class ViewAppCompatTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SDTextView contentTextView;

  @NonNull
  public final TextView hint;

  private ViewAppCompatTextviewBinding(@NonNull LinearLayout rootView,
      @NonNull SDTextView contentTextView, @NonNull TextView hint) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
    this.hint = hint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppCompatTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppCompatTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_app_compat_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppCompatTextviewBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each id is assigned before its lookup, so a break leaves id pointing at the failed view.
    // With both views absent, the message names content_text_view.
    missingId: {
      id = R.id.content_text_view;
      SDTextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      // The spinner layout uses the same hint id, but lookups are scoped to this root's children,
      // so the id in another inflated layout does not interfere.
      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout, and any other root type throws ClassCastException.
      return new ViewAppCompatTextviewBinding((LinearLayout) rootView, contentTextView, hint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
