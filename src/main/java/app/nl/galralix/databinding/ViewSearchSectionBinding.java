/*
 * Binds the view_search_section layout, holding five required children found by id and the root
 * ConstraintLayout under two names. inflate creates the tree and passes it to bind. bind checks
 * the children in a fixed order and throws for the first one missing, or else builds the binding.
 * The binding keeps no state beyond its final view references.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ViewSearchSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewExperience;

  /**
   * bind fills this from the cast root, not from a lookup, so it is the same view object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView searchClearBtn;

  @NonNull
  public final CardView searchContainer;

  @NonNull
  public final AppCompatTextView searchLabel;

  @NonNull
  public final FrameLayout searchWrapper;

  private ViewSearchSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerviewExperience, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView searchClearBtn, @NonNull CardView searchContainer,
      @NonNull AppCompatTextView searchLabel, @NonNull FrameLayout searchWrapper) {
    this.rootView = rootView;
    this.recyclerviewExperience = recyclerviewExperience;
    this.rootLayout = rootLayout;
    this.searchClearBtn = searchClearBtn;
    this.searchContainer = searchContainer;
    this.searchLabel = searchLabel;
    this.searchWrapper = searchWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout params are not resolved against any container, and it
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attaching is done by hand below, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_search_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchSectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order recyclerview_experience, search_clear_btn, search_container,
    // search_label, search_wrapper. For example, if only search_label is absent, the first three
    // succeed, id holds R.id.search_label at the break, and the message ends in id/search_label.
    missingId: {
      id = R.id.recyclerview_experience;
      RecyclerView recyclerviewExperience = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewExperience == null) {
        break missingId;
      }

      // This cast runs only after the RecyclerView check passes. If that child is missing, the
      // missing-view exception comes first. Otherwise a root that is not a ConstraintLayout throws
      // ClassCastException before the later lookups.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.search_clear_btn;
      ImageView searchClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchClearBtn == null) {
        break missingId;
      }

      id = R.id.search_container;
      CardView searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_label;
      AppCompatTextView searchLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchLabel == null) {
        break missingId;
      }

      id = R.id.search_wrapper;
      FrameLayout searchWrapper = ViewBindings.findChildViewById(rootView, id);
      if (searchWrapper == null) {
        break missingId;
      }

      return new ViewSearchSectionBinding((ConstraintLayout) rootView, recyclerviewExperience,
          rootLayout, searchClearBtn, searchContainer, searchLabel, searchWrapper);
    }
    // id here is whichever lookup failed last, which getResourceName turns into a readable
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
