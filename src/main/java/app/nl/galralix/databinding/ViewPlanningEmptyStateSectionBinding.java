/*
 * Inflates or wraps the planning empty-state section layout and holds typed references to its
 * child views, so callers reach them without repeated id lookups. Both inflate overloads end in
 * bind. bind looks up each required child by id in a fixed order, wraps the two included title
 * sections and the caption in their own binding objects, and builds one immutable holder. A
 * missing child stops binding with a NullPointerException that names the first absent id. The root
 * must be a ConstraintLayout, and it is exposed both through getRoot and through the rootLayout
 * field.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ViewPlanningEmptyStateSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button emptyStateButton;

  /**
   * Holds the binding built from the view with id emptyStateCaption, not that view itself; the
   * same holds for the two title fields below.
   */
  @NonNull
  public final ElementCaptionCenterBinding emptyStateCaption;

  @NonNull
  public final FrameLayout emptyStateContainer;

  @NonNull
  public final ElementSectionTitleBinding emptyStateExperienceTitle;

  @NonNull
  public final ElementSectionTitleBinding emptyStateTitle;

  @NonNull
  public final FrameLayout emptyStateWrapper;

  @NonNull
  public final ComposeView experienceView;

  @NonNull
  public final ImageView favoriteImage;

  @NonNull
  public final ImageView filterResultImage;

  /**
   * Same object as rootView: bind casts the root and passes it for both, so no separate child with
   * this id is looked up.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup returned
   * non-null.
   */
  private ViewPlanningEmptyStateSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button emptyStateButton, @NonNull ElementCaptionCenterBinding emptyStateCaption,
      @NonNull FrameLayout emptyStateContainer,
      @NonNull ElementSectionTitleBinding emptyStateExperienceTitle,
      @NonNull ElementSectionTitleBinding emptyStateTitle, @NonNull FrameLayout emptyStateWrapper,
      @NonNull ComposeView experienceView, @NonNull ImageView favoriteImage,
      @NonNull ImageView filterResultImage, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.emptyStateButton = emptyStateButton;
    this.emptyStateCaption = emptyStateCaption;
    this.emptyStateContainer = emptyStateContainer;
    this.emptyStateExperienceTitle = emptyStateExperienceTitle;
    this.emptyStateTitle = emptyStateTitle;
    this.emptyStateWrapper = emptyStateWrapper;
    this.experienceView = experienceView;
    this.favoriteImage = favoriteImage;
    this.filterResultImage = filterResultImage;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlanningEmptyStateSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the layout's root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlanningEmptyStateSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, so inflate returns the layout's own root
    // rather than parent, and bind gets the right view; parent here only supplies layout
    // parameters. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_planning_empty_state_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanningEmptyStateSectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id first and breaks out on null, so the code after the block knows which
    // view was absent. Lookups run in the listed order, so only the first missing view is
    // reported: if emptyStateButton exists but emptyStateCaption does not, id is
    // R.id.emptyStateCaption at the break.
    missingId: {
      id = R.id.emptyStateButton;
      Button emptyStateButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateButton == null) {
        break missingId;
      }

      id = R.id.emptyStateCaption;
      View emptyStateCaption = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateCaption == null) {
        break missingId;
      }
      // The included caption is wrapped only after its null check passes, so its binding is never
      // built from a null view.
      ElementCaptionCenterBinding binding_emptyStateCaption = ElementCaptionCenterBinding.bind(emptyStateCaption);

      id = R.id.emptyStateContainer;
      FrameLayout emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateContainer == null) {
        break missingId;
      }

      id = R.id.emptyStateExperienceTitle;
      View emptyStateExperienceTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateExperienceTitle == null) {
        break missingId;
      }
      ElementSectionTitleBinding binding_emptyStateExperienceTitle = ElementSectionTitleBinding.bind(emptyStateExperienceTitle);

      id = R.id.emptyStateTitle;
      View emptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTitle == null) {
        break missingId;
      }
      ElementSectionTitleBinding binding_emptyStateTitle = ElementSectionTitleBinding.bind(emptyStateTitle);

      id = R.id.emptyStateWrapper;
      FrameLayout emptyStateWrapper = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateWrapper == null) {
        break missingId;
      }

      id = R.id.experienceView;
      ComposeView experienceView = ViewBindings.findChildViewById(rootView, id);
      if (experienceView == null) {
        break missingId;
      }

      id = R.id.favoriteImage;
      ImageView favoriteImage = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImage == null) {
        break missingId;
      }

      id = R.id.filterResultImage;
      ImageView filterResultImage = ViewBindings.findChildViewById(rootView, id);
      if (filterResultImage == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a ConstraintLayout fails here
      // with ClassCastException, only after all nine children were found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ViewPlanningEmptyStateSectionBinding((ConstraintLayout) rootView, emptyStateButton,
          binding_emptyStateCaption, emptyStateContainer, binding_emptyStateExperienceTitle,
          binding_emptyStateTitle, emptyStateWrapper, experienceView, favoriteImage,
          filterResultImage, rootLayout);
    }
    // Turns the numeric id recorded at the break into its resource name, in the form
    // package:type/entry, for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
