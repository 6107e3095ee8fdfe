/*
 * Gson-mapped holder for the sold_out alert, with an Alert() default.
 */
package app.nl.galralix.models.resources.hotel

import app.nl.galralix.models.resources.Alert

import com.google.gson.annotations.SerializedName

data class Alerts(
    @SerializedName("sold_out")
    val _soldOut: Alert? = Alert()
)
