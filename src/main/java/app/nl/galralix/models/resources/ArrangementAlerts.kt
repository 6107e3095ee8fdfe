/*
 * Holds two optional alerts read from JSON; each is null when absent.
 */
package app.nl.galralix.models.resources

import com.google.gson.annotations.SerializedName

data class ArrangementAlerts(

    @SerializedName("dialog")
    val dialog: ActionAlert? = null,

    @SerializedName("reset_calendar")
    val resetCalendar: ActionAlert? = null
)
