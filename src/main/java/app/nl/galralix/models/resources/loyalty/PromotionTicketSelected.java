/*
 * Holds the show flag for the selected-tickets label; unlike its sibling flag classes, it extends
 * BaseResource.
 */
package app.nl.galralix.models.resources.loyalty;

import app.nl.galralix.models.resources.BaseResource;

import com.google.gson.annotations.SerializedName;

public class PromotionTicketSelected extends BaseResource {

    @SerializedName("show")
    protected boolean show;

    public boolean mustShow() {
        return show;
    }
}
