/*
 * Holds a place result whose coordinates arrive as strings and are parsed to Double on every read.
 */
package app.nl.galralix.models.resources;

import java.io.Serializable;

public class GooglePlaceResource implements Serializable {

    protected String query;
    protected String city;
    protected String place_id;
    protected String latitude;
    protected String longitude;
    protected String country;

    public String getCity() {
        return (this.city == null) ? "" : this.city;
    }

    public Double getLatitude(){
        // A null string yields 0.0; a non-numeric string makes Double.valueOf throw
        // NumberFormatException.
        return (this.latitude == null) ? 0 : Double.valueOf(this.latitude);
    }

    public Double getLongitude(){
        return (this.longitude == null) ? 0 : Double.valueOf(this.longitude);
    }


}
