/*
 * Returns the first amount option whose amount equals the given value; options with a null amount
 * never match.
 */
package app.nl.galralix.extension

import app.nl.galralix.interfaces.AmountOption
import app.nl.galralix.models.resources.AvailabilityAmountOptionResource
import java.util.ArrayList

fun ArrayList<AvailabilityAmountOptionResource>.findAmountOption(amount: Int): AmountOption? =
    firstOrNull {
        it.amount?.equals(amount)?: false
    }
