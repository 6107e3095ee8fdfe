package app.nl.galralix.services.endpoints;

import app.nl.galralix.models.resources.loyalty.PromotionListResource;
import app.nl.galralix.models.resources.loyalty.PromotionResource;
import app.nl.galralix.models.resources.loyalty.PromotionTicketRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.Path;

/**
 * Loyalty API endpoints
 */
public interface LoyaltyEndPoint {
    /**
     * Claim promotion
     *
     * @param promotionId promotion Id
     * @return resource
     */
    @PATCH("/api/promotion/{id}/claim/")
    Call<PromotionResource> claimPromotionCode(@Path(value = "id") String promotionId);

    /**
     * Get promotion list
     *
     * @return resource
     */
    @GET("/api/promotion/")
    Call<PromotionListResource> getPromotions();

    /**
     * Get promotion detail
     *
     * @param promotionId promotion id
     * @return resource
     */
    @GET("/api/promotion/{id}/")
    Call<PromotionResource> getPromotionTickets(@Path(value = "id") String promotionId);

    /**
     * Get shuffled promotions
     *
     * @param promotionId promotion Id
     * @return resource
     */
    @GET("/api/promotion/{id}/shuffle/")
    Call<PromotionResource> getShuffledPromotions(@Path(value = "id") String promotionId);

    /**
     * Update ticket state
     *
     * @param promotionId promotion Id
     * @param ticketCode  ticket code
     * @param item        request body
     * @return resource
     */
    @PATCH("/api/promotion/{id}/ticket/{code}/")
    Call<PromotionResource> updateTicketState(@Path(value = "id") String promotionId, @Path(value = "code") String ticketCode, @Body PromotionTicketRequest item);


    /**
     * Get promotion detail
     *
     * @param promotionId promotion id
     * @return resource
     */
    @GET("/api/v2/promotion/{id}/")
    Call<PromotionResource> getPromotion(@Path(value = "id") String promotionId);
}
