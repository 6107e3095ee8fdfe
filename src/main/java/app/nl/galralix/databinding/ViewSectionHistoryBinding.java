/*
 * Binds view_section_history, whose only required child, section_history_list, is wrapped in a
 * nested ElementRecyclerviewBinding. inflate builds the views and calls bind. bind finds the
 * child, hands it to ElementRecyclerviewBinding.bind, and keeps the ConstraintLayout root for
 * getRoot, or throws naming section_history_list when it is absent.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ViewSectionHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ElementRecyclerviewBinding sectionHistoryList;

  private ViewSectionHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ElementRecyclerviewBinding sectionHistoryList) {
    this.rootView = rootView;
    this.sectionHistoryList = sectionHistoryList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSectionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSectionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params. Attaching with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.view_section_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSectionHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.section_history_list;
      View sectionHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (sectionHistoryList == null) {
        break missingId;
      }
      // Any checks on the list's own children belong to ElementRecyclerviewBinding.bind. This
      // method checks only that the child exists.
      ElementRecyclerviewBinding binding_sectionHistoryList = ElementRecyclerviewBinding.bind(sectionHistoryList);

      return new ViewSectionHistoryBinding((ConstraintLayout) rootView,
          binding_sectionHistoryList);
    }
    // With one lookup, id can only be R.id.section_history_list when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
