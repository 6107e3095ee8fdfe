/*
 * Carries an autocomplete query and its place predictions; the getters substitute an empty string
 * or a new empty list for missing values, so callers need no null checks.
 */
package app.nl.galralix.models.resources.cityselect;

import app.nl.galralix.models.resources.BaseResource;
import app.nl.galralix.models.resources.PredictionResource;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AutoCompleteResource extends BaseResource {
    @SerializedName("query")
    private String query;

    @SerializedName("predictions")
    private ArrayList<PredictionResource> predictions;

    public String getQuery() {
        return query == null ? "" : query;
    }

    public ArrayList<PredictionResource> getGooglePlaces(){
        return predictions == null ? new ArrayList<>() : predictions;
    }
}
