/*
 * Single-method callback that reports whether an open reservation exists.
 */
package app.nl.galralix.features.payment

interface HandleOpenReservationCallback {
    fun callback(hasOpenReservation: Boolean)
}
