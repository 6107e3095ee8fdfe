/*
 * Gives typed access to the four required children of the fragment_lmdmap layout, whose root is a
 * RelativeLayout: a FrameLayout container, a RelativeLayout overlay, an ImageView and a ViewPager.
 * Either inflate overload hands the inflated root to bind. bind checks the ids in field order and
 * builds an instance only when all four are found; otherwise it throws a NullPointerException
 * naming the missing id.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.nl.galralix.R;

public final class FragmentLmdmapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout framelayoutLocationContainer;

  @NonNull
  public final RelativeLayout mapOverlay;

  @NonNull
  public final ImageView marker;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so instances come only from bind after each lookup has succeeded.
   */
  private FragmentLmdmapBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout framelayoutLocationContainer, @NonNull RelativeLayout mapOverlay,
      @NonNull ImageView marker, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.framelayoutLocationContainer = framelayoutLocationContainer;
    this.mapOverlay = mapOverlay;
    this.marker = marker;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLmdmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters to the inflater; the view is added to it by
   * addView, and only when attachToParent is true, in which case parent must not be null.
   */
  @NonNull
  public static FragmentLmdmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lmdmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLmdmapBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor, so later ids
    // are never looked up and only the first missing view is reported.
    missingId: {
      id = R.id.framelayout_location_container;
      FrameLayout framelayoutLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutLocationContainer == null) {
        break missingId;
      }

      id = R.id.map_overlay;
      RelativeLayout mapOverlay = ViewBindings.findChildViewById(rootView, id);
      if (mapOverlay == null) {
        break missingId;
      }

      id = R.id.marker;
      ImageView marker = ViewBindings.findChildViewById(rootView, id);
      if (marker == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new FragmentLmdmapBinding((RelativeLayout) rootView, framelayoutLocationContainer,
          mapOverlay, marker, viewpager);
    }
    // If both marker and viewpager are missing, id is R.id.marker here, because the lookups stop
    // at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
