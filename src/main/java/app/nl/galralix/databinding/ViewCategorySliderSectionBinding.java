/*
 * Binds the category slider section, whose ConstraintLayout root holds one RecyclerView. The
 * inflate methods create the view and hand it to bind. bind looks up the RecyclerView by id and
 * reuses the root as rootLayout, so the instance carries two references to the same
 * ConstraintLayout.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ViewCategorySliderSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewCategorySlider;

  @NonNull
  public final ConstraintLayout rootLayout;

  private ViewCategorySliderSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerviewCategorySlider, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.recyclerviewCategorySlider = recyclerviewCategorySlider;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCategorySliderSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCategorySliderSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attachment happens in the addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_category_slider_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCategorySliderSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // This is the only lookup that can fail, so it is the only id the exception below can name.
      id = R.id.recyclerview_category_slider;
      RecyclerView recyclerviewCategorySlider = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewCategorySlider == null) {
        break missingId;
      }

      // rootLayout is the root cast again, not a child. It and getRoot() return the same object.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ViewCategorySliderSectionBinding((ConstraintLayout) rootView,
          recyclerviewCategorySlider, rootLayout);
    }
    // Runs only when the slider lookup breaks out, so the message always names
    // recyclerview_category_slider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
