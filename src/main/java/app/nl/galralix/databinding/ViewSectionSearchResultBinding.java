/*
 * Binds view_section_search_result, whose only required child, section_search_result_list, is
 * wrapped in a nested ElementRecyclerviewBinding. inflate inflates the layout and hands the root
 * to bind. bind either returns a binding over the ConstraintLayout root and the nested list
 * binding, or throws naming the missing list id.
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

public final class ViewSectionSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ElementRecyclerviewBinding sectionSearchResultList;

  private ViewSectionSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ElementRecyclerviewBinding sectionSearchResultList) {
    this.rootView = rootView;
    this.sectionSearchResultList = sectionSearchResultList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSectionSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless overload leaves the root unattached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSectionSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted for layout params but attached to only when requested, so it must be
    // non-null then.
    View root = inflater.inflate(R.layout.view_section_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSectionSearchResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.section_search_result_list;
      View sectionSearchResultList = ViewBindings.findChildViewById(rootView, id);
      if (sectionSearchResultList == null) {
        break missingId;
      }
      // The nested binding wires the list's own children. This method checks only that the child
      // with this id exists.
      ElementRecyclerviewBinding binding_sectionSearchResultList = ElementRecyclerviewBinding.bind(sectionSearchResultList);

      return new ViewSectionSearchResultBinding((ConstraintLayout) rootView,
          binding_sectionSearchResultList);
    }
    // With a single lookup, the message can only name section_search_result_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
