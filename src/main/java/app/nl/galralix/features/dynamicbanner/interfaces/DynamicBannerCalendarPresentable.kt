/*
 * Exposes a calendar selection as one Serializable value: city, date range or single date, amount,
 * hotel flag and extra params.
 */
package app.nl.galralix.features.dynamicbanner.interfaces

import app.nl.galralix.models.resources.CityResource

import java.io.Serializable

interface DynamicBannerCalendarPresentable: Serializable{
    val newSelectedCity: CityResource?
    val selectedFromDate: String?
    val selectedTillDate: String?
    val selectedDate: String?
    val selectedAmount: Int
    val isHotelType: Boolean
    val params: HashMap<String, String>
}
