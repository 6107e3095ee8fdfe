/*
 * Holds the inputs for a location calculation around a current position: either longitude and
 * latitude deltas with an add-or-subtract mode, or map bounds with the axis to work on. Each
 * constructor fills one of these sets, and the other fields keep their defaults (LATITUDE, ADD,
 * zero deltas, null bounds). The setters return this, so they can be chained after construction.
 */
package app.nl.galralix.spontaan.models;

import app.nl.galralix.spontaan.enums.LocationCalculation;
import app.nl.galralix.spontaan.enums.LocationPoint;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class LocationCalculationData {

    private LatLng currentLocation;
    private LatLngBounds bounds;
    private LocationPoint locationPoint = LocationPoint.LATITUDE;
    private LocationCalculation locationCalculation = LocationCalculation.ADD;
    private double deltaLongitude = 0.0;
    private double deltaLatitude = 0.0;

    /**
     * Note the argument order: the longitude delta comes before the latitude delta. Bounds stay
     * null here.
     */
    public LocationCalculationData(LatLng currentLocation, double deltaLong, double deltaLat, LocationCalculation locationCalculation) {
        this.currentLocation = currentLocation;
        this.deltaLongitude = deltaLong;
        this.deltaLatitude = deltaLat;
        this.locationCalculation = locationCalculation;
    }

    /**
     * Deltas stay 0.0 and the calculation mode stays ADD unless they are set afterwards.
     */
    public LocationCalculationData(LatLng currentLocation, LatLngBounds bounds, LocationPoint locationPoint) {
        this.currentLocation = currentLocation;
        this.bounds = bounds;
        this.locationPoint = locationPoint;
    }

    public LatLng getCurrentLocation() {
        return this.currentLocation;
    }

    /**
     * Null for objects built with the delta constructor.
     */
    public LatLngBounds getBounds() {
        return this.bounds;
    }

    public LocationPoint getLocationPoint() {
        return locationPoint;
    }

    public LocationCalculation getLocationCalculation() {
        return this.locationCalculation;
    }

    public double getDeltaLongitude() {
        return this.deltaLongitude;
    }

    public double getDeltaLatitude() {
        return this.deltaLatitude;
    }

    public LocationCalculationData setLocationCalculation(LocationCalculation newCalculation) {
        this.locationCalculation = newCalculation;
        return this;
    }

    public LocationCalculationData setLocationPoint(LocationPoint locationPoint) {
        this.locationPoint = locationPoint;
        return this;
    }

    public LocationCalculationData setDeltaLongitude(double longitude) {
        this.deltaLongitude = longitude;
        return this;
    }

    public LocationCalculationData setDeltaLatitude(double latitude) {
        this.deltaLatitude = latitude;
        return this;
    }
}
