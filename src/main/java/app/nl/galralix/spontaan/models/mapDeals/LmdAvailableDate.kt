/*
 * Describes one selectable date as Gson reads it: a date string, an active flag, a badge number,
 * two colors and a label, and only deserialization can set active and badge.
 */
package app.nl.galralix.spontaan.models.mapDeals

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class LmdAvailableDate : Serializable {
  @SerializedName("active")
  var active = false
    private set

  @SerializedName("badge")
  var badge = 0
    private set

  @SerializedName("date")
  val date: String = ""

  @SerializedName("color")
  val color: String = ""

  @SerializedName("badge_color")
  val badgeColor: String = ""

  @SerializedName("label")
  val label: String = ""
}
