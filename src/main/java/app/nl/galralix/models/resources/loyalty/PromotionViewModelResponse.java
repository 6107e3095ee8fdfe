/*
 * Pairs a PromotionResource with an APIError in one value. The constructor stores both as given,
 * so either can be null and callers must check each.
 */
package app.nl.galralix.models.resources.loyalty;

import app.nl.galralix.models.resources.APIError;

public class PromotionViewModelResponse {
    private PromotionResource promotionResource;
    private APIError error;

    public PromotionViewModelResponse(PromotionResource promotionResource, APIError error) {
        this.promotionResource = promotionResource;
        this.error = error;
    }

    public PromotionResource getPromotionResource() {
        return promotionResource;
    }

    public APIError getError() {
        return error;
    }
}
