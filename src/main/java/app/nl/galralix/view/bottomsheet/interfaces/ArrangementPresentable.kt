/*
 * Declares what an arrangement item supplies to bottom-sheet views: display strings, a
 * purchasability flag, a saved amount, an optional alert, and setters that write prices straight
 * into a TextView.
 */
package app.nl.galralix.view.bottomsheet.interfaces

import android.widget.TextView
import app.nl.galralix.models.resources.Alert

interface ArrangementPresentable {

    fun arrangementTitle(isLaunchedFromCart: Boolean): String

    fun arrangementSales(): String

    fun arrangementUnique(): String

    fun arrangementIsPurchasable(): Boolean

    fun arrangementDiscount(): String

    fun arrangementCategory(): String

    fun arrangementSaved(): Float

    fun arrangementSetPrice(textView: TextView)

    fun arrangementSetOriginalPrice(textView: TextView)

    fun arrangementAlert(): Alert?
}
