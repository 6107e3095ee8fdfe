/*
 * Holds one ticket's code, selected flag and order number from JSON. Unlike most models here,
 * getCode returns the raw field and can be null, while a missing flag defaults to false and a
 * missing order to 0.
 */
package app.nl.galralix.models.resources.loyalty;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoyaltyTicket implements Serializable {

    @SerializedName("code")
    protected String code;

    @SerializedName("selected")
    protected boolean selected;

    @SerializedName("order")
    protected int order;

    public String getCode() {
        return code;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getOrder() {
        return order;
    }
}
