/*
 * Abstract request shape: location, date shortcut and coordinates, all nullable.
 */
package app.nl.galralix.features.dynamicbanner.model

abstract class DynamicBannerSearchBarRequest {

    abstract val location: String?

    abstract val dateShortcut: String?

    abstract val latitude: Double?

    abstract val longitude: Double?

}
