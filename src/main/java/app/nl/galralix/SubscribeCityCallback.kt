/*
 * Retrofit callback for a city subscription request: any HTTP response, successful or not, is
 * ignored, and only a call failure is logged with its message.
 */
package app.nl.galralix

import app.nl.galralix.models.resources.NotificationResource
import app.nl.galralix.utils.Utils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubscribeCityCallback : Callback<NotificationResource> {
    override fun onResponse(
        call: Call<NotificationResource>,
        response: Response<NotificationResource>
    ) {
    }

    override fun onFailure(call: Call<NotificationResource>, t: Throwable) {
        Utils.logToFireBaseCrash(t.message)
    }
}
