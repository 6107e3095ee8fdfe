/*
 * Holds a deal's discount and sales texts as read from JSON, and returns an empty string for
 * either one when its key is missing.
 */
package app.nl.galralix.models.resources;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DealStats implements Serializable {

    @SerializedName("discount")
    private String discount;

    @SerializedName("sales")
    private String sales;

    public String getDiscount() {
        return discount == null ? "" : discount;
    }

    public String getSales() {
        return sales == null ? "" : sales;
    }

}
