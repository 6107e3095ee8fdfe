/*
 * Wraps a list of DealsItemResource entries together with an info text and its color, as read from
 * JSON. The getters return the fields unchanged, so getDeals gives null when the deals key is
 * missing.
 */
package app.nl.galralix.models.resources;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DealsResource extends BaseResource {

    @SerializedName("info_text")
    private String info_text;

    @SerializedName("info_text_color")
    private String info_text_color;

    @SerializedName("deals")
    private ArrayList<DealsItemResource> deals;

    public String getInfo_text() {
        return info_text;
    }

    public void setInfo_text(String info_text) {
        this.info_text = info_text;
    }

    public String getInfo_text_color() {
        return info_text_color;
    }

    public void setInfo_text_color(String info_text_color) {
        this.info_text_color = info_text_color;
    }

    /**
     * Returns the stored list itself, so a caller's changes affect this resource.
     */
    public ArrayList<DealsItemResource> getDeals() {
        return deals;
    }

    public void setDeals(ArrayList<DealsItemResource> deals) {
        this.deals = deals;
    }
}
