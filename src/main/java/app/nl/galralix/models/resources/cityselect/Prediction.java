/*
 * Wraps one place prediction read by Gson, exposing its description and place id with empty-string
 * fallbacks and converting it to a PredictionResource.
 */
package app.nl.galralix.models.resources.cityselect;

import app.nl.galralix.models.resources.PredictionResource;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Prediction implements Serializable {

    @SerializedName("description")
    private String description;

    @SerializedName("place_id")
    private String placeId;

    public String getDescription() {
        return description != null ? description : "";
    }

    public String getPlaceId() {
        return placeId != null ? placeId : "";
    }

    public PredictionResource getGooglePlace() {
        // Passes the raw fields, so a null reaches PredictionResource unchanged instead of the ""
        // the getters return.
        return new PredictionResource(description, placeId);
    }
}
