/*
 * Declares Retrofit calls for availability: several getCalendar overloads fetch a calendar for a
 * flow, with the amount, a city id or an item id added as path segments when given, and getSlots
 * fetches the time slots for one date. Every calendar call also sends the caller's map as query
 * parameters.
 */
package app.nl.galralix.services.endpoints

import app.nl.galralix.models.resources.availability.Slot

import java.util.ArrayList
import java.util.HashMap

import nl.galralix.sdcalendar.models.SDCalendarResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface AvailabilityEndPoint {

    /**
     * Kotlin chooses the overload from argument types and order: (String, Int, String, map)
     * reaches this city URL, while (String, String, Int, map) reaches the item URL below.
     */
    @GET("/V3/calendar/{flow}/amount/{amount}/city/{cityUnique}/")
    fun getCalendar(
            @Path("flow") flow: String,
            @Path("amount") amount: Int,
            @Path("cityUnique") cityUnique: String,
            @QueryMap params: HashMap<String, String>
    ): Call<SDCalendarResponse>

    @GET("/V3/calendar/{flow}/amount/{amount}/")
    fun getCalendar(
            @Path("flow") flow: String,
            @Path("amount") amount: Int,
            @QueryMap params: HashMap<String, String>
    ): Call<SDCalendarResponse>

    @GET("/V3/calendar/{flow}/{unique}/amount/{amount}/")
    fun getCalendar(
            @Path("flow") flow: String,
            @Path("unique") unique: String,
            @Path("amount") amount: Int,
            @QueryMap params: HashMap<String, String>
    ): Call<SDCalendarResponse>

    /**
     * The shortest form, with only the flow in the path; any amount or other filters must travel
     * in the query map.
     */
    @GET("/V3/calendar/{flow}/")
    fun getCalendar(
            @Path("flow") flow: String,
            @QueryMap params: HashMap<String, String>
    ): Call<SDCalendarResponse>

    /**
     * The date string is inserted as a raw path segment, so its format must match what the server
     * expects; amount goes in the query string.
     */
    @GET("/time-slot/{flow}/{unique}/{date}/")
    fun getSlots(
            @Path("flow") flow: String,
            @Path("unique") unique: String,
            @Path("date") date: String,
            @Query("amount") amount: Int
    ): Call<ArrayList<Slot>>

}
