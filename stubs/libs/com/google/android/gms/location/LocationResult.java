// Stand-in for Play services location: fused location needs Play services on a device; a batch of fixes.
package com.google.android.gms.location;

import android.location.Location;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

public final class LocationResult {
    private final List<Location> locations;

    private LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    @NonNull
    public static LocationResult create(@NonNull List<Location> locations) {
        return new LocationResult(Collections.unmodifiableList(locations));
    }

    @NonNull
    public List<Location> getLocations() {
        return locations;
    }
}
