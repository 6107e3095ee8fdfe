/*
 * Binds a view_search_recyclerview layout whose only required child, section_recyclerview, is
 * wrapped in a nested ElementRecyclerviewBinding. inflate builds the view tree and hands it to
 * bind. bind finds the child, passes its wiring to ElementRecyclerviewBinding.bind, and keeps the
 * ConstraintLayout root for getRoot.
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

public final class ViewSearchRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ElementRecyclerviewBinding sectionRecyclerview;

  private ViewSearchRecyclerviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ElementRecyclerviewBinding sectionRecyclerview) {
    this.rootView = rootView;
    this.sectionRecyclerview = sectionRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.view_search_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    // If the child is missing, the break goes to the throw with id set to section_recyclerview.
    missingId: {
      id = R.id.section_recyclerview;
      View sectionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (sectionRecyclerview == null) {
        break missingId;
      }
      // The found child is handed to ElementRecyclerviewBinding.bind, so any checks on its own
      // children happen there rather than in this method.
      ElementRecyclerviewBinding binding_sectionRecyclerview = ElementRecyclerviewBinding.bind(sectionRecyclerview);

      return new ViewSearchRecyclerviewBinding((ConstraintLayout) rootView,
          binding_sectionRecyclerview);
    }
    // getResourceName turns the numeric id into a package:type/entry name such as
    // app.nl.galralix:id/section_recyclerview, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
