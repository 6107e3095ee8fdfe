/*
 * Carries a promotions list and an error object from one response. Both getters return the raw
 * fields, so either one may be null when its key is missing.
 */
package app.nl.galralix.models.resources.loyalty;

import app.nl.galralix.models.resources.BaseResource;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Helper class is used to parse the list of Promotions.
 */

public class PromotionListResource extends BaseResource {

    @SerializedName("promotions")
    ArrayList<PromotionResource> promotions;

    public ArrayList<PromotionResource> getPromotions() {
        return promotions;
    }

    @SerializedName("error")
    ErrorResponse errorResponse;

    public ErrorResponse getErrorResponse() {
        return errorResponse;
    }
}
