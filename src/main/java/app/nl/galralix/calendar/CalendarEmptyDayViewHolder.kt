/*
 * Holder for the empty day template. Its bind does nothing, so the cell shows its layout unchanged
 * whatever day or colours are passed.
 */
package app.nl.galralix.calendar

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import java.util.HashMap

import nl.galralix.sdcalendar.interfaces.DayViewHolderBinder
import nl.galralix.sdcalendar.models.SDCalendarColor
import nl.galralix.sdcalendar.models.SDCalendarDay

class CalendarEmptyDayViewHolder(itemView: View): RecyclerView.ViewHolder(itemView), DayViewHolderBinder {

    companion object{
        const val TEMPLATE = "empty"
    }

    override fun bind(day: SDCalendarDay, colors: HashMap<String, SDCalendarColor>) {
    }

}
