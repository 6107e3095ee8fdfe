/*
 * A request body with a single selected key; it has no getter, so the value leaves the object only
 * through field-based serialization such as Gson's.
 */
package app.nl.galralix.models.resources.loyalty;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PromotionTicketRequest implements Serializable {

    @SerializedName("selected")
    private boolean selected;

    public PromotionTicketRequest(boolean selected) {
        this.selected = selected;
    }
}
