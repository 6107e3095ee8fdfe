/*
 * Holds a deal's city, coordinates and travel distance as Gson reads them from JSON. An explicit
 * JSON null can leave a backing field null, so each public getter turns that into an empty string,
 * 0.0 or a fresh LmdDealTravelDistance.
 */
package app.nl.galralix.spontaan.models

import app.nl.galralix.spontaan.models.mapDeals.LmdDealTravelDistance

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LastMinuteDineLocation(
  @SerializedName("city")
  private val _city: String? = "",

  @SerializedName("lat")
  private val _lat: Double? = 0.0,

  @SerializedName("lng")
  private val _lng: Double? = 0.0,

  @SerializedName("travel")
  private val _travelDistance: LmdDealTravelDistance? = LmdDealTravelDistance()
) : Serializable {
  val city: String
    get() = _city ?: ""

  val lat: Double
    get() = _lat ?: 0.0

  val lng: Double
    get() = _lng ?: 0.0

  val travelDistance: LmdDealTravelDistance
    get() = _travelDistance ?: LmdDealTravelDistance()
}
