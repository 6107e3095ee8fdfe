package nl.galralix.sdcalendar.models

import android.graphics.Color
import android.graphics.Typeface
import nl.galralix.sdcalendar.R
import nl.galralix.sdcalendar.interfaces.TextSettings

// Settings to customize your calendar
class SDCalendarSettings {

    /**
     * Title and weekday textColor hold color resource ids, while the tooltip classes hold a color
     * int (Color.BLACK). Those two kinds of value cannot be swapped.
     */
    class MonthTitle : TextSettings {
        override var textSize = 16
        override var textColor = R.color.text_primary
        override var fontFamily: String = "sans-serif-medium"
    }

    class WeekDay : TextSettings {
        override var textSize = 16
        override var textColor = R.color.text_primary
        override var fontFamily: String = "sans-serif"
    }

    class TooltipTitle : TextSettings {
        override var textSize = 12
        override var textColor = Color.BLACK
        override var fontFamily: String = "sans-serif"
        /**
         * A Typeface style constant. The title defaults to NORMAL and the description to BOLD.
         */
        var typeFace: Int = Typeface.NORMAL
    }

    class TooltipDescription : TextSettings {
        override var textSize = 12
        override var textColor = Color.BLACK
        override var fontFamily: String = "sans-serif"
        var typeFace: Int = Typeface.BOLD
    }

    var daySpacing: Int = 4 // The spacing for each day in the grid (top, bottom, left, right)
    var monthSpacing: Int = 24 // The spacing between each month
    var topSpacing: Int = 16 // The spacing between the top and the grid
    var bottomSpacing: Int = 16 // The spacing between the grid and the bottom

    var monthTitle: MonthTitle = MonthTitle() // The text settings for the month title
    var weekDay: WeekDay = WeekDay() // The text settings for the week day (UI in header. MO TU WE etc)

    var tooltipTitle: TooltipTitle =
        TooltipTitle() //  The text settings for the tooltip title (check-in, check-out)
    var tooltipDescription: TooltipDescription =
        TooltipDescription() //  The text settings for the tooltip description (15-04 feb)
}
