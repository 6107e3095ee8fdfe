/*
 * Holds a travel label and an icon key read from JSON, and resolves that key to a drawable at
 * display time.
 */
package app.nl.galralix.spontaan.models.mapDeals

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import app.nl.galralix.R

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class LmdDealTravelDistance : Serializable {
  @SerializedName("label")
  val label: String = ""

  @SerializedName("icon")
  val icon: String = ""

  fun getIcon(context: Context): Drawable? {
    val resources = context.resources
    val iconName = String.format("ic_%s", icon)
    // getIdentifier returns 0 when the app package has no drawable named "ic_" plus the icon key.
    // An empty key, for example, looks up "ic_", and the car icon is used instead.
    val id = resources.getIdentifier(iconName, "drawable", context.applicationInfo.packageName)
    return ContextCompat.getDrawable(context, if (id == 0) R.drawable.ic_directions_car else id)
  }
}
