/*
 * Binds view_section_experiences: a section_recyclerview child wrapped as a nested
 * ElementRecyclerviewBinding, plus a title text view. inflate turns the layout into views and
 * passes them to bind. bind checks both children in order and returns a binding over the
 * ConstraintLayout root, or throws with the first id that was not found.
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

public final class ViewSectionExperiencesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ElementRecyclerviewBinding sectionRecyclerview;

  @NonNull
  public final AppCompatTextView title;

  private ViewSectionExperiencesBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewSectionExperiencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSectionExperiencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent with attach false gives the root proper layout params. Adding it is done below
    // only on request, so parent must not be null then.
    View root = inflater.inflate(R.layout.view_section_experiences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSectionExperiencesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list child is checked and bound first. A missing title is therefore detected only
      // after ElementRecyclerviewBinding.bind has already run on the list.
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

      // The cast needs a ConstraintLayout root, and getRoot later returns this same object.
      return new ViewSectionExperiencesBinding((ConstraintLayout) rootView,
          binding_sectionRecyclerview, title);
    }
    // For example, a missing section_recyclerview yields "Missing required view with ID:
    // app.nl.galralix:id/section_recyclerview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
