/*
 * Binds the fragment_nearbymap layout, whose RelativeLayout root yields a FrameLayout, a
 * ConstraintLayout, two ImageViews, a TextView, a RelativeLayout overlay, a RecyclerView and an
 * included location button. bind checks eight ids beneath the root in a fixed order and takes the
 * root itself as mainView. It wraps the included button view in its own ViewLocationButtonBinding.
 * Any absent id stops the sequence and raises NullPointerException naming it; otherwise all nine
 * public fields are set and non-null.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class FragmentNearbymapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout framelayoutLocationContainer;

  @NonNull
  public final ConstraintLayout inspirationHolder;

  @NonNull
  public final ImageView inspirationsImageView;

  @NonNull
  public final TextView inspirationsTextView;

  /**
   * Equal to the root, not a separate child. Any property set on it applies to the view getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final RelativeLayout mapOverlay;

  @NonNull
  public final ImageView marker;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Wraps the included location button. Its inner views are reached through this binding rather
   * than by id on the root.
   */
  @NonNull
  public final ViewLocationButtonBinding viewLocationButtonInclude;

  private FragmentNearbymapBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout framelayoutLocationContainer,
      @NonNull ConstraintLayout inspirationHolder, @NonNull ImageView inspirationsImageView,
      @NonNull TextView inspirationsTextView, @NonNull RelativeLayout mainView,
      @NonNull RelativeLayout mapOverlay, @NonNull ImageView marker,
      @NonNull RecyclerView recyclerView,
      @NonNull ViewLocationButtonBinding viewLocationButtonInclude) {
    this.rootView = rootView;
    this.framelayoutLocationContainer = framelayoutLocationContainer;
    this.inspirationHolder = inspirationHolder;
    this.inspirationsImageView = inspirationsImageView;
    this.inspirationsTextView = inspirationsTextView;
    this.mainView = mainView;
    this.mapOverlay = mapOverlay;
    this.marker = marker;
    this.recyclerView = recyclerView;
    this.viewLocationButtonInclude = viewLocationButtonInclude;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNearbymapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNearbymapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater hands back the RelativeLayout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_nearbymap, parent, false);
    // A null parent with attachToParent true throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNearbymapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so breaking out leaves it naming the first
    // absent view. For example, if marker and recyclerView are both missing, only marker is
    // reported.
    missingId: {
      id = R.id.framelayout_location_container;
      FrameLayout framelayoutLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutLocationContainer == null) {
        break missingId;
      }

      id = R.id.inspirationHolder;
      ConstraintLayout inspirationHolder = ViewBindings.findChildViewById(rootView, id);
      if (inspirationHolder == null) {
        break missingId;
      }

      id = R.id.inspirationsImageView;
      ImageView inspirationsImageView = ViewBindings.findChildViewById(rootView, id);
      if (inspirationsImageView == null) {
        break missingId;
      }

      id = R.id.inspirationsTextView;
      TextView inspirationsTextView = ViewBindings.findChildViewById(rootView, id);
      if (inspirationsTextView == null) {
        break missingId;
      }

      // There is no lookup here because findChildViewById only searches descendants. The cast
      // fails with ClassCastException for a root that is not a RelativeLayout.
      RelativeLayout mainView = (RelativeLayout) rootView;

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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_location_button_include;
      View viewLocationButtonInclude = ViewBindings.findChildViewById(rootView, id);
      if (viewLocationButtonInclude == null) {
        break missingId;
      }
      // Runs only after the null check, so ViewLocationButtonBinding.bind gets the included view
      // itself.
      ViewLocationButtonBinding binding_viewLocationButtonInclude = ViewLocationButtonBinding.bind(viewLocationButtonInclude);

      // The root is cast a second time for the private field. It is the same object as mainView.
      return new FragmentNearbymapBinding((RelativeLayout) rootView,
          framelayoutLocationContainer, inspirationHolder, inspirationsImageView,
          inspirationsTextView, mainView, mapOverlay, marker, recyclerView,
          binding_viewLocationButtonInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
