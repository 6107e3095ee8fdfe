package nl.galralix.sdcalendar.interfaces

import nl.galralix.sdcalendar.models.SDCalendarEndpoint

/**
 * didTap is a var, so the owner can assign the tap handler after creation.
 */
interface EndpointViewHolderBinder {
    /**
     * Binds the link to the view
     */
    fun bind(endpoint: SDCalendarEndpoint, flow: String)

    /**
     * Called when the view is tapped.
     */
    var didTap: () -> Unit
}
