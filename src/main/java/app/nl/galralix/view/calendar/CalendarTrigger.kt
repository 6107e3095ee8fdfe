package app.nl.galralix.view.calendar

/**
 * Calendar Trigger
 *
 * Indicates what action triggered calendar calculation
 */
enum class CalendarTrigger {
    /**
     * Initial Request
     */
    INITIAL,

    /**
     * day selection
     */
    DAY_SELECTION,

    /**
     * end point selection
     */
    ENDPOINT_SELECTION,

    /**
     * Other
     */
    OTHER;
}
