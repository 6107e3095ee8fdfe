/*
 * Represents one map marker with a key, coordinates, a color string and a category id.
 */
package app.nl.galralix.models.resources;

import android.graphics.Color;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

public class MapPointersResource implements Serializable {

    private String key;

    private Double latitude;

    private Double longitude;

    private String color;

    private int category_id;

    /**
     * Copies the coordinates out of the LatLng; this constructor leaves color null and category_id
     * 0.
     */
    public MapPointersResource(String key, LatLng location) {
        this.key = key;
        this.latitude = location.latitude;
        this.longitude = location.longitude;
    }

    /**
     * color must be a string that Color.parseColor accepts, such as "#RRGGBB".
     */
    public int getColor() { return Color.parseColor(color); }

    public int getCategoryId() { return category_id; }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
