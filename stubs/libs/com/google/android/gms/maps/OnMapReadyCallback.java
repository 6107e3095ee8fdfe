// Stand-in for Google Maps (Play services maps): maps need Play services and Google's servers; told when a map can be used.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
