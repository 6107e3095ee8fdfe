/*
 * Holds a donation's name, date and prices, with each getter giving an empty value when the
 * underlying field is null. The date is turned into text through the locale that LocaleHandler
 * supplies.
 */
package app.nl.galralix.models.resources

import app.nl.galralix.models.resources.planning.Prices
import app.nl.galralix.utils.localehandler.LocaleHandler

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date

class DonationResource : Serializable {
    private var _prices: Prices? = null
    @SerializedName("name")
    private var _name: String? = null
    private var date: Date? = null


    val name: String
        get() = _name ?: ""

    val dateFormatted: String
        get() {
            val date = this.date ?: return ""

            // A new formatter is built on each read, giving the day without a leading zero, the
            // full month name and a four-digit year.
            val formatter = SimpleDateFormat("d MMMM yyyy", LocaleHandler.getInstance().locale)

            return formatter.format(date)
        }

    val prices: Prices
        get() = _prices ?: Prices()

}
