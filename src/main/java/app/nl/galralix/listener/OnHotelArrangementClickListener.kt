/*
 * Callback that hands a tapped hotel arrangement back to its listener.
 */
package app.nl.galralix.listener

import app.nl.galralix.models.resources.HotelArrangementResource

interface OnHotelArrangementClickListener {
fun onHotelArrangementClick(arrangement: HotelArrangementResource)
}
