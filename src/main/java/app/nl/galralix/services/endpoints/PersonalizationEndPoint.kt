/*
 * Declares Retrofit calls for personalization: fetching settings, syncing and tracking recently
 * visited items, and loading a section. The sync and track calls use Call<Void>, so their response
 * body is not read.
 */
package app.nl.galralix.services.endpoints

import app.nl.galralix.features.personalization.model.PersonalizationResponse
import app.nl.galralix.features.personalization.model.PersonalizationSettings
import app.nl.galralix.features.personalization.model.PersonalizationTrackingRequest

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface PersonalizationEndPoint {

    @GET("/v1/settings/")
    fun getPersonalizationSettings(): Call<PersonalizationSettings>

    @GET("/v1/recently-visited/sync/")
    fun syncRecentlyVisited(): Call<Void>

    /**
     * Both track and section calls take the full URL as an argument, so the caller decides where
     * the request goes.
     */
    @POST
    fun trackRecentlyVisited(@Url url: String?, @Body body: PersonalizationTrackingRequest): Call<Void>

    @GET
    fun getPersonalizationSection(@Url url: String?): Call<PersonalizationResponse>
}
