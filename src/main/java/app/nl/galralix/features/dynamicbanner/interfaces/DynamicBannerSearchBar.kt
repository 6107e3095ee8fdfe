/*
 * Wraps a BaseSearchBar and declares three update overloads: one for an amount, one for a location
 * with coordinates, and one for a calendar selection.
 */
package app.nl.galralix.features.dynamicbanner.interfaces

import app.nl.galralix.models.resources.searchbar.BaseSearchBar
import app.nl.galralix.view.calendar.CalendarView

interface DynamicBannerSearchBar {

    val searchBar: BaseSearchBar

    fun update(amount: Int)

    fun update(location: String?, latitude: Double, longitude: Double)

    fun update(value: CalendarView.SelectedValue)

}
