/*
 * Binds view_search_section_recyclerview, which has a Button and a section_recyclerview child
 * wrapped in a nested ElementRecyclerviewBinding. Both inflate overloads end in bind. bind checks
 * the button first, then the list child, and either returns a binding over the ConstraintLayout
 * root or throws with the name of the first id not found.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ViewSearchSectionRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnShowMoreDeals;

  @NonNull
  public final ElementRecyclerviewBinding sectionRecyclerview;

  private ViewSearchSectionRecyclerviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnShowMoreDeals,
      @NonNull ElementRecyclerviewBinding sectionRecyclerview) {
    this.rootView = rootView;
    this.btnShowMoreDeals = btnShowMoreDeals;
    this.sectionRecyclerview = sectionRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, typed as ConstraintLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ViewSearchSectionRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchSectionRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent's layout params but lets this method
    // decide attachment. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_search_section_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchSectionRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    // The button is looked up before the list. For example, when both are absent, the break
    // happens with id = R.id.btn_show_more_deals, and that name is reported.
    missingId: {
      id = R.id.btn_show_more_deals;
      Button btnShowMoreDeals = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMoreDeals == null) {
        break missingId;
      }

      id = R.id.section_recyclerview;
      View sectionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (sectionRecyclerview == null) {
        break missingId;
      }
      // Wiring the list's inner views is left to ElementRecyclerviewBinding.bind. This method only
      // checks that the list child exists.
      ElementRecyclerviewBinding binding_sectionRecyclerview = ElementRecyclerviewBinding.bind(sectionRecyclerview);

      return new ViewSearchSectionRecyclerviewBinding((ConstraintLayout) rootView, btnShowMoreDeals,
          binding_sectionRecyclerview);
    }
    // getResourceName needs a valid id, which id holds here because it is set before every lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
