/*
 * Wraps an inflated view_search_popular_phrases layout and exposes its FlexboxLayout and title
 * text view as final fields. Both inflate overloads lead to bind. bind looks up each required
 * child by id and either builds the binding or throws with the name of the first id it could not
 * find. getRoot returns the ConstraintLayout root that bind was given.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

import com.google.android.flexbox.FlexboxLayout;

public final class ViewSearchPopularPhrasesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ViewSearchPopularPhrasesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flexbox, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.flexbox = flexbox;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchPopularPhrasesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no parent to build layout params from, and it is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchPopularPhrasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // without attaching it. Attaching happens below only when asked for, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_search_popular_phrases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchPopularPhrasesBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this label skips the return and falls to the throw, with id still holding
    // the failed lookup. flexbox is checked first, so if both children are missing, the flexbox id
    // is the one reported.
    missingId: {
      id = R.id.flexbox;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewSearchPopularPhrasesBinding((ConstraintLayout) rootView, flexbox, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
