/*
 * Binds view_search_section_history, which has a nested ElementRecyclerviewBinding for
 * section_recyclerview and a title text view. inflate produces the tree and passes it to bind.
 * bind verifies the children in order and either returns the binding or throws with the first
 * missing id.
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

public final class ViewSearchSectionHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ElementRecyclerviewBinding sectionRecyclerview;

  @NonNull
  public final AppCompatTextView title;

  private ViewSearchSectionHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ElementRecyclerviewBinding sectionRecyclerview, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.sectionRecyclerview = sectionRecyclerview;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchSectionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchSectionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params. It must be non-null if attachToParent is true, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.view_search_section_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchSectionHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // section_recyclerview is looked up and its nested binding built before title is checked. So
      // ElementRecyclerviewBinding.bind runs even when title later turns out to be missing.
      id = R.id.section_recyclerview;
      View sectionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (sectionRecyclerview == null) {
        break missingId;
      }
      ElementRecyclerviewBinding binding_sectionRecyclerview = ElementRecyclerviewBinding.bind(sectionRecyclerview);

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout throws ClassCastException
      // only after both children were found.
      return new ViewSearchSectionHistoryBinding((ConstraintLayout) rootView,
          binding_sectionRecyclerview, title);
    }
    // For a missing title the message reads "Missing required view with ID:
    // app.nl.galralix:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
