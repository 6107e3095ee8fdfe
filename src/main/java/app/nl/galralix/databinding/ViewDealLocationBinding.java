/*
 * Binds the view_deal_location layout: a ConstraintLayout root with a ListView of locations, an
 * SDMapView, a Button and a section title wrapped in ElementSectionTitleBinding. The inflate
 * overloads inflate the layout and hand the root to bind. bind resolves the four children in a
 * fixed order and constructs the binding only after all of them are found. A missing child stops
 * the search and raises a NullPointerException naming its id, so a partly filled binding is never
 * returned.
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
import app.nl.galralix.view.ListView;
import app.nl.galralix.view.SDMapView;

public final class ViewDealLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView locationsListView;

  @NonNull
  public final SDMapView mapView;

  @NonNull
  public final Button moreLocationsButton;

  @NonNull
  public final ElementSectionTitleBinding titleTextView;

  private ViewDealLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView locationsListView, @NonNull SDMapView mapView,
      @NonNull Button moreLocationsButton, @NonNull ElementSectionTitleBinding titleTextView) {
    this.rootView = rootView;
    this.locationsListView = locationsListView;
    this.mapView = mapView;
    this.moreLocationsButton = moreLocationsButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDealLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDealLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, which would return the parent instead of
    // the inflated root when attaching. The root is added separately, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.view_deal_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDealLocationBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be named in the exception.
    int id;
    // The labeled block gives every failed lookup one exit: each null result breaks to the shared
    // error path after it.
    missingId: {
      id = R.id.locationsListView;
      ListView locationsListView = ViewBindings.findChildViewById(rootView, id);
      if (locationsListView == null) {
        break missingId;
      }

      id = R.id.mapView;
      SDMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.moreLocationsButton;
      Button moreLocationsButton = ViewBindings.findChildViewById(rootView, id);
      if (moreLocationsButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      // Fetched as a plain View and wrapped by ElementSectionTitleBinding.bind, so the field holds
      // that binding, not the view.
      View titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }
      ElementSectionTitleBinding binding_titleTextView = ElementSectionTitleBinding.bind(titleTextView);

      // The constructor only stores these references. The cast requires the layout's top view to
      // be a ConstraintLayout.
      return new ViewDealLocationBinding((ConstraintLayout) rootView, locationsListView, mapView,
          moreLocationsButton, binding_titleTextView);
    }
    // Runs only after a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
