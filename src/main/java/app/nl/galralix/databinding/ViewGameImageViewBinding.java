/*
 * Connects the view_game_image_view layout to typed fields: two image views, four guidelines and
 * the root ConstraintLayout. inflate loads the layout and passes the root to bind. bind fetches
 * the six children by id in a fixed order and builds the binding only if all are present.
 * Otherwise it throws a NullPointerException that names the first missing id. The root is stored
 * twice, as getRoot and as iconBackgrounds.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ViewGameImageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four guidelines are required lookups just like the images, so a layout without any one of
   * them makes bind throw.
   */
  @NonNull
  public final Guideline horGuideline1;

  @NonNull
  public final Guideline horGuideline2;

  @NonNull
  public final AppCompatImageView iconBackground;

  /**
   * This is the root ConstraintLayout itself, assigned by a cast and not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout iconBackgrounds;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final Guideline verGuideline1;

  @NonNull
  public final Guideline verGuideline2;

  private ViewGameImageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline horGuideline1, @NonNull Guideline horGuideline2,
      @NonNull AppCompatImageView iconBackground, @NonNull ConstraintLayout iconBackgrounds,
      @NonNull AppCompatImageView iconImage, @NonNull Guideline verGuideline1,
      @NonNull Guideline verGuideline2) {
    this.rootView = rootView;
    this.horGuideline1 = horGuideline1;
    this.horGuideline2 = horGuideline2;
    this.iconBackground = iconBackground;
    this.iconBackgrounds = iconBackgrounds;
    this.iconImage = iconImage;
    this.verGuideline1 = verGuideline1;
    this.verGuideline2 = verGuideline2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so bind receives the layout root.
    // attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.view_game_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameImageViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run horGuideline1, horGuideline2, icon_background, icon_image, verGuideline1,
    // verGuideline2. The first one that returns null decides which id the exception reports, so
    // reordering these steps changes the error text but not success.
    missingId: {
      id = R.id.horGuideline1;
      Guideline horGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (horGuideline1 == null) {
        break missingId;
      }

      id = R.id.horGuideline2;
      Guideline horGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (horGuideline2 == null) {
        break missingId;
      }

      id = R.id.icon_background;
      AppCompatImageView iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before icon_image and the vertical guidelines are checked.
      ConstraintLayout iconBackgrounds = (ConstraintLayout) rootView;

      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.verGuideline1;
      Guideline verGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (verGuideline1 == null) {
        break missingId;
      }

      id = R.id.verGuideline2;
      Guideline verGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (verGuideline2 == null) {
        break missingId;
      }

      return new ViewGameImageViewBinding((ConstraintLayout) rootView, horGuideline1, horGuideline2,
          iconBackground, iconBackgrounds, iconImage, verGuideline1, verGuideline2);
    }
    // id holds the resource id whose lookup failed, such as R.id.verGuideline2 when only that
    // guideline is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
