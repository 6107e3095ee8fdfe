/*
 * Binds the location_bottom_sheet layout: a RelativeLayout root whose single required child is an
 * app-defined LocationSelectionView. inflate builds the tree and calls bind, which finds that
 * child by id and throws a NullPointerException with its resource name if it is absent.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;
import app.nl.galralix.view.location.LocationSelectionView;

public final class LocationBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child bind looks for; its absence is the only case that reaches the exception below.
   */
  @NonNull
  public final LocationSelectionView viewLocationSelection;

  private LocationBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull LocationSelectionView viewLocationSelection) {
    this.rootView = rootView;
    this.viewLocationSelection = viewLocationSelection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so parent can be null unless attachToParent is true.
    View root = inflater.inflate(R.layout.location_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.viewLocationSelection;
      LocationSelectionView viewLocationSelection = ViewBindings.findChildViewById(rootView, id);
      if (viewLocationSelection == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after the child is found, so a root of another
      // type throws ClassCastException here.
      return new LocationBottomSheetBinding((RelativeLayout) rootView, viewLocationSelection);
    }
    // id can only be viewLocationSelection at this point, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
