/*
 * Binds the map fragment's views into its fields and wires two click handlers. It keeps the two
 * clickable views so unbind can detach their listeners. unbind then nulls every bound field and
 * can run only once.
 */
package app.nl.galralix.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DealsMapFragment_ViewBinding implements Unbinder {
  private DealsMapFragment target;

  private View mapOverlayView;

  private View myLocationView;

  public DealsMapFragment_ViewBinding(final DealsMapFragment target, View source) {
    this.target = target;

    View view;
    // The overlay and my-location views are required, so a layout without them makes binding fail.
    // The other views are optional and stay null when absent.
    view = Utils.findRequiredView(source, R.id.map_overlay, "method 'onOverlayClicked'");
    target.mMapOverlay = Utils.castView(view, R.id.map_overlay, "field 'mMapOverlay'", RelativeLayout.class);
    mapOverlayView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onOverlayClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOverlayClicked();
      }
    });
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.rv_dealmapitems, "field 'mRecyclerView'", RecyclerView.class);
    target.mMarker = Utils.findOptionalViewAsType(source, R.id.marker, "field 'mMarker'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_location, "method 'goToMyLocation'");
    target.mMyLocationButton = Utils.castView(view, R.id.my_location, "field 'mMyLocationButton'", LinearLayoutCompat.class);
    myLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToMyLocation();
      }
    });
    target.mMapView = Utils.findOptionalViewAsType(source, R.id.framelayout_location_container, "field 'mMapView'", FrameLayout.class);
    target.mainView = Utils.findOptionalViewAsType(source, R.id.main_view, "field 'mainView'", RelativeLayout.class);
    target.locationLabel = Utils.findOptionalViewAsType(source, R.id.tv_location_label, "field 'locationLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    DealsMapFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapOverlay = null;
    target.mRecyclerView = null;
    target.mMarker = null;
    target.mMyLocationButton = null;
    target.mMapView = null;
    target.mainView = null;
    target.locationLabel = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // fragment.
    mapOverlayView.setOnClickListener(null);
    mapOverlayView = null;
    myLocationView.setOnClickListener(null);
    myLocationView = null;
  }
}
