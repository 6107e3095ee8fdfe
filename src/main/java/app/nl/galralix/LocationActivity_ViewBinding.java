/*
 * Binds the location picker's lists, labels, search bar and two clickable views to a
 * LocationActivity. Clicks on the current-location row and the close icon go to their handlers.
 * Every lookup here is required, so the layout must contain every id or construction throws
 * IllegalStateException naming the missing field. unbind reverses the work once: it nulls the
 * fields, detaches both listeners and drops the stored views.
 */
package app.nl.galralix;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.nl.galralix.view.ListView;
import app.nl.galralix.view.ScrollViewBottomFade;
import app.nl.galralix.view.inputs.SDEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LocationActivity_ViewBinding implements Unbinder {
  private LocationActivity target;

  /**
   * Current-location row, kept for detaching its listener in unbind.
   */
  private View view7f0a017c;

  /**
   * Close icon, kept for the same reason.
   */
  private View view7f0a014a;

  /**
   * Looks up views under the window's decor view, so the content layout must be set before this
   * runs.
   */
  public LocationActivity_ViewBinding(LocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocationActivity_ViewBinding(final LocationActivity target, View source) {
    this.target = target;

    View view;
    // Each list is the app's own ListView class, not the platform one, and a view of another class
    // under the id makes the cast throw.
    target.mPlacesListView = Utils.findRequiredViewAsType(source, R.id.listview_google_places, "field 'mPlacesListView'", ListView.class);
    target.mLastLocationsListView = Utils.findRequiredViewAsType(source, R.id.listview_last_location, "field 'mLastLocationsListView'", ListView.class);
    target.mNearbyLocationsListView = Utils.findRequiredViewAsType(source, R.id.listview_nearby_location, "field 'mNearbyLocationsListView'", ListView.class);
    target.mFirstLocationsListView = Utils.findRequiredViewAsType(source, R.id.listview_dutch_cities, "field 'mFirstLocationsListView'", ListView.class);
    target.mSecondLocationsListView = Utils.findRequiredViewAsType(source, R.id.listview_belgium_cities, "field 'mSecondLocationsListView'", ListView.class);
    target.mThirdLocationsListView = Utils.findRequiredViewAsType(source, R.id.listview_german_cities, "field 'mThirdLocationsListView'", ListView.class);
    // Labels are bound in the same order as the lists above; each must be a TextView.
    target.mLastLocationsLabel = Utils.findRequiredViewAsType(source, R.id.txt_last_location_label, "field 'mLastLocationsLabel'", TextView.class);
    target.mNearbyLocationsLabel = Utils.findRequiredViewAsType(source, R.id.txt_nearby_location_label, "field 'mNearbyLocationsLabel'", TextView.class);
    target.mFirstLocationsLabel = Utils.findRequiredViewAsType(source, R.id.txt_dutch_cities_label, "field 'mFirstLocationsLabel'", TextView.class);
    target.mSecondLocationsLabel = Utils.findRequiredViewAsType(source, R.id.txt_belgium_cities_label, "field 'mSecondLocationsLabel'", TextView.class);
    target.mThirdLocationsLabel = Utils.findRequiredViewAsType(source, R.id.txt_german_cities_label, "field 'mThirdLocationsLabel'", TextView.class);
    // The row is a LinearLayout, not a Button, yet it still receives the debounced click listener
    // that calls onCurrentLocationBtnClick.
    view = Utils.findRequiredView(source, R.id.currentLocation, "field 'mCurrentLocationButton' and method 'onCurrentLocationBtnClick'");
    target.mCurrentLocationButton = Utils.castView(view, R.id.currentLocation, "field 'mCurrentLocationButton'", LinearLayout.class);
    view7f0a017c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrentLocationBtnClick();
      }
    });
    target.mUseCurrentLocation = Utils.findRequiredViewAsType(source, R.id.txt_use_currentlocation, "field 'mUseCurrentLocation'", TextView.class);
    // The no-city text and the no-results container below are bound separately, as a TextView and
    // a LinearLayout.
    target.mNoCityFound = Utils.findRequiredViewAsType(source, R.id.txt_no_city_found, "field 'mNoCityFound'", TextView.class);
    target.mNoResults = Utils.findRequiredViewAsType(source, R.id.no_results, "field 'mNoResults'", LinearLayout.class);
    // Must be the app's ScrollViewBottomFade, or the cast throws.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", ScrollViewBottomFade.class);
    // The close icon is an ImageView; attaching the listener makes it clickable.
    view = Utils.findRequiredView(source, R.id.close_location, "field 'mCloseButton' and method 'onCloseLocationButton'");
    target.mCloseButton = Utils.castView(view, R.id.close_location, "field 'mCloseButton'", ImageView.class);
    view7f0a014a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseLocationButton();
      }
    });
    // Search bar must be the app's SDEditText.
    target.locationSearchBar = Utils.findRequiredViewAsType(source, R.id.location_search_bar, "field 'locationSearchBar'", SDEditText.class);
  }

  @Override
  public void unbind() {
    LocationActivity target = this.target;
    // Clearing target first makes any repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlacesListView = null;
    target.mLastLocationsListView = null;
    target.mNearbyLocationsListView = null;
    target.mFirstLocationsListView = null;
    target.mSecondLocationsListView = null;
    target.mThirdLocationsListView = null;
    target.mLastLocationsLabel = null;
    target.mNearbyLocationsLabel = null;
    target.mFirstLocationsLabel = null;
    target.mSecondLocationsLabel = null;
    target.mThirdLocationsLabel = null;
    target.mCurrentLocationButton = null;
    target.mUseCurrentLocation = null;
    target.mNoCityFound = null;
    target.mNoResults = null;
    target.mScrollView = null;
    target.mCloseButton = null;
    target.locationSearchBar = null;

    // Detach the listeners before dropping the views so they stop referring to the activity
    // through the captured target.
    view7f0a017c.setOnClickListener(null);
    view7f0a017c = null;
    view7f0a014a.setOnClickListener(null);
    view7f0a014a = null;
  }
}
