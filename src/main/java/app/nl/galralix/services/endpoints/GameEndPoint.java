package app.nl.galralix.services.endpoints;

import app.nl.galralix.models.resources.game.AwardResource;
import app.nl.galralix.models.resources.game.GameTheme;
import app.nl.galralix.models.resources.game.GameViewRequest;
import app.nl.galralix.models.resources.game.GameViewResource;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Game endpoints.
 */

public interface GameEndPoint {
    /**
     * Get view resource.
     *
     * @return response view
     */
    @GET("/api/v1/game-view/")
    Call<GameViewResource> getGameView();

    /**
     * Update game view
     *
     * @param request game view state
     * @return latest game view
     */
    @POST("/api/v1/game-view/")
    Call<GameViewResource> updateGameView(@Body GameViewRequest request);

    /**
     * @return game theme
     */
    @GET("/api/v1/theme/")
    Call<GameTheme> getGameTheme();

    /**
     * @return award prize
     */
    @GET("/api/v1/award/")
    Call<AwardResource> getAwardPrize();
}
