/*
 * Copies the views of a RestaurantDrawerListFragment from a source view into its fields and
 * attaches debounced click handlers to the map overlay and the GPS button; unbind reverses this.
 * Optional lookups leave a field null when the view is absent, while required lookups throw when
 * the id is missing. The clickable views are kept in this object so their listeners can be removed
 * later. unbind can run only once.
 */
package app.nl.galralix.spontaan.v2Drawerlist.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.nl.galralix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RestaurantDrawerListFragment_ViewBinding implements Unbinder {
  private RestaurantDrawerListFragment target;

  private View mapOverlayView;

  private View gpsLocationButtonView;

  public RestaurantDrawerListFragment_ViewBinding(
      final RestaurantDrawerListFragment target, View source) {
    this.target = target;

    target.mainView = Utils.findOptionalViewAsType(source, R.id.main_view, "field 'mainView'", RelativeLayout.class);
    View view;
    // The lookup is required because a click handler must be attached; the description string
    // names the method in the exception thrown if the view is missing.
    view = Utils.findRequiredView(source, R.id.map_overlay, "method 'onOverlayClicked'");
    target.mMapOverlay = Utils.castView(view, R.id.map_overlay, "field 'mMapOverlay'", RelativeLayout.class);
    // Kept so that unbind can detach the listener after the target's fields are cleared.
    mapOverlayView = view;
    // DebouncingOnClickListener filters repeated rapid clicks before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOverlayClicked();
      }
    });
    target.mLocationBar = Utils.findOptionalViewAsType(source, R.id.location_bar, "field 'mLocationBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.gps_bar_button, "method 'goToMyLocation'");
    target.gpsLocationButton = Utils.castView(view, R.id.gps_bar_button, "field 'gpsLocationButton'", LinearLayoutCompat.class);
    gpsLocationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToMyLocation();
      }
    });
    target.locationLabel = Utils.findOptionalViewAsType(source, R.id.location_textview, "field 'locationLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestaurantDrawerListFragment target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mainView = null;
    target.mMapOverlay = null;
    target.mLocationBar = null;
    target.gpsLocationButton = null;
    target.locationLabel = null;

    // Removing the listeners drops the views' references to the fragment through the anonymous
    // handlers.
    mapOverlayView.setOnClickListener(null);
    mapOverlayView = null;
    gpsLocationButtonView.setOnClickListener(null);
    gpsLocationButtonView = null;
  }
}
