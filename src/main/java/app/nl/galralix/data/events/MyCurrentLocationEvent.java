/*
 * Carries a location and a bottom sheet state, which is half expanded when the one-argument
 * constructor is used.
 */
package app.nl.galralix.data.events;

import android.location.Location;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class MyCurrentLocationEvent {

    private Location location;
    private int state;

    public MyCurrentLocationEvent(Location location) {
        this.location = location;
        this.state = BottomSheetBehavior.STATE_HALF_EXPANDED;
    }

    public MyCurrentLocationEvent(Location location, int state) {
        this.state = state;
        this.location = location;
    }

    /**
     * Both coordinate getters read the stored location and throw if it is null.
     */
    public double getLongitude() {
        return location.getLongitude();
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Always true for the one-argument constructor; with the two-argument one, only when half
     * expanded was passed.
     */
    public boolean isHalfExpanded() {
        return state == BottomSheetBehavior.STATE_HALF_EXPANDED;
    }
}
