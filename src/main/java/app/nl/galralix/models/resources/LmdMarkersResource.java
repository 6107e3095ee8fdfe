/*
 * Map marker data for last-minute deals, read by Gson along with the queried date, party size and
 * marker count. getMarker finds a marker by its unique key. Each marker formats its coordinates
 * and builds its deal link.
 */
package app.nl.galralix.models.resources;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LmdMarkersResource extends BaseResource {

    @SerializedName("target_date")
    private String targetDate;
    @SerializedName("num_people")
    private Integer numOfPeople;

    @SerializedName("num_markers")
    private Integer numMarkers;

    private ArrayList<Marker> markers;

    public ArrayList<Marker> getMarkers() {
        return markers;
    }

    /**
     * Returns the first marker whose key matches, or null when none does. A null markers list, or
     * a marker with a null key, throws before a match is found.
     */
    public Marker getMarker(String unique) {
        for (Marker marker : getMarkers()) {
            if (marker.getUnique().equals(unique)) {
                return marker;
            }
        }

        return null;
    }

    public class Marker implements Serializable{
        private String unique;
        private Boolean is_available;
        private Double latitude;
        private Double longitude;

        public String getUnique() { return unique; }
        public boolean isAvailable() { if (is_available == null) return false; return is_available; }
        public Double getLatitude() { return this.latitude; }
        public Double getLongitude() { return longitude; }
        /**
         * Joins the coordinates as latitude,longitude. For example, 52.37 and 4.89 give
         * 52.37,4.89.
         */
        public String getGeoPoint() { return getLatitude().toString() + "," + getLongitude().toString(); }
        public String getLmdDealLink() { return String.format("%slast-minute-dine/deal/%s", "https://api.shop.example/", getUnique()); }
    }
} // END CLASS
