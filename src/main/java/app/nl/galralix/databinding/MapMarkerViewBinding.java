/*
 * Binds the map_marker_view layout: a ConstraintLayout root holding three images, an inner
 * background, a background and an icon. inflate creates the view tree from that layout and passes
 * it to bind. bind finds each image by id and builds the binding only when all three exist, and
 * the root is exposed both by getRoot and as mapMarkerView.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class MapMarkerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView innerMarkerBackground;

  /**
   * The root itself, not a child; bind fills it with a cast.
   */
  @NonNull
  public final ConstraintLayout mapMarkerView;

  @NonNull
  public final ImageView markerBackground;

  @NonNull
  public final ImageView markerIcon;

  private MapMarkerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView innerMarkerBackground, @NonNull ConstraintLayout mapMarkerView,
      @NonNull ImageView markerBackground, @NonNull ImageView markerIcon) {
    this.rootView = rootView;
    this.innerMarkerBackground = innerMarkerBackground;
    this.mapMarkerView = mapMarkerView;
    this.markerBackground = markerBackground;
    this.markerIcon = markerIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it on request, and that path needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.map_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapMarkerViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.innerMarkerBackground;
      ImageView innerMarkerBackground = ViewBindings.findChildViewById(rootView, id);
      if (innerMarkerBackground == null) {
        break missingId;
      }

      // Placed after the first lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException once innerMarkerBackground is found, before the other two are checked.
      ConstraintLayout mapMarkerView = (ConstraintLayout) rootView;

      id = R.id.markerBackground;
      ImageView markerBackground = ViewBindings.findChildViewById(rootView, id);
      if (markerBackground == null) {
        break missingId;
      }

      id = R.id.markerIcon;
      ImageView markerIcon = ViewBindings.findChildViewById(rootView, id);
      if (markerIcon == null) {
        break missingId;
      }

      return new MapMarkerViewBinding((ConstraintLayout) rootView, innerMarkerBackground,
          mapMarkerView, markerBackground, markerIcon);
    }
    // Reports the first absent image in the order innerMarkerBackground, markerBackground,
    // markerIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
