/*
 * Groups the alerts by their JSON keys, each starting as an empty AlertInfo. The fields remain
 * nullable and mutable, so callers must still handle null.
 */
package app.nl.galralix.models.resources

import com.google.gson.annotations.SerializedName

data class Alerts(
    @SerializedName("sold_out")
    var _soldOut: AlertInfo? = AlertInfo(),
    @SerializedName("no-tickets")
    var noTicketsAlert: AlertInfo? = AlertInfo(),
    @SerializedName("all-tickets-selected")
    var allTicketsSelectedAlert: AlertInfo? = AlertInfo(),
    @SerializedName("no-win")
    var noWinAlert: AlertInfo? = AlertInfo(),
    @SerializedName("win")
    var winAlert: AlertInfo? = AlertInfo(),
    @SerializedName("already-claimed")
    var alreadyClaimedAlert: AlertInfo? = AlertInfo()
)
