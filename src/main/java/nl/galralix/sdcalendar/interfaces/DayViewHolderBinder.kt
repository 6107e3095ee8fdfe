package nl.galralix.sdcalendar.interfaces

import nl.galralix.sdcalendar.models.SDCalendarColor
import nl.galralix.sdcalendar.models.SDCalendarDay

/**
 * colors is keyed by section name and read through getColor.
 */
interface DayViewHolderBinder {
    /**
     * Binds the day model to the view
     */
    fun bind(day: SDCalendarDay, colors: HashMap<String, SDCalendarColor>)
}
