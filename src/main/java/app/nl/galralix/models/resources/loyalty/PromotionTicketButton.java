/*
 * Holds one show flag for the ticket button, which is false when the JSON key is missing.
 */
package app.nl.galralix.models.resources.loyalty;

import com.google.gson.annotations.SerializedName;

public class PromotionTicketButton {

    @SerializedName("show")
    protected boolean show;

    public boolean mustShow() {
        return show;
    }
}
