/*
 * Binds view_section_suggestions, whose only required child, section_recyclerview, is wrapped in a
 * nested ElementRecyclerviewBinding. inflate produces the tree and calls bind. bind looks up the
 * child, hands it to ElementRecyclerviewBinding.bind, and keeps the ConstraintLayout root for
 * getRoot, or throws naming section_recyclerview when it is missing.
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

public final class ViewSectionSuggestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ElementRecyclerviewBinding sectionRecyclerview;

  private ViewSectionSuggestionsBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewSectionSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSectionSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching with attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_section_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSectionSuggestionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.section_recyclerview;
      View sectionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (sectionRecyclerview == null) {
        break missingId;
      }
      // The nested binding is built only after the child is found, so a null child never reaches
      // ElementRecyclerviewBinding.bind.
      ElementRecyclerviewBinding binding_sectionRecyclerview = ElementRecyclerviewBinding.bind(sectionRecyclerview);

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ViewSectionSuggestionsBinding((ConstraintLayout) rootView,
          binding_sectionRecyclerview);
    }
    // getResourceName turns R.id.section_recyclerview into its full resource name, for example
    // app.nl.galralix:id/section_recyclerview, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
