/*
 * Wraps the alert read from the JSON key "sold_out".
 */
package app.nl.galralix.models.resources

import com.google.gson.annotations.SerializedName

data class ArrangementAvailabilityAlerts(

    @SerializedName("sold_out")
    val _soldOut: Alert? = Alert()

)
