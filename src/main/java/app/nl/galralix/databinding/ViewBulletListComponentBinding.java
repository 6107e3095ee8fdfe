/*
 * Wraps the inflated bullet-list layout in typed references: a LinearLayout root holding two child
 * layouts that each have their own binding. Callers either inflate the layout through one of the
 * two inflate methods or pass an existing view to bind. Both paths end in bind, which finds each
 * child by id, wraps it in its sub-binding and builds the instance through the private
 * constructor. A missing child stops bind with an exception that names the id.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ViewBulletListComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ElementCaptionBulletBinding contentTextView;

  @NonNull
  public final ElementSectionTitleBinding titleTextView;

  private ViewBulletListComponentBinding(@NonNull LinearLayout rootView,
      @NonNull ElementCaptionBulletBinding contentTextView,
      @NonNull ElementSectionTitleBinding titleTextView) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBulletListComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the view cannot be attached, so this overload always inflates a detached
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBulletListComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout parameters,
    // and attaching is left to the addView below. Passing true therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_bullet_list_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBulletListComponentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.contentTextView;
      View contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }
      // The found view is the root of a nested layout, so it goes to that layout's own bind, which
      // resolves its inner views.
      ElementCaptionBulletBinding binding_contentTextView = ElementCaptionBulletBinding.bind(contentTextView);

      id = R.id.titleTextView;
      View titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }
      ElementSectionTitleBinding binding_titleTextView = ElementSectionTitleBinding.bind(titleTextView);

      // The root is cast to LinearLayout. A root of any other type fails here with
      // ClassCastException, not with the missing-view exception.
      return new ViewBulletListComponentBinding((LinearLayout) rootView, binding_contentTextView,
          binding_titleTextView);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if
    // contentTextView is found but the title is not, R.id.titleTextView is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
