/*
 * Receives a chosen date, or a chosen time given as an Availability or as a string.
 */
package app.nl.galralix.spontaan.interfaces

import app.nl.galralix.models.resources.availability.Availability

interface OnDateTimeSelectedCallback {
    fun onDateSelected(date: String)
    fun onTimeSelected(time: Availability)
    fun onTimeSelected(time: String)
}
