/*
 * Wraps the search input layout, holding the card container and the editable text field as typed
 * fields beside the ConstraintLayout root. bind finds search_container and then search_label, and
 * the first one not found ends binding with a NullPointerException naming it. The inflate
 * overloads only inflate and, when asked, attach before calling bind.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ViewSearchInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView searchContainer;

  /**
   * Typed as AppCompatEditText, so callers can read and set its text through this field.
   */
  @NonNull
  public final AppCompatEditText searchLabel;

  private ViewSearchInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView searchContainer, @NonNull AppCompatEditText searchLabel) {
    this.rootView = rootView;
    this.searchContainer = searchContainer;
    this.searchLabel = searchLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate keeps the layout's root as bind's input; attaching requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_search_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchInputBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The container is looked up before the field, so it is the one reported when both are absent.
    missingId: {
      id = R.id.search_container;
      CardView searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_label;
      AppCompatEditText searchLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchLabel == null) {
        break missingId;
      }

      // A non-ConstraintLayout root throws ClassCastException here, after both children were
      // found.
      return new ViewSearchInputBinding((ConstraintLayout) rootView, searchContainer, searchLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
