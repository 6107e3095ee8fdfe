/*
 * Callback that passes a list of loaded Slot objects to its implementer.
 */
package app.nl.galralix.listener

import app.nl.galralix.models.resources.availability.Slot
import java.util.ArrayList

interface SlotsLoadedCallback {
    fun didLoadSlots(slots: ArrayList<Slot>)
}
