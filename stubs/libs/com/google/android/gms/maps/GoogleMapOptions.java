// Stand-in for Google Maps (Play services maps): maps need Play services and Google's servers; the start settings of a map fragment.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class GoogleMapOptions {
    private CameraPosition camera;
    private boolean zoomControlsEnabled;

    public GoogleMapOptions camera(CameraPosition camera) {
        this.camera = camera;
        return this;
    }

    public GoogleMapOptions zoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
        return this;
    }

    public CameraPosition getCamera() {
        return camera;
    }

    public Boolean getZoomControlsEnabled() {
        return zoomControlsEnabled;
    }
}
