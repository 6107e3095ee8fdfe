/*
 * Represents a place suggestion: a display name, a place id and optional coordinates, plus search
 * text and the time it was fetched. The constructors differ in which of these they fill. Getters
 * turn a missing name into an empty string, and they build a LatLng or Location only when both
 * coordinates exist. fetchedToday depends on the fetch date, which is created lazily if it was
 * never set.
 */
package app.nl.galralix.models.resources;

import android.location.Location;
import android.text.format.DateUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class PredictionResource extends BaseResource {

    /**
     * Gson reads either the "name" key or the "description" key into this field.
     */
    @SerializedName(value="name", alternate = "description")
    private String name;
    @SerializedName("place_id")
    private String placeId;
    /**
     * Text used for searching; getFullName falls back to name when this is null.
     */
    private String search;
    private Double latitude;
    private Double longitude;
    private Date dateFetched;
    private boolean isCurrentLocation;
    private String address;

    /**
     * Leaves the coordinates and search text null, so getLatLng and getLocation return null for an
     * entry built this way.
     */
    public PredictionResource(String placeId, String name) {
        this.placeId = placeId;
        this.name = name;
    }

    /**
     * Sets no fetch date, unlike the constructors below; getDateFetched supplies one on first
     * access.
     */
    public PredictionResource(String placeId, String name, LatLng latLng) {
        this.placeId = placeId;
        this.name = name;
        this.search = name;
        latitude = latLng.latitude;
        longitude = latLng.longitude;
    }

    /**
     * Puts the address before the name, e.g. address "Main 1" and name "Town" give both name and
     * search "Main 1, Town".
     */
    public PredictionResource(String placeId, String name, String address, LatLng latLng) {
        this.placeId = placeId;
        this.name = address + ", " + name;
        this.address = address;
        this.search = address + ", " + name;
        latitude = latLng.latitude;
        longitude = latLng.longitude;
        dateFetched = new Date();
    }

    public PredictionResource(String placeId, String name, Double latitude, Double longitude) {
        this.placeId = placeId;
        this.name = name;
        this.search = name;
        this.latitude = latitude;
        this.longitude = longitude;
        dateFetched = new Date();
    }

    public PredictionResource(String placeId, String name, Double latitude, Double longitude, boolean isCurrentLocation) {
        this.placeId = placeId;
        this.name = name;
        this.search = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.isCurrentLocation = isCurrentLocation;
        dateFetched = new Date();
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getName() {
        return null == name ? "" : name;
    }

    public String getFullName() {
        return search == null ? name : search;
    }

    /**
     * Takes the text before the first ", ", e.g. "Utrecht, Netherlands" gives "Utrecht"; a name
     * without that separator is returned whole.
     */
    public String getCityName() {
        return null == name ? "" : name.split(", ")[0];
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public LatLng getLatLng() {
        return getLatitude() == null || getLongitude() == null ? null : new LatLng(getLatitude(), getLongitude());
    }

    public Location getLocation() {
        if (getLatitude() == null || getLongitude() == null)
            return null;

        // The name is passed as the provider string of the Location.
        Location location = new Location(getName());
        location.setLatitude(getLatitude());
        location.setLongitude(getLongitude());
        return location;
    }

    public boolean isCurrentLocation() {
        return isCurrentLocation;
    }

    public void setCurrentLocation(boolean currentLocation) {
        isCurrentLocation = currentLocation;
    }

    /**
     * On the first call with no stored date it assigns the current time, so from then on the
     * prediction counts as fetched at that moment.
     */
    public Date getDateFetched() {
        return dateFetched == null ? dateFetched = new Date() : dateFetched;
    }

    /**
     * True when the fetch date falls on the current day.
     */
    public boolean fetchedToday() {
        return DateUtils.isToday(getDateFetched().getTime());
    }
}
