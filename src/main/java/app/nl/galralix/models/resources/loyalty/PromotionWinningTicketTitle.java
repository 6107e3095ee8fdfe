/*
 * Holds the show flag for the winning-ticket title; a missing key leaves it false.
 */
package app.nl.galralix.models.resources.loyalty;

import com.google.gson.annotations.SerializedName;

public class PromotionWinningTicketTitle {

    @SerializedName("show")
    protected boolean show;

    public boolean mustShow() {
        return show;
    }
}
