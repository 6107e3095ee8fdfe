package app.nl.galralix.services.endpoints;

import app.nl.galralix.models.resources.PushNotification;
import app.nl.galralix.models.resources.Result;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * End point definition for the push notification service
 */
public interface SDPushEndPoint {
    /**
     * Add new pushToken to PN pushToken list
     */
    @POST("/{action}/addToPushNotificationsQueue")
    Call<Result> addToPushNotificationsQueue(@Path(value = "action") String action, @Body PushNotification pushDevice);
}
