/*
 * Callback contract that hands a chosen Date to whoever implements onDateSelected.
 */
package app.nl.galralix.listener

import java.util.Date

interface DateSelectedCallback {
    fun onDateSelected(date: Date)
}
