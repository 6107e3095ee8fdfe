/*
 * Holds a latitude and longitude pair read from the JSON keys "lat" and "lng". It converts the
 * pair into an Android Location or into a "lat,lng" string.
 */
package app.nl.galralix.models.resources;

import android.location.Location;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LocationResource implements Serializable {

    @SerializedName("lat")
    protected Double latitude;

    @SerializedName("lng")
    protected Double longitude;

    public LocationResource() {
    }

    public LocationResource(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Double getLatitude() {
        // A missing coordinate reads as 0 here, but getLocation and getCoordinates use the raw
        // fields, so both must be set before calling them.
        return latitude == null ? 0: latitude;
    }

    public Double getLongitude() {
        return longitude == null ? 0: longitude;
    }

    public Location getLocation() {
        Location location = new Location("city");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    public String getCoordinates() {
        return latitude.toString() + "," + longitude.toString();
    }
}
