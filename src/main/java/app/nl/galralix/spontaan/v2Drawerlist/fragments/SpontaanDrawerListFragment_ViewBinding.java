/*
 * Binds the fragment's views from an inflated layout into its fields, wires two click handlers and
 * undoes both in unbind. Optional lookups leave a field null when its id is absent from the
 * layout, while the overlay and my-location views are required and their lookup throws if they are
 * missing. Those two views are also kept in this object so that unbind can detach their listeners.
 * unbind clears the target first, so any second call throws IllegalStateException.
 */
package app.nl.galralix.spontaan.v2Drawerlist.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

import app.nl.galralix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SpontaanDrawerListFragment_ViewBinding implements Unbinder {
  private SpontaanDrawerListFragment target;

  /**
   * Kept only so that unbind can remove the overlay's click listener.
   */
  private View mapOverlayView;

  private View myLocationView;

  @UiThread
  public SpontaanDrawerListFragment_ViewBinding(final SpontaanDrawerListFragment target,
      View source) {
    this.target = target;

    target.mainView = Utils.findOptionalViewAsType(source, R.id.main_view, "field 'mainView'", RelativeLayout.class);
    View view;
    // The description string names the method bound to this view, and it appears in the error
    // thrown when the id is not found.
    view = Utils.findRequiredView(source, R.id.map_overlay, "method 'onOverlayClicked'");
    target.mMapOverlay = Utils.castView(view, R.id.map_overlay, "field 'mMapOverlay'", RelativeLayout.class);
    mapOverlayView = view;
    // The debouncing listener ignores a click that arrives right after another one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOverlayClicked();
      }
    });
    target.mViewPager = Utils.findOptionalViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mMarker = Utils.findOptionalViewAsType(source, R.id.marker, "field 'mMarker'", ImageView.class);
    target.mLocationBar = Utils.findOptionalViewAsType(source, R.id.location_bar, "field 'mLocationBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.my_location, "method 'goToMyLocation'");
    target.mMyLocationButton = Utils.castView(view, R.id.my_location, "field 'mMyLocationButton'", LinearLayoutCompat.class);
    myLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToMyLocation();
      }
    });
    target.locationLabel = Utils.findOptionalViewAsType(source, R.id.tv_location_label, "field 'locationLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpontaanDrawerListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainView = null;
    target.mMapOverlay = null;
    target.mViewPager = null;
    target.mMarker = null;
    target.mLocationBar = null;
    target.mMyLocationButton = null;
    target.locationLabel = null;

    // Removing the listeners stops these views from keeping a reference to the fragment after
    // unbind.
    mapOverlayView.setOnClickListener(null);
    mapOverlayView = null;
    myLocationView.setOnClickListener(null);
    myLocationView = null;
  }
}
