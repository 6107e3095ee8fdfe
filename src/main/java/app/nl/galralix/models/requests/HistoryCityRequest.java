/*
 * Body recording a city by name and coordinates, together with an integer following value, all
 * stored as passed.
 */
package app.nl.galralix.models.requests;

import java.io.Serializable;

public class HistoryCityRequest implements Serializable {

    private String name;
    private double latitude, longitude;
    private int following;

    public HistoryCityRequest(String name, double latitude, double longitude, int following) {
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.following = following;
    }
}
