/*
 * Wraps the search bar layout: a ConstraintLayout root with an overlay frame and two location text
 * views. inflate hands the inflated root to bind, which resolves the three children by id in
 * order. bind stops at the first absent one with a NullPointerException naming it, and otherwise
 * returns a holder whose searchBarView is the root itself.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ViewSearchBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout optionBarOverlay;

  @NonNull
  public final TextView searchBarLocationSubTitle;

  @NonNull
  public final TextView searchBarLocationTitle;

  /**
   * Not a child: bind assigns the root here, so searchBarView and getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout searchBarView;

  private ViewSearchBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout optionBarOverlay, @NonNull TextView searchBarLocationSubTitle,
      @NonNull TextView searchBarLocationTitle, @NonNull ConstraintLayout searchBarView) {
    this.rootView = rootView;
    this.optionBarOverlay = optionBarOverlay;
    this.searchBarLocationSubTitle = searchBarLocationSubTitle;
    this.searchBarLocationTitle = searchBarLocationTitle;
    this.searchBarView = searchBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate then optional addView keeps the layout's own root as bind's input;
    // attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchBarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookup order, overlay then subtitle then title, decides which id is named when more than one
    // is absent.
    missingId: {
      id = R.id.optionBarOverlay;
      FrameLayout optionBarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (optionBarOverlay == null) {
        break missingId;
      }

      id = R.id.searchBarLocationSubTitle;
      TextView searchBarLocationSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLocationSubTitle == null) {
        break missingId;
      }

      id = R.id.searchBarLocationTitle;
      TextView searchBarLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLocationTitle == null) {
        break missingId;
      }

      ConstraintLayout searchBarView = (ConstraintLayout) rootView;

      return new ViewSearchBarBinding((ConstraintLayout) rootView, optionBarOverlay,
          searchBarLocationSubTitle, searchBarLocationTitle, searchBarView);
    }
    // Reached only through a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
